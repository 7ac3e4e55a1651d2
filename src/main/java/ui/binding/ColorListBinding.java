/*
 * Wraps the color list screen: a title bar include and a WebView under a LinearLayout root. Both
 * inflate overloads lead to bind. bind checks the include and wraps it, then checks the WebView,
 * and throws for the first child it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.activity_color_list.
 */
public final class ColorListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding includeTitle;
    public final WebView webView;

    private ColorListBinding(LinearLayout rootView, TitleBarBinding includeTitle, WebView webView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ColorListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to inflate and adding the view manually means bind always receives the
     * inflated root. Passing true for attachToParent with a null parent fails in addView.
     */
    public static ColorListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_color_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ColorListBinding bind(View rootView) {
        int id = R.id.include_title;
        View includeTitle = ViewBindings.findChildViewById(rootView, id);
        if (includeTitle != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
            // TitleBarBinding.bind has already run by this point, so a missing WebView still
            // throws after the title include was wrapped.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new ColorListBinding((LinearLayout) rootView, titleBar, webView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
