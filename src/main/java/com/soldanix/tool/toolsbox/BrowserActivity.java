/*
 * Opens a full-screen WebView on the URL passed in the intent extra named 网址, applies immersive
 * status and navigation bar colors, optionally enables JavaScript, and keeps followed links inside
 * the same view.
 */
package com.soldanix.tool.toolsbox;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoandroid.awsome.zengxbao.R;

import com.gyf.immersionbar.ImmersionBar;

public class BrowserActivity extends AppCompatActivity {

    @BindView(R.id.root)
    WebView root;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // ButterKnife.bind must follow setContentView because it looks up the WebView in the
        // inflated layout to fill the root field.
        ButterKnife.bind(this);
        //初始化沉浸式
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.appbarColor)
                .navigationBarColor(R.color.backgroundColor)
                .autoDarkModeEnable(true)
                .init();
        String url=getIntent().getStringExtra("网址");
        // JavaScript is enabled only when this extra is exactly 1; a missing extra defaults to 0
        // and leaves it off.
        int isCanJs = getIntent().getIntExtra("isCanJs", 0);
        root.loadUrl(url);
        if (isCanJs==1){
            root.getSettings().setJavaScriptEnabled(true);
        }

        // Loading the URL in the same view and returning true stops link clicks from being handed
        // to an outside browser app.
        root.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
