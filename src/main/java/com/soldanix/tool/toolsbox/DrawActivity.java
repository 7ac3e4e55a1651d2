/*
 * Hosts a drawing canvas (PaletteView) with five cards for undo, redo, draw mode, eraser mode and
 * clear, plus a menu for pen colour, pen size and saving. The pen colour and size are kept in
 * fields, so each dialog reopens at the last applied value. Saving runs as a chain: a storage
 * permission check, then a loading dialog, then a worker thread that renders and writes the
 * bitmap, then a media scan whose callback shows the success alert. On either the success or the
 * failure path the loading dialog is dismissed.
 */
package com.soldanix.tool.toolsbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.baoandroid.awsome.zengxbao.R;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.soldanix.tool.toolsbox.view.PaletteView;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.gyf.immersionbar.ImmersionBar;
import com.tapadoo.alerter.Alerter;

import app.ui.ColorDialogBuilder;
import app.ui.ImageHelper;
import app.ui.StoragePermissionManager;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DrawActivity extends AppCompatActivity {

    Toolbar toolbar;
    ViewGroup rootView;
    PaletteView paletteView;
    CardView cardUndo;
    CardView cardRedo;
    CardView cardDraw;
    CardView cardEraser;
    CardView cardClear;
    // 画笔大小
    private int penSize = 6;
    /**
     * Held as "#" plus hex digits so Color.parseColor can turn it back into the colour dialog's
     * initial colour; it starts as opaque black.
     */
    private String penColorHex = "#FF000000";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        rootView = findViewById(R.id.root);

        toolbar = findViewById(R.id.toolbar);
        paletteView = findViewById(R.id.paletteView);
        cardUndo = findViewById(R.id.card1);
        cardRedo = findViewById(R.id.card2);
        cardDraw = findViewById(R.id.card3);
        cardEraser = findViewById(R.id.card4);
        cardClear = findViewById(R.id.card5);

        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
                .navigationBarColor(R.color.backgroundColor).fitsSystemWindows(true)
                .init();

        toolbar.setTitle(getString(R.string.app_name) + "画板");
        
        // 设置标题栏 / toolbar
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        toolbar.setNavigationOnClickListener(this::onBackClicked);
        // The draw card starts highlighted; the draw and eraser handlers each repaint both cards
        // so only the active mode carries SelectedBackColor.
        cardDraw.setCardBackgroundColor(getResources().getColor(R.color.SelectedBackColor));
        cardUndo.setOnClickListener(this::onUndoClicked);
        cardRedo.setOnClickListener(this::onRedoClicked);
        cardDraw.setOnClickListener(this::onDrawModeClicked);
        cardEraser.setOnClickListener(this::onEraserModeClicked);
        cardClear.setOnClickListener(this::onClearClicked);
    }

    private void onBackClicked(View v)
    {
        onBackPressed();
    }

    private void onUndoClicked(View v)
    {
        paletteView.undo();
    }

    private void onRedoClicked(View v)
    {
        paletteView.redo();
    }

    private void onDrawModeClicked(View v)
    {
        // Both cards are repainted, not just this one, so the eraser card loses its highlight when
        // drawing is chosen.
        cardDraw.setCardBackgroundColor(getResources().getColor(R.color.SelectedBackColor));
        cardEraser.setCardBackgroundColor(getResources().getColor(R.color.white));
        paletteView.setMode(PaletteView.Mode.DRAW);
    }

    private void onClearClicked(View v)
    {
        paletteView.clear();
    }
    
    private void onEraserModeClicked(View v)
    {
        cardEraser.setCardBackgroundColor(getResources().getColor(R.color.SelectedBackColor));
        cardDraw.setCardBackgroundColor(getResources().getColor(R.color.white));
        paletteView.setMode(PaletteView.Mode.ERASER);
    }
    
    private static void onColorPreview(int color)
    {
        
    }
    
    private void applyPenColor(DialogInterface dialog, int selectedColor, Integer[] allColors)
    {
        // Integer.toHexString drops leading zeros, so an opaque colour keeps all eight digits,
        // e.g. 0xFFFF0000 becomes "#ffff0000", which parseColor reads back when the dialog opens
        // again.
        penColorHex = "#" + Integer.toHexString(selectedColor);
        paletteView.setPenColor(selectedColor);
    }
    
    private static void onColorCancelled(DialogInterface dialog, int which)
    {
        
    }
    
    /**
     * Called by the positive button listener set in setupSizeDialog. That listener replaces the
     * dialog's default auto-dismiss, so the dialog is closed here by hand before the new size is
     * stored and applied.
     */
    private void applyPenSize(final AlertDialog dialog, DiscreteSeekBar mBar, View v)
    {
        dialog.dismiss();
        // Kept in penSize so the next size dialog's seek bar starts at this value.
        penSize = mBar.getProgress();
        paletteView.setPenRawSize(penSize);
    }
    
    private static void dismissDialog(AlertDialog dialog, View v)
    {
        dialog.dismiss();
    }
    
    /**
     * Runs from the dialog's show listener because getButton only returns the buttons once the
     * dialog has been shown; it swaps in listeners that apply or discard the seek bar value.
     */
    private void setupSizeDialog(final AlertDialog dialog, DiscreteSeekBar mBar, DialogInterface dia)
    {
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        button.setOnClickListener(v -> applyPenSize(dialog, mBar, v));
        
        cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
    }
    
    private void onImageSaved(String path, String scannedPath,Uri mediaUri)
    {
        // Sent after MediaScannerConnection reports the scanned file, as a second notice that the
        // new file exists.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(mediaUri);
        sendBroadcast(intent);
        // The loading dialog opened in startSaveImage is closed here on success and in saveImage's
        // else branch on failure.
        ImageHelper.loadingDialog.dismiss();
        Alerter.create(this).setTitle("保存成功").setText(
                        "已保存到" + path).setBackgroundColorInt(
                        getResources().getColor(R.color.success))
                .show();
    }

    /**
     * Runs on the worker thread started by startSaveImage. The file name carries only the time of
     * day, e.g. a save at 14:05:09 writes "Image-14-05-09.png" under /工具箱/简易画板/.
     */
    private void saveImage()
    {
        String path = ImageHelper.saveBitmap(this, paletteView.buildBitmap(),
                "/工具箱/简易画板/", "Image-" + new SimpleDateFormat("HH-mm-ss")
                        .format(new Date()) + ".png");
        // A null path from ImageHelper.saveBitmap counts as failure, and the message sends the
        // user to the storage permission settings.
        if (path != null)
        {
            MediaScannerConnection.scanFile(this,
                    new String[]{path}, null, (scannedPath, uri) -> onImageSaved(path, scannedPath,uri));
        }
        else
        {
            Alerter.create(this).setTitle(
                            "保存失败").setText(
                            "请到设置打开存储权限").setBackgroundColorInt(
                            getResources().getColor(R.color.color_ff0000))
                    .show();
            ImageHelper.loadingDialog.dismiss();
        }
    }
    
    /**
     * The loading dialog is shown before the thread starts, so it is up for the whole render and
     * write.
     */
    private void startSaveImage()
    {
        ImageHelper.showLoading(this);
        new Thread(this::saveImage).start();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_draw, menu);
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Actions are matched on the item's title text, so titles in menu_draw must equal these
        // strings exactly. The three checks are independent, and every path still returns through
        // super.
        String select = (String) item.getTitle();
        if (select.equals("画笔颜色"))
        {
            // The wheel opens at the stored pen colour with alpha editing off, and only the
            // positive button changes the pen.
            ColorDialogBuilder.create(this)
                    .setTitle("画笔颜色").setInitialColor(
                            Color.parseColor(penColorHex))
                    .setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .setDensity(12)
                    .setOnColorChangedListener(DrawActivity::onColorPreview)
                    .setPositiveButton(getString(R.string.确定),
                            this::applyPenColor)
                    .setButton(getString(R.string.取消),
                            DrawActivity::onColorCancelled)
                    .setShowEditText(true).setAlphaEnabled(false)
                    .setEditTextColor(
                            getResources().getColor(R.color.editTextColor))
                    .build().show();
        }
        if (select.equals("画笔大小"))
        {
            // The buttons get null listeners here; setupSizeDialog replaces them once the dialog
            // is shown.
            AlertDialog dialog = new MaterialAlertDialogBuilder(DrawActivity.this).setPositiveButton(
                    R.string.确定, null).setNegativeButton(R.string.取消, null).create();
            dialog.setTitle("画笔大小");

            final View view = getLayoutInflater().inflate(
                    R.layout.dialog_hbdx, null);
            dialog.setView(view);
            DiscreteSeekBar mBar = view.findViewById(R.id.discreteSeekBar);
            // On first opening this is the default size 6.
            mBar.setProgress(penSize);
            dialog.setOnShowListener(dia -> setupSizeDialog(dialog, mBar, dia));
            dialog.show();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The width is divided before multiplying, so a 1080-pixel screen gives 108 * 9 = 972,
            // and 1085 pixels also gives 972 because the remainder is dropped.
            params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
            dialog.getWindow().setAttributes(params);
        }
        if (select.equals("保存为图片"))
        {
            // Saving only begins in onGranted; on denial a toast appears and nothing is written.
            StoragePermissionManager.companion.checkStoragePermission(DrawActivity.this,
                    new StoragePermissionManager.PermissionCompanion.PermissionListener()
                    {
                        @Override
                        public void onGranted()
                        {
                            // 已授予权限,继续执行操作
                            startSaveImage();
                        }
                        
                        @Override
                        public void onDenied()
                        {
                            // 未授予权限,提示用户
                            Toast.makeText(DrawActivity.this,
                                    "请您检查您的存储权限", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
        return super.onOptionsItemSelected(item);
    }
}
