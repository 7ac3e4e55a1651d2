package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flask.colorpicker.builder.ColorWheelRendererBuilder;
import com.flask.colorpicker.renderer.ColorWheelRenderer;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the colour picker library (com.flask.colorpicker): a wheel of colour circles laid
 * out by its renderer at its density. A touch picks the nearest circle (hue and saturation), the
 * sliders set lightness and alpha, a valid colour typed into the edit box is taken as it is. Each
 * change goes to the listeners, the sliders, the edit box and the preview.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private ColorWheelRenderer renderer = ColorWheelRendererBuilder.getRenderer(WHEEL_TYPE.FLOWER);
    private int density = 10;
    private float hue;
    private float saturation;
    private float lightness = 1f;
    private float alpha = 1f;
    private int selectedColor = Color.WHITE;
    private Integer[] initialColors = {null, null, null, null, null};
    private int colorSelection;
    private boolean showBorder;
    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private Integer colorEditTextColor;
    private boolean fillingEdit;
    private LinearLayout colorPreview;
    private int previewSelection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only the Context constructor exists here; the library also has constructors taking an
     * AttributeSet, so the view can be inflated from XML with its attributes.
     */
    public ColorPickerView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    private List<float[]> circles() {
        return renderer.place(Math.min(getWidth(), getHeight()) / 2f, density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        List<float[]> circles = circles();
        float[] selected = nearest(circles, false, saturation * Math.cos(Math.toRadians(hue)), saturation * Math.sin(Math.toRadians(hue)));
        for (float[] c : circles) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(Math.round(alpha * 255), new float[]{c[3], c[4], lightness}));
            canvas.drawCircle(cx + c[0], cy + c[1], c[2], paint);
            if (showBorder || c == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(c == selected ? c[2] / 3 : 1);
                paint.setColor(c == selected ? Color.DKGRAY : Color.LTGRAY);
                canvas.drawCircle(cx + c[0], cy + c[1], c[2], paint);
            }
        }
    }

    /** The circle nearest to (x, y): a point on the view from its centre, or a colour's (s cos h, s sin h). */
    private static float[] nearest(List<float[]> circles, boolean byPosition, double x, double y) {
        float[] best = null;
        double bestDistance = Double.MAX_VALUE;
        for (float[] c : circles) {
            double d = byPosition ? Math.hypot(c[0] - x, c[1] - y)
                    : Math.hypot(c[4] * Math.cos(Math.toRadians(c[3])) - x, c[4] * Math.sin(Math.toRadians(c[3])) - y);
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] c = nearest(circles(), true, event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f);
        if (c != null) {
            hue = c[3];
            saturation = c[4];
            changed(fromHsv(), true);
        }
        return true;
    }

    private int fromHsv() {
        return Color.HSVToColor(Math.round(alpha * 255), new float[]{hue, saturation, lightness});
    }

    private void take(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alpha = Color.alpha(color) / 255f;
        selectedColor = color;
    }

    private void changed(int color, boolean fillEdit) {
        selectedColor = color;
        for (OnColorChangedListener listener : listeners) listener.onColorChanged(color);
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (fillEdit) fillEdit();
        if (colorPreview != null && previewSelection < colorPreview.getChildCount()) {
            ImageView image = findImage(colorPreview.getChildAt(previewSelection));
            if (image != null) image.setImageDrawable(new ColorDrawable(color));
        }
        invalidate();
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = findImage(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void fillEdit() {
        if (colorEdit == null) return;
        fillingEdit = true;
        colorEdit.setText(Utils.getHexString(selectedColor, alphaSlider != null));
        fillingEdit = false;
    }

    public void setLightness(float lightness) {
        this.lightness = lightness;
        changed(fromHsv(), true);
    }

    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        changed(fromHsv(), true);
    }

    public void setInitialColors(Integer[] colors, int selection) {
        initialColors = colors;
        colorSelection = selection;
        if (colors[selection] != null) take(colors[selection]);
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        Integer[] all = initialColors.clone();
        all[colorSelection] = selectedColor;
        return all;
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(selectedColor);
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
        slider.setColor(selectedColor);
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null) colorEdit.setTextColor(color);
    }

    /** Shows the edit box, keeps it filled with the colour and takes a valid colour typed into it. */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setVisibility(View.VISIBLE);
        if (colorEditTextColor != null) edit.setTextColor(colorEditTextColor);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fillingEdit) return;
                try {
                    take(Color.parseColor(s.toString()));
                } catch (IllegalArgumentException notAColour) {
                    return;
                }
                changed(selectedColor, false);
            }
        });
    }

    public void setColorPreview(LinearLayout preview, Integer selection) {
        colorPreview = preview;
        previewSelection = selection;
    }
}
