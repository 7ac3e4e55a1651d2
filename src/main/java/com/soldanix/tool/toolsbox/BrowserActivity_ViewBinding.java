/*
 * Fills BrowserActivity's root field with the required WebView found under R.id.root, and clears
 * it again on unbind.
 */
package com.soldanix.tool.toolsbox;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.baoandroid.awsome.zengxbao.R;

import butterknife.internal.Utils;

public class BrowserActivity_ViewBinding implements Unbinder {
    private BrowserActivity target;

    public BrowserActivity_ViewBinding(BrowserActivity target, View source) {
        this.target = target;
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", WebView.class);
    }

    @Override
    public void unbind() {
        BrowserActivity browserActivity = this.target;
        // A second unbind finds target already null and returns without touching the activity.
        if (browserActivity == null) {
            return;
        }
        this.target = null;
        browserActivity.root = null;
    }
}
