/*
 * Keeps the torch state in torchOn and changes it only through setTorch, which switches
 * LightController and relabels the button together. LightController.init runs in onCreate, before
 * any click can reach setTorch.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.baoandroid.awsome.zengxbao.R;

import util.LightController;

/** The torch: one button turns it on and off; leaving the screen turns it off. */
public class FlashLightActivity extends AppCompatActivity {
    private TextView switchText;
    private boolean torchOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);
        LightController.init(this);
        switchText = findViewById(R.id.flash_switch);
        switchText.setOnClickListener(v -> setTorch(!torchOn));
        findViewById(R.id.light_close).setOnClickListener(v -> finish());
    }

    private void setTorch(boolean on) {
        torchOn = on;
        LightController.setTorch(on);
        // The label names the opposite action: while the torch is lit it offers turning it off.
        switchText.setText(on ? R.string.light_flash_off : R.string.light_flash_on);
    }

    @Override
    protected void onDestroy() {
        // Only a torch this screen left on is switched off, so leaving with it already off makes
        // no extra call.
        if (torchOn) {
            LightController.setTorch(false);
        }
        super.onDestroy();
    }
}
