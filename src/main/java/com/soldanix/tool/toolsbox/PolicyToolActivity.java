/*
 * Shows a titled web page whose title and URL come from the starting Intent's "TITLE" and
 * "CONTENT" extras. It makes the status bar transparent and adds top padding so the page layout
 * stays below it.
 */
package com.soldanix.tool.toolsbox;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.baoandroid.awsome.zengxbao.R;

import ui.binding.PolicyToolBinding;

import util.StatusBarUtil;

public class PolicyToolActivity extends AppCompatActivity {

    private PolicyToolBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PolicyToolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Padding is added only when a height is reported, so a height of 0 leaves the layout as
        // it is.
        if (StatusBarUtil.getStatusBarHeight(this) > 0) {
            View paddingLayout = findViewById(R.id.layout_padding);
            paddingLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }
        //设置状态栏全透明
        StatusBarUtil.setTransparentStatusBar(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("TITLE").toString();
        String content = intent.getStringExtra("CONTENT").toString();
        binding.titleText.setText(title);
        // CONTENT is treated as a URL and given straight to the WebView.
        binding.webView.loadUrl(content);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
