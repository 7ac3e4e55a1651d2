/*
 * Holds the text and drawing settings for one text watermark, with defaults set on the fields.
 * Chained setters change size, colour, spacing and angle; the angle lives in the z of offset,
 * which ImageComposer reads along with the x and y placement fractions. The other values are
 * exposed through getters only.
 */
package model;

import android.graphics.Paint;

public class WatermarkText {
    private String text;
    /**
     * Defaults: size 50, opaque black fill drawn at alpha 50 of 255, white outline colour, and no
     * stroke width.
     */
    private int textSize = 50;
    private int color = 0xFF000000;
    private int alpha = 50;
    private int strokeWidth = 0;
    private int outlineColor = 0xFFFFFFFF;
    private Paint.Style style = Paint.Style.FILL;

    private float posX;
    private float posY;

    private float rotation;
    private double spacing = 20;

    /**
     * Starts at 0,0,0, meaning top-left placement and no rotation; only z is changed afterwards,
     * through setAngle, since x and y have no setter in this class.
     */
    private Vector3 offset = new Vector3(0, 0, 0);

    /**
     * Only the text is set here; every other setting keeps its field default until a setter
     * changes it.
     */
    public WatermarkText(String text) {
        this.text = text;
    }

    public float getPosX() {
        return posX;
    }


    public int getAlpha() {
        return alpha;
    }

    public Vector3 getOffset() {
        return offset;
    }

    public String getText() {
        return text;
    }


    public int getTextSize() {
        return textSize;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getColor() {
        return color;
    }

    public float getPosY() {
        return posY;
    }

    public int getOutlineColor() {
        return outlineColor;
    }


    public float getRotation() {
        return rotation;
    }

    public double getSpacing() {
        return spacing;
    }


    public Paint.Style getStyle() {
        return style;
    }

    /**
     * Returns this so settings can be chained, as in new
     * WatermarkText("A").setTextSize(40).setAngle(45).
     */
    public WatermarkText setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    /**
     * Changes only z of offset, which ImageComposer reads as the rotation angle.
     */
    public WatermarkText setAngle(double angle) {
        offset.setZ(angle);
        return this;
    }

    public WatermarkText setColor(int color) {
        this.color = color;
        return this;
    }

    public WatermarkText setSpacing(double spacing) {
        this.spacing = spacing;
        return this;
    }

}
