/*
 * Prepares the two bitmaps a watermark is built from: an image scaled relative to the base
 * picture, and a text rendered tight to its own bounds.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

import model.WatermarkText;

/**
 * Bitmaps for ImageComposer: an overlay sized to the base picture and a watermark text.
 */
public final class WatermarkHelper {

    private WatermarkHelper() {
    }

    /**
     * The bitmap resized to scale times the base picture's width, keeping its own proportions.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, Bitmap baseBitmap) {
        int width = Math.max(1, Math.round(baseBitmap.getWidth() * scale));
        // Float math keeps the ratio exact before rounding; e.g. a 400-wide base with scale 0.25
        // gives width 100, and a 200×80 overlay becomes 100×40. Both sides are at least 1 px.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The text in its size (sp) and colour on a transparent bitmap just large enough to hold it.
     */
    public static Bitmap textToBitmap(Context context, WatermarkText text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, text.getTextSize(), context.getResources().getDisplayMetrics()));
        paint.setColor(text.getColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text.getText())));
        // ascent is negative, so descent - ascent is the line height, and drawing at y = -ascent
        // lets the tallest glyph start at row 0. Empty text still yields a 1×1 bitmap.
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text.getText(), 0, -metrics.ascent, paint);
        return bitmap;
    }
}
