/*
 * Fills the screen with a WebView built in code and loads, once in onCreate, the URL that the
 * caller put in the intent under Companion.getUrlKey().
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one of the app's own web pages (what to eat today, the statutory holidays), given as a
 * URL under the Companion's key.
 */
public final class EatActivity extends AppCompatActivity {
    /**
     * The sole instance, since the constructor is private; callers reach the key as
     * EatActivity.Companion.getUrlKey() without creating the activity.
     */
    public static final Companion Companion = new Companion();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The pages pick and fill their content with JavaScript.
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(Companion.getUrlKey()));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The extra that holds the page's URL.
         */
        public String getUrlKey() {
            return "url";
        }
    }
}
