/*
 * Lets the user pick a picture, put a text watermark on it, and save the result. The pick button
 * starts a content picker. onActivityResult turns the result into a path, decodes it at 2048
 * pixels or less, keeps it in picture and shows it. applyWatermark always builds from picture,
 * never from the screen. save writes whatever imageView currently shows, and only after storage
 * permission is granted. The saved PNG therefore holds a watermark only if apply was pressed after
 * the last pick.
 */
package com.soldanix.tool.toolsbox;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.baoandroid.awsome.zengxbao.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.ImageFileUtils;
import app.ui.ImageHelper;
import app.ui.StoragePermissionManager;
import image.watermark.ImageBuilder;
import model.WatermarkText;
import ui.binding.TitleBarBinding;

/**
 * Puts a text watermark on a picked picture, once or tiled over it, and saves the result as a PNG.
 */
public final class ImageWaterActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    private ImageView imageView;
    private EditText waterText;
    private CheckBox tiledCheck;
    /** The picked picture, without a watermark. */
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_water);
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.include_title));
        titleBar.title.setText("图片水印");
        titleBar.back.setOnClickListener(view -> finish());
        imageView = findViewById(R.id.image_view);
        waterText = findViewById(R.id.water_text);
        tiledCheck = findViewById(R.id.tiled_check);
        findViewById(R.id.pick_button).setOnClickListener(view ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.apply_button).setOnClickListener(view -> applyWatermark());
        findViewById(R.id.save_button).setOnClickListener(view -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request's result leaves the current picture as it is.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = ImageFileUtils.getPathFromUri(this, data.getData());
        // The 2048 bound limits the memory a large photo can take. A failed read sets picture to
        // null and clears imageView, so the previous picture is dropped too.
        picture = path == null ? null : ImageFileUtils.decodeSampledBitmap(path, 2048, 2048);
        if (picture == null) {
            Toast.makeText(this, "无法读取这张图片", Toast.LENGTH_SHORT).show();
        }
        imageView.setImageBitmap(picture);
    }

    private void applyWatermark() {
        String text = waterText.getText().toString();
        if (picture == null) {
            Toast.makeText(this, "请先选择图片", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入水印文字", Toast.LENGTH_SHORT).show();
        } else {
            // Starts from the stored picture each time, not from what imageView shows.
            ImageBuilder.create(this, picture).setText(new WatermarkText(text)).setTiled(tiledCheck.isChecked()).build().applyTo(imageView);
        }
    }

    private void save() {
        if (picture == null) {
            Toast.makeText(this, "请先选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener may run after a permission prompt, so it reads imageView at that time, not
        // at the click.
        StoragePermissionManager.companion.checkStoragePermission(this, new StoragePermissionManager.PermissionCompanion.PermissionListener() {
            @Override
            public void onGranted() {
                // Reads what imageView shows rather than picture, so the saved file matches the
                // screen.
                Bitmap shown = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                String path = ImageHelper.saveBitmap(ImageWaterActivity.this, shown, "/工具箱/图片水印/",
                        "Water-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
                // saveBitmap returns null on failure, which is reported as a failed save.
                Toast.makeText(ImageWaterActivity.this, path == null ? "保存失败" : "已保存到 " + path, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDenied() {
                Toast.makeText(ImageWaterActivity.this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
