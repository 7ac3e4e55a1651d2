/*
 * Draws a gradient bar from barColors() with a round handle at value times the bar's width; each
 * touch clamps the finger's x to 0..1, stores it, reports it through onValueChanged and redraws,
 * while setColor in each subclass sets color and value.
 */
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

/**
 * Stand-in for the colour picker library (com.flask.colorpicker): a bar of colours with a handle
 * the user drags from 0 (left) to 1 (right); the value goes to the picker.
 */
public abstract class AbsCustomSlider extends View {

    protected ColorPickerView colorPicker;
    protected int color = Color.WHITE;
    protected float value = 1f;
    private boolean showBorder;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbsCustomSlider(Context context) {
        super(context);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Shows the bar for this colour, with the handle where the colour sits on it. */
    public abstract void setColor(int color);

    protected abstract int[] barColors();

    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), inset = h / 2, w = getWidth() - 2 * inset;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(new LinearGradient(inset, 0, inset + w, 0, barColors(), null, Shader.TileMode.CLAMP));
        canvas.drawRect(inset, h / 3, inset + w, h * 2 / 3, paint);
        paint.setShader(null);
        if (showBorder) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(inset, h / 3, inset + w, h * 2 / 3, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(inset + value * w, h / 2, h / 3, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(inset + value * w, h / 2, h / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float inset = getHeight() / 2f, w = getWidth() - 2 * inset;
        value = Math.max(0f, Math.min(1f, (event.getX() - inset) / w));
        onValueChanged(value);
        invalidate();
        return true;
    }
}
