/*
 * Shows the about screen: inflates the view binding, pads the title bar below a transparent status
 * bar, wires the back button to close the screen, and displays the app's version name read from
 * the package manager.
 */
package com.soldanix.tool.toolsbox;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.baoandroid.awsome.zengxbao.R;

import ui.binding.AboutToolBinding;

import util.StatusBarUtil;

public class AboutToolActivity extends AppCompatActivity {

    private AboutToolBinding binding;

    //获取版本号
    private String getVersionName(Context context) {
        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package with flags 0, which is enough to read versionName; a
            // NameNotFoundException is only printed to the log.
            packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=AboutToolBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        // The padding is applied only when the reported status bar height is positive, so the
        // title bar sits below the status bar that is made transparent a few steps later.
        if (StatusBarUtil.getStatusBarHeight(this) > 0) {
            View titleBar = findViewById(R.id.include_title);
            titleBar.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        }

        StatusBarUtil.setTransparentStatusBar(this);
        binding.includeTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeTitle.title.setText("关于我们");
        // The version name is shown with a "V" prefix.
        binding.versionText.setText("V"+getVersionName(this));
    }

}
