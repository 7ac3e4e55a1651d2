/*
 * Builds a menu screen of light tools. One SOS tile toggles flashing directly through
 * LightController, and five other tiles each open a separate light activity. onCreate calls
 * LightController.init with this activity before wiring the views, so the controller is set up
 * before any tile can be tapped. The SOS tile's look and the start or stop call both follow the
 * sosEnabled flag, which flips on every tap.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.base.ClickActivity;

import com.baoandroid.awsome.zengxbao.R;

import util.LightController;

public class MultiFunctionActivity extends ClickActivity {
    private LinearLayout sosLayout, flashLampLayout, alarmLampLayout, screenLampLayout, illuminationLayout, cautionLampLayout;
    private TextView sosText;
    private ImageView sosImage;
    /**
     * False at start. toggleSos reads it to choose between starting and stopping SOS, then inverts
     * it.
     */
    private boolean sosEnabled = false;

    private void initViews() {
        sosLayout = findViewById(R.id.sos_layout);
        sosImage = findViewById(R.id.sos_img);
        sosText = findViewById(R.id.sos_tv);
        flashLampLayout = findViewById(R.id.flash_lamp_layout);
        alarmLampLayout = findViewById(R.id.alarm_lamp_layout);
        screenLampLayout = findViewById(R.id.screen_lamp_layout);
        illuminationLayout = findViewById(R.id.illumination_layout);
        cautionLampLayout = findViewById(R.id.caution_lamp_layout);

        TextView titleTV = findViewById(R.id.title_tv);
        titleTV.setText("灯光大全");
        ImageView backIv = findViewById(R.id.backIv);

        // 设置各按钮的点击事件
        backIv.setOnClickListener(this::onBackClick);
        sosLayout.setOnClickListener(this::toggleSos);
        flashLampLayout.setOnClickListener(this::openFlashLight);
        alarmLampLayout.setOnClickListener(this::openAlarmLight);
        screenLampLayout.setOnClickListener(this::openScreenLight);
        illuminationLayout.setOnClickListener(this::openMultiLight);
        cautionLampLayout.setOnClickListener(this::openWarningLight);
    }

    private void toggleSos(View v) {
        if (!sosEnabled) {
            sosLayout.setBackgroundResource(R.drawable.bg_black_10dp);
            sosImage.setImageResource(R.mipmap.ic_multifunction_sos_on);
            sosText.setTextColor(getResources().getColor(R.color.color_f3f3f3));
            // The tile takes its dark background, "on" icon and light text in the same step as
            // startSos, so its look reports the running state.
            LightController.startSos(5);
            sosEnabled = true;
        } else {
            sosLayout.setBackgroundResource(R.drawable.bg_white_10dp);
            sosImage.setImageResource(R.mipmap.ic_multifunction_sos_default);
            sosText.setTextColor(getResources().getColor(R.color.color_333333));
            // Restores the white background, default icon and dark text when stopping.
            LightController.stopSos();
            sosEnabled = false;
        }
    }

    // 下面的方法根据功能按钮点击事件启动相应的Activity
    private void openFlashLight(View v) {
        startActivity(new Intent(this, FlashLightActivity.class));
    }

    private void openAlarmLight(View v) {
        startActivity(new Intent(this, AlarmLightActivity.class));
    }

    private void openScreenLight(View v) {
        startActivity(new Intent(this, ScreenLightActivity.class));
    }

    private void openMultiLight(View v) {
        startActivity(new Intent(this, MultiLightActivity.class));
    }

    private void openWarningLight(View v) {
        startActivity(new Intent(this, WarningLightActivity.class));
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout named fragment_classify, which must contain every id looked up in
        // initViews, or setOnClickListener is called on null.
        setContentView(R.layout.fragment_classify);
        LightController.init(this);
        initViews();
    }
}
