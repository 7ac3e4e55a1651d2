/*
 * Drives ImageWaterActivity under Robolectric with native graphics: a white picture is fed in
 * through the pick button's content request, text is typed, and the result is judged by counting
 * pixels that are no longer white. It covers a single and a tiled watermark, saving, and the two
 * refusals when the picture or the text is missing.
 */
package com.soldanix.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;

import com.baoandroid.awsome.zengxbao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageWaterActivityTest {

    private ImageWaterActivity activity;
    private ImageView image;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ImageWaterActivity.class).setup().get();
        image = activity.findViewById(R.id.image_view);
    }

    @Test
    public void aPickedPictureGetsTheTextOnceOrTiledAndIsSaved() throws Exception {
        pick(400, 300);
        type("样张");
        activity.findViewById(R.id.apply_button).performClick();
        Bitmap once = shown();
        // Untiled text marks only the top-left corner: some pixels change in the 100×40 box there,
        // none in the bottom-right quarter.
        assertTrue(changed(once, 0, 0, 100, 40) > 0);
        assertEquals(0, changed(once, 200, 150, 400, 300));

        activity.findViewById(R.id.tiled_check).performClick();
        activity.findViewById(R.id.apply_button).performClick();
        // With tiling checked, a second apply also marks the bottom-right quarter.
        assertTrue(changed(shown(), 200, 150, 400, 300) > 0);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.save_button).performClick();
        // Storage is already granted, so agreeing in the explanation dialog is enough to save.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        ShadowLooper.idleMainLooper();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "工具箱/图片水印").listFiles();
        assertEquals(1, saved.length);
        // The confirmation toast ends with the saved file's name.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(saved[0].getName()));
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        // Compares only the count of non-white pixels in the file and on screen, not each pixel.
        assertEquals(0, changed(file, 0, 0, 400, 300) - changed(shown(), 0, 0, 400, 300));
    }

    @Test
    public void withoutAPictureOrTextNothingIsDrawn() throws Exception {
        type("样张");
        activity.findViewById(R.id.apply_button).performClick();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        assertNull(image.getDrawable());

        pick(100, 100);
        type("");
        activity.findViewById(R.id.apply_button).performClick();
        assertEquals("请输入水印文字", ShadowToast.getTextOfLatestToast());
        // Empty text leaves the shown picture all white.
        assertEquals(0, changed(shown(), 0, 0, 100, 100));
    }

    private void pick(int width, int height) throws Exception {
        Bitmap white = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        File file = new File(activity.getCacheDir(), "picture.png");
        // Quality 100 is ignored for PNG, which is lossless, so every pixel stays pure white.
        try (FileOutputStream out = new FileOutputStream(file)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(R.id.pick_button).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // Answers the GET_CONTENT request with the file's Uri, as if the user had picked it.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.water_text)).setText(text);
    }

    private Bitmap shown() {
        // Assumes the image view holds a BitmapDrawable, that is, a picture has been picked and
        // shown.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** How many pixels in the box are no longer white. */
    private static int changed(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (bitmap.getPixel(x, y) != Color.WHITE) count++;
            }
        }
        return count;
    }
}
