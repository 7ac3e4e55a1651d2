/*
 * Exercises the QR code screen from start to finish with real bitmaps: it picks colours, picks a
 * logo and crops it, generates, checks the pixels and saves. NATIVE graphics mode makes Bitmap
 * drawing, pixel reads and compression real, so decode() can read the generated code with ZXing.
 * The ScanningMediaScanner shadow completes each media scan and supplies findText for locating
 * views by their text. The steps depend on order: each click is followed by idling the looper, and
 * each activity result is fed back through the ShadowActivity before the next step reads it.
 */
package com.soldanix.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baoandroid.awsome.zengxbao.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScanningMediaScanner.class)
public class QRCodeActivityTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets a freshly set-up
     * screen.
     */
    private final QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();

    /**
     * Copies the ARGB pixels row by row into one array and decodes them with ZXing; the decode
     * throws if no QR code is found.
     */
    private static String decode(Bitmap code) throws Exception {
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
    }

    /** What the user sees after a click: the pending main-thread work done. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void makesACodeWithColoursAndACroppedLogoAndSavesIt() throws Exception {
        click(R.id.qj);
        // The colour entered here is later expected at pixel (30, 30), while the margin at (2, 2)
        // stays white.
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) colours.findViewById(R.id.textInputEditText)).setText("#0000FF");
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(R.id.b2);
        // Permissions are granted before the image button is clicked, and the agreement dialog
        // that follows must be accepted before the picker starts.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.xztp);
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        ShadowLooper.idleMainLooper();

        // A 400×300 solid red PNG in the cache directory serves as the picked image.
        File picture = new File(activity.getCacheDir(), "logo.png");
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity qr = shadowOf(activity);
        // Returns the picked file as the result of the pending request; the screen must then show
        // its file name and start a crop request.
        qr.receiveResult(qr.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("logo.png", ((TextView) activity.findViewById(R.id.tplj)).getText().toString());
        Intent cropRequest = qr.getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        // Finds the crop screen's confirm control by its text and clicks it, then passes UCrop's
        // result code and intent back to the QR screen.
        ScanningMediaScanner.findText(crop.getWindow().getDecorView(), "裁剪").performClick();
        qr.receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Bitmap cropped = BitmapFactory.decodeFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".Crop.jpg").getPath());
        // The 400×300 picture has to come out as a 300×300 square.
        assertEquals(300, cropped.getWidth());
        assertEquals(300, cropped.getHeight());

        ((SeekBar) activity.findViewById(R.id.seekbar1)).setProgress(500);
        ((EditText) activity.findViewById(R.id.textInputEditText)).setText("工具箱 QR");
        click(R.id.tv_generate);
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        Bitmap code = ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        // The seek bar value of 500 sets the side of the generated code in pixels.
        assertEquals(500, code.getWidth());
        assertEquals("工具箱 QR", decode(code));
        int middle = code.getPixel(250, 250);
        // The centre must be the red logo; the tolerances of 4 and 8 allow for the colour drift of
        // the JPEG crop file.
        assertEquals(0xFF, Color.red(middle), 4);
        assertEquals(0, Color.green(middle) + Color.blue(middle), 8);
        assertEquals(Color.WHITE, code.getPixel(2, 2));
        assertEquals(Color.BLUE, code.getPixel(30, 30));

        shown.findViewById(R.id.button2).performClick();
        // Saving finishes off the main thread, so this polls up to 200 × 50 ms, about ten seconds,
        // idling between sleeps, until the success text shows.
        for (int i = 0; i < 200 && ScanningMediaScanner.findText(activity.getWindow().getDecorView(), "保存成功") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(ScanningMediaScanner.findText(activity.getWindow().getDecorView(), "保存成功"));
        // Exactly one file must exist in the output folder, and it must decode back to the text
        // that was entered.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "工具箱/二维码生成").listFiles();
        assertEquals(1, saved.length);
        assertEquals("工具箱 QR", decode(BitmapFactory.decodeFile(saved[0].getPath())));
    }

    @Test
    public void emptyTextAsksForContentAndMakesNoCode() {
        click(R.id.tv_generate);
        assertEquals("请输入二维码内容", ((TextInputLayout) activity.findViewById(R.id.textInputLayout)).getError().toString());
        // getLatestDialog() is null when no dialog was ever shown, which also passes.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
