/*
 * Splash screen that gates entry on a stored agreement flag. If the flag is unset it shows the
 * protocol dialog. Agreeing stores the flag and continues, and refusing closes the screen. Once
 * agreed, it waits 1.5 s, opens ToolsMainActivity and finishes itself so Back does not return to
 * the splash.
 */
package com.soldanix.tool.toolsbox;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.dialog.ProtocolDialog;
import com.soldanix.tool.toolsbox.largeread.activity.ToolsMainActivity;
import com.soldanix.tool.toolsbox.largeread.utils.SPUtil;

import utils.NavigationBarUtil;
import util.StatusBarUtil;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 设置沉浸式状态栏和导航栏
        StatusBarUtil.setTransparentStatusBar(this);
        NavigationBarUtil.hideNavigationBar(this);

        // 检查用户是否已同意协议
        SPUtil spUtil = SPUtil.getInstance(this);
        // The key "isAgressment" must match the one written in onAgree exactly, or the dialog will
        // come back on every launch.
        boolean agreed = spUtil.getPrefs().getBoolean("isAgressment", false);

        if (!agreed) {
            // 显示协议对话框
            showProtocolDialog();
        } else {
            // 延迟跳转到主页面
            navigateToMain();
        }
    }

    private void navigateToMain() {
        // The no-argument Handler posts to the looper of the current thread, which here is the
        // main thread, so the activity can be started from run().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, ToolsMainActivity.class);
                startActivity(intent);
                // Finishing removes the splash from the back stack.
                finish();
            }
        }, 1500);  // 1.5秒后跳转
    }

    private void showProtocolDialog() {
        ProtocolDialog dialog = new ProtocolDialog(this, R.style.dialog);
        dialog.show();
        dialog.setCallback(new ProtocolDialog.ProtocolCallback() {
            @Override
            public void onAgree() {
                SPUtil spUtil = SPUtil.getInstance(SplashActivity.this);
                // The flag is written before navigating, so the next launch goes straight to the
                // delayed jump.
                spUtil.getPrefs().putBoolean("isAgressment", true);
                navigateToMain();
            }

            @Override
            public void onRefuse() {
                // 拒绝协议，退出应用
                finish();
            }
        });
    }
}
