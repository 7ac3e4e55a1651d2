/*
 * Shows a modal loading dialog after hiding the keyboard, saves bitmaps as PNG files under
 * external storage, and starts UCrop to crop an image file into a fixed output file. Only the most
 * recent loading dialog is kept in the static loadingDialog field, so any code that dismisses it
 * acts on the latest call.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.baoandroid.awsome.zengxbao.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageHelper {

    /**
     * Replaced on every showLoading call; a dialog from an earlier call that is still showing is
     * no longer referenced here.
     */
    public static AlertDialog loadingDialog;

    public static void showLoading(Context context) {
        // Hiding the keyboard is best effort: a non-Activity context or a window with no focused
        // view throws here, and the catch lets the dialog still appear.
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
        loadingDialog = new MaterialAlertDialogBuilder(context).create();
        View view = View.inflate(context, R.layout.loading, null);
        loadingDialog.setView(view);
        // The transparent background and the size are applied after show(), once the dialog's
        // window has been set up.
        loadingDialog.show();
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = loadingDialog.getWindow().getAttributes();
        // Both dimensions use the screen width, which gives a square four fifths as wide as the
        // screen; the division truncates first, so a width of 1080 gives 216*4=864 pixels.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        params.height = context.getResources().getDisplayMetrics().widthPixels / 5 * 4;
        loadingDialog.getWindow().setAttributes(params);
    }

    /**
     * Writes the bitmap as a PNG named fileName under the external storage dir plus path. Returns the
     * absolute path, or null for a null bitmap or any write failure.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String path, String fileName) {
        if (bitmap == null) {
            return null;
        }
        // Creates the parent directory when it is missing, so the FileOutputStream below can open
        // the file.
        if (!ImageFileUtils.fileExists(ImageFileUtils.getExternalStorageDir().concat(path))) {
            ImageFileUtils.ensureDirectory(ImageFileUtils.getExternalStorageDir().concat(path));
        }
        File fileParent = new File(ImageFileUtils.getExternalStorageDir().concat(path));
        File file = new File(fileParent, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on both the success and the failure path; the value returned from try or catch
            // is kept.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @SuppressLint("WrongConstant")
    public static String cropImage(Context context, String path, float ratioX, float ratioY) {
        // An empty path returns an empty string rather than null, and shows a short toast asking
        // the user to check storage permission.
        if(TextUtils.isEmpty(path)) {
            Toast.makeText(context, "获取图片失败，请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            return "";
        }
        Uri inputUri = Uri.fromFile(new File(path));
        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Every crop targets the same dot-prefixed file, so a new crop overwrites the previous
        // result.
        File file = new File(fileDir, ".Crop.jpg");
        String outPath = file.getAbsolutePath();
        Uri outputUri = Uri.fromFile(file);

        UCrop uCrop = UCrop.of(inputUri, outputUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);
        options.setShowCropGrid(false);
        uCrop.withOptions(options);
        uCrop.withAspectRatio(ratioX, ratioY);
        // start() only opens the crop screen for the Activity's result; the returned path names a
        // file that is written when the user finishes cropping, not when this method returns.
        uCrop.start((Activity) context);
        return outPath;
    }

}
