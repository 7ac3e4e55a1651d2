/*
 * Places the handle at alpha/255 and reports drags through setAlphaValue.
 */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;

/** Stand-in for the colour picker library (com.flask.colorpicker): the alpha bar. */
public class AlphaSlider extends AbsCustomSlider {

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    public void setColor(int color) {
        value = Color.alpha(color) / 255f;
        this.color = color | 0xFF000000;
        invalidate();
    }

    @Override
    protected int[] barColors() {
        return new int[]{color & 0x00FFFFFF, color};
    }

    @Override
    protected void onValueChanged(float value) {
        if (colorPicker != null) colorPicker.setAlphaValue(value);
    }
}
