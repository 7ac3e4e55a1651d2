/*
 * Holds one image watermark: its bitmap, alpha, scale, and an offset whose x and y ImageComposer
 * reads as position fractions and whose z as the rotation angle. No setters exist, so the values
 * come only from the field defaults.
 */
package model;

import android.graphics.Bitmap;

public class Overlay {
    private Bitmap bitmap;
    private Vector3 offset;
    private int alpha;
    private double scale;

    public int getAlpha() {
        return alpha;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Vector3 getOffset() {
        return offset;
    }

    public double getScale() {
        return scale;
    }

}
