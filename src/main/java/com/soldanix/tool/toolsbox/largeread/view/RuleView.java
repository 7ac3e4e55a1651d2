/*
 * Measures itself as the ruler plus two half-screen margins and draws every millimetre tick and
 * the red mark in onDraw. The owner must call setHorizontalScrollView before setDefaultScaleValue
 * and forward each scroll offset to updateScroll, which turns it into centimetres and redraws.
 */
package com.soldanix.tool.toolsbox.largeread.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A ruler in centimetres at real size (from the screen's dpi), a millimetre per tick, laid inside a
 * HorizontalScrollView. Half a screen of blank space on each side lets every value reach the
 * scroll view's centre, where the red mark sits; the value under it goes to the listener.
 */
public class RuleView extends View {
    private static final int MAX_CM = 100;
    /**
     * Horizontal pixels per millimetre: at 420 dpi, 420 / 25.4 ≈ 16.5.
     */
    private final float pxPerMm;
    private final float half;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private HorizontalScrollView scrollView;
    private OnScaleChangeListener listener;

    public interface OnScaleChangeListener {
        void onScaleChanged(float scaleValue);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pxPerMm = getResources().getDisplayMetrics().xdpi / 25.4f;
        half = getResources().getDisplayMetrics().widthPixels / 2f;
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setHorizontalScrollView(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        this.listener = listener;
    }

    /** Scrolls, once laid out, so that value (in cm) sits under the centre mark. */
    public void setDefaultScaleValue(float value) {
        // Posted because the scroll view has no width before layout. Example: half 540, 16.5
        // px/mm, 5 cm, width 1080 gives 540 + 825 - 540 = 825.
        post(() -> scrollView.scrollTo(Math.round(half + value * 10 * pxPerMm - scrollView.getWidth() / 2f), 0));
    }

    public void updateScroll(int l, int t, int oldl, int oldt) {
        // Inverse of setDefaultScaleValue: offset 825 puts the centre 825 px past zero, which is
        // 50 mm.
        float mm = (l + scrollView.getWidth() / 2f - half) / pxPerMm;
        // Rounded to whole millimetres and clamped to 0..100 cm, so 49.6 mm shows 5.0 and
        // scrolling into either margin stops at that end's value.
        float value = Math.max(0, Math.min(MAX_CM * 10, Math.round(mm))) / 10f;
        invalidate();
        if (listener != null) {
            listener.onScaleChanged(value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At the example density: 1080 + 1000 × 16.5 = 17580 px wide.
        setMeasuredDimension(Math.round(2 * half + MAX_CM * 10 * pxPerMm), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = getHeight();
        paint.setColor(Color.BLACK);
        for (int mm = 0; mm <= MAX_CM * 10; mm++) {
            float x = half + mm * pxPerMm;
            // Whole centimetres get the longest tick and a number, half centimetres a middle one,
            // other millimetres the shortest.
            float len = mm % 10 == 0 ? h * 0.45f : mm % 5 == 0 ? h * 0.3f : h * 0.18f;
            canvas.drawLine(x, 0, x, len, paint);
            if (mm % 10 == 0) {
                canvas.drawText(String.valueOf(mm / 10), x, h * 0.45f + paint.getTextSize() * 1.2f, paint);
            }
        }
        if (scrollView != null) {
            paint.setColor(Color.RED);
            float centre = scrollView.getScrollX() + scrollView.getWidth() / 2f;
            canvas.drawRect(centre - 2, 0, centre + 2, h * 0.45f, paint);
        }
    }
}
