/*
 * Shows a full-screen colour light. Tapping one of seven swatches paints the root layout that
 * colour and gives the tapped swatch a white oval background. selectedLight remembers the
 * highlighted swatch, and selectLight resets the previous one to the black oval before
 * highlighting the new one. initViews sets selectedLight to the red swatch before attaching
 * listeners, which selectLight relies on.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.base.ClickActivity;

import com.baoandroid.awsome.zengxbao.R;

public class MultiLightActivity extends ClickActivity {
    private LinearLayout closeLayout;
    private ConstraintLayout rootLayout;
    private ImageView redLight, yellowLight, cyanLight, purpleLight, blueLight, orangeLight, greenLight;
    /**
     * Starts as the red swatch. Its background is first changed by code when any swatch is tapped.
     */
    private ImageView selectedLight;

    private void onCloseClick(View v) {
        finish();
    }

    private void onRedClick(View v) {
        selectLight(redLight);
        // Each colour handler pairs selectLight with one colour resource. Adding a swatch needs
        // both a handler and its registration in initViews.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_ff0000));
    }

    private void onYellowClick(View v) {
        selectLight(yellowLight);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_ffff00));
    }

    private void onCyanClick(View v) {
        selectLight(cyanLight);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_00ffff));
    }

    private void onPurpleClick(View v) {
        selectLight(purpleLight);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_8b00ff));
    }

    private void onBlueClick(View v) {
        selectLight(blueLight);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_0000ff));
    }

    private void onOrangeClick(View v) {
        selectLight(orangeLight);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_ff7f00));
    }

    private void onGreenClick(View v) {
        selectLight(greenLight);
        rootLayout.setBackgroundColor(getResources().getColor(R.color.color_00ff00));
    }

    /**
     * The old swatch is reset before the field moves. Tapping the swatch already selected sets it
     * black and then white, so it stays highlighted.
     */
    private void selectLight(ImageView light) {
        selectedLight.setBackgroundResource(R.drawable.bg_oval_black);
        selectedLight = light;
        selectedLight.setBackgroundResource(R.drawable.bg_oval_white);
    }

    private void initViews() {
        closeLayout = findViewById(R.id.layout_close);
        rootLayout = findViewById(R.id.multi_layout);
        redLight = findViewById(R.id.type_red);
        yellowLight = findViewById(R.id.type_yellow);
        cyanLight = findViewById(R.id.type_cyan);
        purpleLight = findViewById(R.id.type_purple);
        blueLight = findViewById(R.id.type_blue);
        orangeLight = findViewById(R.id.type_orange);
        greenLight = findViewById(R.id.type_green);
        // Must come before the listeners, because selectLight dereferences selectedLight on the
        // first tap.
        selectedLight = redLight;

        closeLayout.setOnClickListener(this::onCloseClick);
        redLight.setOnClickListener(this::onRedClick);
        yellowLight.setOnClickListener(this::onYellowClick);
        cyanLight.setOnClickListener(this::onCyanClick);
        purpleLight.setOnClickListener(this::onPurpleClick);
        blueLight.setOnClickListener(this::onBlueClick);
        orangeLight.setOnClickListener(this::onOrangeClick);
        greenLight.setOnClickListener(this::onGreenClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_light);
        initViews();
    }
}
