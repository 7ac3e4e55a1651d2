/*
 * Runs a screen light whose views cycle through states on taps. Tapping the text calls
 * enterLightMode, which shows the image and close button, hides the text and sets screenLit.
 * Tapping the image runs toggleScreenLight, which reads screenLit to choose its branch. One branch
 * paints the background black and keeps the image shown. The other paints it white and brings the
 * text back.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.base.ClickActivity;

import com.baoandroid.awsome.zengxbao.R;

public class ScreenLightActivity extends ClickActivity {
    private LinearLayout closeLayout;
    private ConstraintLayout screenLampLayout;
    private TextView screenLampText;
    private ImageView screenLampImage;

    private boolean screenLit = false;

    private void toggleScreenLight(View v) {
        if (screenLit) {
            screenLampImage.setVisibility(View.VISIBLE);
            closeLayout.setVisibility(View.VISIBLE);
            screenLampText.setVisibility(View.GONE);
            screenLampLayout.setBackgroundColor(getResources().getColor(R.color.color_000000));
            // With screenLit true, a tap on the image turns the background black and clears the
            // flag, so the next image tap takes the other branch.
            screenLit = false;
        } else {
            screenLampImage.setVisibility(View.GONE);
            closeLayout.setVisibility(View.GONE);
            screenLampText.setVisibility(View.VISIBLE);
            // This branch leaves screenLit false. Only enterLightMode sets it back to true,
            // through a tap on the now visible text.
            screenLampLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void initViews() {
        screenLampLayout = findViewById(R.id.screen_lamp_layout);
        screenLampText = findViewById(R.id.screen_lamp_tv);
        screenLampImage = findViewById(R.id.screen_lamp_img);
        closeLayout = findViewById(R.id.layout_close);
        closeLayout.setOnClickListener(this::onCloseClick);
        // 点击后进入亮屏模式
        screenLampText.setOnClickListener(this::enterLightMode);
        screenLampImage.setOnClickListener(this::toggleScreenLight);
    }


    // 进入亮屏模式——显示控件
    private void enterLightMode(View v) {
        screenLampImage.setVisibility(View.VISIBLE);
        closeLayout.setVisibility(View.VISIBLE);
        screenLampText.setVisibility(View.GONE);
        screenLit = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_light);
        initViews();
    }
}
