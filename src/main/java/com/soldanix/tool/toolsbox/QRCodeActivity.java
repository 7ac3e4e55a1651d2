/*
 * Builds a QR code image from typed text, a size and chosen colours, with an optional square logo,
 * and can save it to storage. Generating shows the bitmap in a dialog; its save button opens a
 * loading dialog and writes the file on a worker thread, and a media-scan callback closes the
 * loading dialog and shows a banner. The logo comes from a chain of activity results: a permission
 * check, then the image picker, then a 1:1 crop, then a decode into logoBitmap. The colour strings
 * and the two logo bitmaps are the state these handlers share.
 */
package com.soldanix.tool.toolsbox;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.baoandroid.awsome.zengxbao.R;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import app.ui.ColorDialogBuilder;
import app.ui.ImageFileUtils;
import app.ui.ImageHelper;
import app.ui.QrCodeGenerator;
import app.ui.StoragePermissionManager;

import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class QRCodeActivity extends AppCompatActivity {
    ViewGroup rootLayout;
    CardView logoCard;
    CardView backgroundColorButton;
    CardView foregroundColorButton;
    CardView backgroundColorPreview;
    CardView foregroundColorPreview;
    MaterialButtonToggleGroup logoToggleGroup;
    TextInputLayout inputLayout;
    TextInputEditText contentInput;
    DiscreteSeekBar sizeSeekBar;
    TextView generateLabel;
    MaterialButton chooseImageButton;
    TextView imagePathText;
    /**
     * Colours are kept as "#"-prefixed hex strings because Color.parseColor reads them back as
     * each picker's starting colour and QrCodeGenerator receives them in this form.
     */
    private String foregroundColor = "#FF000000";
    private String backgroundColor = "#FFFFFFFF";
    /**
     * The logo passed to the generator; null means no logo. A new crop sets it, choosing b1 clears
     * it, and choosing b2 restores it from pickedBitmap.
     */
    private Bitmap logoBitmap = null;
    /**
     * Keeps the last cropped image so that switching the logo off and on again does not need a new
     * pick.
     */
    private Bitmap pickedBitmap = null;

    /**
     * Used when starting the picker so onActivityResult can tell its result from the crop result.
     */
    public final int pickRequestCode = 101;
    /**
     * Created here but given its MIME type and multi-select flag only in onCreate, so any launch
     * must come after onCreate.
     */
    private Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);

    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    /**
     * Called from the media-scan callback. It also sends the legacy scan broadcast for the saved
     * file, closes the loading dialog opened in onSaveClick and shows a success banner naming the
     * saved path.
     */
    private void onImageSaved(View view, String filepath, String scannedPath, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        ((Activity) view.getContext()).sendBroadcast(intent);
        ImageHelper.loadingDialog.dismiss();
        Alerter.create((Activity) view.getContext())
                .setTitle("保存成功")
                .setText("已保存到" + filepath)
                .setBackgroundColorInt(getResources().getColor(R.color.success))
                .show();
    }

    /**
     * Runs on the worker thread started by onSaveClick. The cast works because onGenerateClick
     * filled the ImageView with setImageBitmap. File names only carry hours, minutes and seconds,
     * so two saves in the same second get the same name.
     */
    private void saveQrImage(final View view, final ImageView imageView) {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        String filepath = ImageHelper.saveBitmap(view.getContext(), bitmap, "/工具箱/二维码生成/",
                "Image-" + new SimpleDateFormat("HH-mm-ss").format(new Date()) + ".png");
        // With a non-null path, the loading dialog is closed later in onImageSaved, after the scan
        // finishes. With a null path it is closed at once and no message is shown.
        if (filepath != null) {
            MediaScannerConnection.scanFile((Activity) view.getContext(),
                    new String[]{filepath}, null,
                    (scannedPath, uri) -> QRCodeActivity.this.onImageSaved(view, filepath, scannedPath, uri));
            return;
        }
        ImageHelper.loadingDialog.dismiss();
    }

    /**
     * The slide transition must begin before the visibility change so the change is animated.
     * Unchecked events are ignored, so only the newly checked button acts.
     */
    private void onLogoToggleChecked(MaterialButtonToggleGroup group, int id, boolean isChecked) {
        if (id == R.id.b1 && isChecked) {
            //滑动开启
            TransitionManager.beginDelayedTransition(rootLayout, new Slide(Gravity.END));
            logoCard.setVisibility(View.GONE);
            logoBitmap = null;
        }
        if (id == R.id.b2 && isChecked) {
            //滑动开启
            TransitionManager.beginDelayedTransition(rootLayout, new Slide(Gravity.START));
            logoCard.setVisibility(View.VISIBLE);
            logoBitmap = pickedBitmap;
        }
    }

    private static void onBackgroundColorChanged(int color) {
    }

    private static void onBackgroundColorCancelled(DialogInterface dialog, int which) {
    }

    /**
     * Integer.toHexString of a full-alpha colour gives eight digits, e.g. 0xFF3366CC becomes
     * "#ff3366cc", which Color.parseColor accepts the next time the picker opens.
     */
    private void onBackgroundColorSelected(DialogInterface dialog, int color, Integer[] allColors) {
        backgroundColor = "#" + Integer.toHexString(color);
        try {
            backgroundColorPreview.setCardBackgroundColor(color);
        } catch (Exception e) {
        }
    }

    /**
     * The picker opens at the current background colour. Only the positive button changes state;
     * the change and cancel callbacks do nothing.
     */
    private void onBackgroundColorClick(View view) {
        ColorDialogBuilder.create(view.getContext()).setTitle("背景颜色").setInitialColor(Color.parseColor(backgroundColor)).setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER).setDensity(12).setOnColorChangedListener(color -> QRCodeActivity.onBackgroundColorChanged(color)).setPositiveButton(getString(R.string.确定), (dialog, color, allColors) -> QRCodeActivity.this.onBackgroundColorSelected(dialog, color, allColors)).setButton(getString(R.string.取消), (dialog, which) -> QRCodeActivity.onBackgroundColorCancelled(dialog, which)).setShowEditText(true).setAlphaEnabled(false).setEditTextColor(getResources().getColor(R.color.editTextColor)).build().show();
    }

    private static void onForegroundColorCancelled(DialogInterface dialog, int which) {
    }

    /**
     * Same conversion as onBackgroundColorSelected, but for the foreground colour and its preview
     * card.
     */
    private void onForegroundColorSelected(DialogInterface dialog, int color, Integer[] allColors) {
        foregroundColor = "#" + Integer.toHexString(color);
        try {
            foregroundColorPreview.setCardBackgroundColor(color);
        } catch (Exception e) {
        }
    }

    private void onForegroundColorClick(View view) {
        ColorDialogBuilder.create(view.getContext()).setTitle("前景颜色").setInitialColor(Color.parseColor(foregroundColor)).setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER).setDensity(12).setOnColorChangedListener(color -> QRCodeActivity.onForegroundColorChanged(color)).setPositiveButton(getString(R.string.确定), (dialog, color, allColors) -> QRCodeActivity.this.onForegroundColorSelected(dialog, color, allColors)).setButton(getString(R.string.取消), (dialog, which) -> QRCodeActivity.onForegroundColorCancelled(dialog, which)).setShowEditText(true).setAlphaEnabled(false).setEditTextColor(getResources().getColor(R.color.editTextColor)).build().show();
    }

    private static void onForegroundColorChanged(int color) {
    }

    /**
     * The dialog holding the code is closed before saving. The file is written off the main
     * thread, and the loading dialog stays up until saveQrImage or onImageSaved closes it.
     */
    private void onSaveClick(AlertDialog alertDialog, ImageView imageView, View view) {
        alertDialog.dismiss();
        //打开等待动画
        try {
            ImageHelper.showLoading(this);
            new Thread(() -> saveQrImage(view, imageView)).start();
        } catch (Exception ignored) {
        }
    }

    /**
     * Empty text shows an error on the input layout instead of a dialog. The TextWatcher set up in
     * onCreate clears that error on the next edit.
     */
    private void onGenerateClick(View view) {
        if (TextUtils.isEmpty(contentInput.getText().toString())) {
            inputLayout.setError("请输入二维码内容");
            inputLayout.setErrorEnabled(true);
            return;
        }
        final AlertDialog alertDialog = new MaterialAlertDialogBuilder(this).create();
        View dialogView = View.inflate(this, R.layout.dialog_tp, null);
        alertDialog.setView(dialogView);
        alertDialog.show();
        ImageView qrcode = dialogView.findViewById(R.id.imageView);
        MaterialButton cancel = dialogView.findViewById(R.id.button1);
        MaterialButton save = dialogView.findViewById(R.id.button2);
        cancel.setText(R.string.取消);
        cancel.setBackgroundColor(getResources().getColor(R.color.itemBackColor));
        save.setText(R.string.保存);
        save.setBackgroundColor(getResources().getColor(R.color.zts));
        Bitmap bitmap = null;
        if (logoBitmap == null) {
            // The seek bar value is used as both width and height, so the code is always square.
            bitmap = QrCodeGenerator.createQrCode(String.valueOf(contentInput.getText()), sizeSeekBar.getProgress(), sizeSeekBar.getProgress(), foregroundColor, backgroundColor, logoBitmap);
        } else {
            bitmap = QrCodeGenerator.createQrCode(String.valueOf(contentInput.getText()), sizeSeekBar.getProgress(), sizeSeekBar.getProgress(), foregroundColor, backgroundColor, logoBitmap);
        }
        qrcode.setImageBitmap(bitmap);
        cancel.setOnClickListener(v -> dismissDialog(alertDialog, v));
        save.setOnClickListener(v -> onSaveClick(alertDialog, qrcode, v));
        //设置窗体大小
        final WindowManager.LayoutParams wlp = alertDialog.getWindow().getAttributes();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        wlp.width = width / 10 * 9;
        alertDialog.getWindow().setAttributes(wlp);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The picker is launched only after storage permission is granted; a denial shows a toast and
     * does nothing else.
     */
    private void onChooseImageClick(View view) {
        StoragePermissionManager.companion.checkStoragePermission(this, new StoragePermissionManager.PermissionCompanion.PermissionListener() {
            @Override
            public void onGranted() {
                startActivityForResult(pickIntent, pickRequestCode);
            }

            @Override
            public void onDenied() {
                Toast.makeText(QRCodeActivity.this, "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This is the result of the crop started below. The image is decoded with a 1024×1024
        // target and stored in both logo fields, so it becomes the active logo whatever the toggle
        // shows.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri uri = UCrop.getOutput(data);
            logoBitmap = ImageFileUtils.decodeSampledBitmap(uri.getPath(), 1024, 1024);
            pickedBitmap = logoBitmap;

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
        }
        // The picker allows multiple images, but only the first path is used, for both the crop
        // and the label. Its result starts the crop whose output comes back through the branch
        // above.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            ArrayList<String> pics = new ArrayList<>();
            if (data != null) {
                // With multi-select, several images arrive as ClipData. A single image arrives as
                // getData instead.
                if (data.getClipData() != null) {
                    //如果是多选
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        ClipData.Item item = data.getClipData().getItemAt(i);
                        pics.add(ImageFileUtils.getPathFromUri(getApplicationContext(), item.getUri()));
                    }
                } else {
                    //如果是单选，直接取值
                    pics.add(ImageFileUtils.getPathFromUri(getApplicationContext(), data.getData()));
                }
            }
            //设置裁剪
            ImageHelper.cropImage(QRCodeActivity.this, pics.get(0), 1.0F, 1.0F);
            imagePathText.setText(new File(pics.get(0)).getName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        // 初始化
        ButterKnife.bind(this);

        // Every view is looked up here, before any listener below uses it.
        rootLayout = findViewById(R.id.root);
        logoCard = findViewById(R.id.logo_card);
        backgroundColorButton = findViewById(R.id.bj);
        foregroundColorButton = findViewById(R.id.qj);
        backgroundColorPreview = findViewById(R.id.bj1);
        foregroundColorPreview = findViewById(R.id.qj1);
        logoToggleGroup = findViewById(R.id.toggle);
        inputLayout = findViewById(R.id.textInputLayout);
        contentInput = findViewById(R.id.textInputEditText);
        sizeSeekBar = findViewById(R.id.seekbar1);
        generateLabel = findViewById(R.id.tv_generate);
        chooseImageButton = findViewById(R.id.xztp);
        imagePathText = findViewById(R.id.tplj);

        findViewById(R.id.backIv).setOnClickListener(this::onBackClick);
        TextView textView = findViewById(R.id.title_tv);
        textView.setText("二维码制作");
        //状态栏设置
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorPrimaryDark)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .fitsSystemWindows(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
        // The picker intent is configured here, once per activity instance, before the
        // choose-image button can launch it.
        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        //监听选择图片
        chooseImageButton.setOnClickListener(this::onChooseImageClick);
        logoToggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> onLogoToggleChecked(group, checkedId, isChecked));
        backgroundColorButton.setOnClickListener(this::onBackgroundColorClick);
        foregroundColorButton.setOnClickListener(this::onForegroundColorClick);
        // Only beforeTextChanged does anything: any edit turns off the empty-content error set by
        // onGenerateClick.
        contentInput.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                inputLayout.setErrorEnabled(false);
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void afterTextChanged(Editable s) {
            }

        });
        generateLabel.setOnClickListener(this::onGenerateClick);
    }
}
