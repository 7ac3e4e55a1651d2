/*
 * The bar runs from black to the colour at full HSV value.
 */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

/** Stand-in for the colour picker library (com.flask.colorpicker): the lightness (HSV value) bar. */
public class LightnessSlider extends AbsCustomSlider {

    public LightnessSlider(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        value = hsv[2];
        hsv[2] = 1f;
        this.color = Color.HSVToColor(hsv);
        invalidate();
    }

    @Override
    protected int[] barColors() {
        return new int[]{Color.BLACK, color};
    }

    @Override
    protected void onValueChanged(float value) {
        if (colorPicker != null) colorPicker.setLightness(value);
    }
}
