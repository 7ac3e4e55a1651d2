/*
 * Shows a screen that passes the typed text to StatusBarUtil.md5 and displays the returned string,
 * with buttons to clear both fields and to close. The view binding is created in onCreate, and
 * every listener reaches the views through getBinding.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;

import ui.base.ClickActivity;

import binding.ActivityMd5Binding;

import kotlin.jvm.internal.Intrinsics;

import util.StatusBarUtil;

public final class MD5Activity extends ClickActivity {
    private ActivityMd5Binding binding;
    /**
     * Throws through Intrinsics.checkNotNull if called before onCreate has assigned the binding.
     */
    public final ActivityMd5Binding getBinding() {
        ActivityMd5Binding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityMd5Binding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        this.getBinding().titleBar.titleText.setText("生成MD5");
        this.getBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onCloseClick(MD5Activity.this, it);
            }
        });
        this.getBinding().clearButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                onClearClick(MD5Activity.this, it);
            }
        });
        this.getBinding().generateButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                generateMd5(MD5Activity.this, it);
            }
        });
    }

    private static final void onCloseClick(MD5Activity activity, View view) {
        activity.finish();
    }

    /**
     * Empties the input and the result together.
     */
    private static final void onClearClick(MD5Activity activity, View view) {
        activity.getBinding().inputText.setText("");
        activity.getBinding().resultText.setText("");
    }

    private static final void generateMd5(MD5Activity activity, View view) {
        // Each press recomputes from the current input text. An empty input is passed on as an
        // empty string.
        activity.getBinding().resultText.setText(StatusBarUtil.md5(activity.getBinding().inputText.getText().toString()));
    }
}
