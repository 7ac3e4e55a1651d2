/*
 * Builds and holds typed references to the policy screen's back button, title and web view, either
 * by inflating the layout or by wrapping an existing root. Both inflate overloads end in bind,
 * which looks the three children up in turn and fails as soon as one is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.activity_policy_tool.
 */
public final class PolicyToolBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backButton;
    public final TextView titleText;
    public final WebView webView;

    private PolicyToolBinding(LinearLayout rootView, ImageView backButton, TextView titleText, WebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PolicyToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PolicyToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, so the parent still supplies
        // layout params; attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_policy_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PolicyToolBinding bind(View rootView) {
        // id is overwritten before each lookup, so when the chain stops it holds the id that came
        // back null, and the exception names that one.
        int id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = R.id.web_view;
                WebView webView = ViewBindings.findChildViewById(rootView, id);
                if (webView != null) {
                    // A root that is not a LinearLayout fails here with ClassCastException.
                    return new PolicyToolBinding((LinearLayout) rootView, backButton, titleText, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
