/*
 * Draws watermark layers over a base bitmap and shows the result in an ImageView. All drawing
 * happens in the constructor in a fixed order, the single overlay, the overlay list, the single
 * text, then the text list, so later layers land on top. Each layer copies the current
 * canvasBitmap into a fresh bitmap the size of the base, draws onto that copy and makes it
 * current, so the base bitmap itself is not drawn on. applyTo only displays whatever resultBitmap
 * holds at the end.
 */
package image.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import java.util.List;

import model.Overlay;
import model.WatermarkText;

import util.WatermarkHelper;

public class ImageComposer {
    private Context context;
    private Bitmap baseBitmap;
    /**
     * canvasBitmap is the image the next layer is drawn over and resultBitmap is the one applyTo
     * shows; both start as the base and move together after each layer.
     */
    private Bitmap canvasBitmap;
    private Bitmap resultBitmap;
    private WatermarkText text;
    private boolean tiled;
    private Overlay overlay;

    ImageComposer(Context context, Bitmap baseBitmap, Overlay overlay, List<Overlay> overlays, WatermarkText text, List<WatermarkText> texts, boolean tiled) {
        this.context = context;
        this.tiled = tiled;
        this.overlay = overlay;
        this.baseBitmap = baseBitmap;
        this.text = text;

        // Initialize canvases
        canvasBitmap = this.baseBitmap;
        // If no layer gets drawn, applyTo shows the base bitmap itself.
        resultBitmap = this.baseBitmap;

        drawOverlay(overlay);
        drawOverlays(overlays);
        drawText(this.text);
        drawTexts(texts);
    }

    /**
     * Rotates about the centre; createBitmap sizes the output to the bounding box of the rotated
     * content, so a 100x50 bitmap turned 90 degrees comes back about 50x100.
     */
    private Bitmap rotateBitmap(Bitmap original, int angle) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, (float) original.getWidth() / 2, (float) original.getHeight() / 2);

        return Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
    }

    private void drawOverlay(Overlay overlay) {
        // Without an overlay or a base bitmap nothing is drawn and the current image stays as it
        // was.
        if (overlay != null && baseBitmap != null) {
            Paint paint = new Paint();
            paint.setAlpha(overlay.getAlpha());

            // Takes the base bitmap's size and config; the current image is copied in at 0,0 with
            // no paint, so earlier layers keep their own opacity and only this layer gets the
            // overlay alpha.
            Bitmap newBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(canvasBitmap, 0, 0, null);

            Bitmap scaledBitmap = WatermarkHelper.scaleBitmap(overlay.getBitmap(), (float) overlay.getScale(), baseBitmap);
            // The z of the offset is the angle in degrees, truncated to an int, so 30.7 becomes
            // 30.
            scaledBitmap = rotateBitmap(scaledBitmap, (int) overlay.getOffset().getZ());

            // Tiled mode fills the clip bounds, here the whole new bitmap, with repeats of the
            // rotated layer and ignores x and y; alpha still applies through the paint.
            if (tiled) {
                paint.setShader(new BitmapShader(scaledBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.drawRect(canvas.getClipBounds(), paint);
            } else {
                // x and y are fractions of the base size: with x 0.5 and y 0.25 on an 800x600
                // base, the layer's top-left corner lands at 400,150.
                canvas.drawBitmap(scaledBitmap, (float) overlay.getOffset().getX() * baseBitmap.getWidth(), (float) overlay.getOffset().getY() * baseBitmap.getHeight(), paint);
            }

            canvasBitmap = newBitmap;
            resultBitmap = newBitmap;
        }
    }

    /**
     * Overlays are drawn in list order, each over the ones before it; null entries are skipped by
     * drawOverlay.
     */
    private void drawOverlays(List<Overlay> overlays) {
        if (overlays != null) {
            for (int i = 0; i < overlays.size(); i++) {
                drawOverlay(overlays.get(i));
            }
        }
    }

    private void drawText(WatermarkText text) {
        if (text != null && baseBitmap != null) {
            Paint paint = new Paint();
            paint.setAlpha(text.getAlpha());

            Bitmap newBitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), baseBitmap.getConfig());
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(canvasBitmap, 0, 0, null);

            // WatermarkHelper turns the text into a bitmap, which is then rotated and placed the
            // same way as an overlay, with no scale step.
            Bitmap textBitmap = WatermarkHelper.textToBitmap(context, text);
            // For text, offset supplies the angle (z) and the position fractions (x, y).
            textBitmap = rotateBitmap(textBitmap, (int) text.getOffset().getZ());
            if (tiled) {
                paint.setShader(new BitmapShader(textBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                canvas.drawRect(canvas.getClipBounds(), paint);
            } else {
                canvas.drawBitmap(textBitmap, (float) text.getOffset().getX() * baseBitmap.getWidth(), (float) text.getOffset().getY() * baseBitmap.getHeight(), paint);
            }

            canvasBitmap = newBitmap;
            resultBitmap = newBitmap;
        }
    }

    /**
     * Texts are drawn in list order, each over the ones before it; null entries are skipped by
     * drawText.
     */
    private void drawTexts(List<WatermarkText> texts) {
        if (texts != null) {
            for (int i = 0; i < texts.size(); i++) {
                drawText(texts.get(i));
            }
        }
    }

    /**
     * Only sets the bitmap, so calling it again or on several views shows the same composed image.
     */
    public void applyTo(ImageView view) {
        view.setImageBitmap(resultBitmap);
    }
}
