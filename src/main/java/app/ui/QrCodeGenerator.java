/*
 * Renders a QR code to a bitmap. QRCodeWriter encodes the text into a matrix already sized to the
 * requested pixels. Each matrix cell is copied into an ARGB bitmap in one of the two colours, and
 * an optional logo is drawn over the centre.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** Draws QR codes with ZXing. */
public final class QrCodeGenerator {

    private QrCodeGenerator() {
    }

    /**
     * A width x height code for text, modules in foregroundHex on backgroundHex ("#RRGGBB" or
     * "#AARRGGBB"), with logo scaled to a fifth of the code at its centre when given. A logo
     * raises error correction to its highest level so the covered modules can be restored. Null
     * when the text cannot be encoded.
     */
    public static Bitmap createQrCode(String text, int width, int height, String foregroundHex, String backgroundHex, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Sets UTF-8 so that non-ASCII text, such as Chinese, is encoded as UTF-8 bytes.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // Keeps a quiet zone of one module around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            // ZXing rejects empty text or too small a size with IllegalArgumentException, so that
            // case also returns null.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // parseColor throws IllegalArgumentException for a malformed colour string, and this call
        // is outside the try, so the exception reaches the caller.
        int foreground = Color.parseColor(foregroundHex);
        int background = Color.parseColor(backgroundHex);
        // Stored row-major, so pixel (x, y) sits at y * width + x. At width 300, (10, 2) is index
        // 610.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // A 500x500 code gets a 100x100 logo in the rectangle (200, 200, 300, 300). The null
            // source rect scales the whole logo into it.
            int w = width / 5, h = height / 5;
            Rect target = new Rect((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2);
            new Canvas(bitmap).drawBitmap(logo, null, target, null);
        }
        return bitmap;
    }
}
