/*
 * Shows a color reference web page inside a WebView under a title bar whose back button closes the
 * screen; the page is loaded once in onCreate.
 */
package com.soldanix.tool.toolsbox;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import ui.binding.ColorListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ColorListActivity extends AppCompatActivity {
    private ColorListBinding binding;

    /**
     * Throws via Intrinsics.checkNotNull when binding is unset, so call it only after onCreate
     * inflates the layout.
     */
    public final ColorListBinding getBinding() {
        ColorListBinding colorListBinding = this.binding;
        Intrinsics.checkNotNull(colorListBinding);
        return colorListBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ColorListBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().includeTitle.title.setText("色值大全");
        getBinding().includeTitle.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ColorListActivity.onBackClicked(ColorListActivity.this, view);
            }
        });
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        getBinding().webView.setWebViewClient(new DefaultWebViewClient());
        getBinding().webView.loadUrl("https://color-tools.example/tools/colors/index.html");
    }

    private static final void onBackClicked(ColorListActivity colorListActivity, View view) {
        Intrinsics.checkNotNullParameter(colorListActivity, "this$0");
        colorListActivity.finish();
    }

    /**
     * Returning false lets the WebView load each requested URL itself, without the activity
     * checking or rewriting it.
     */
    public static final class DefaultWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return false;
        }
    }
}
