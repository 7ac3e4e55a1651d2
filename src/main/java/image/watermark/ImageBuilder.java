/*
 * Collects the settings for watermarking a base bitmap and hands them to ImageComposer, whose
 * constructor draws everything as soon as build runs. Setters return the builder so calls can be
 * chained, and each call to build composes anew from the same base bitmap.
 */
package image.watermark;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import model.Overlay;
import model.WatermarkText;

public final class ImageBuilder {
    private Context context;
    private Bitmap baseBitmap;
    private WatermarkText text;
    /**
     * When true, ImageComposer repeats each overlay and text across the whole image instead of
     * placing it once.
     */
    private boolean tiled = false;
    private List<WatermarkText> texts = new ArrayList<>();
    private Overlay overlay;
    private List<Overlay> overlays = new ArrayList<>();

    private ImageBuilder(Context context, Bitmap baseBitmap) {
        this.context = context;
        this.baseBitmap = baseBitmap;
    }

    public static ImageBuilder create(Context context, Bitmap baseBitmap) {
        return new ImageBuilder(context, baseBitmap);
    }

    public ImageComposer build() {
        return new ImageComposer(context, baseBitmap, overlay, overlays, text, texts, tiled);
    }

    public ImageBuilder setText(WatermarkText text) {
        this.text = text;
        return this;
    }

    public ImageBuilder setTiled(boolean tiled) {
        this.tiled = tiled;
        return this;
    }


}
