/*
 * Wraps the about screen's root, title include and version text view so callers can set the
 * version without lookups. Both inflate overloads end in bind, which checks the two children in
 * order and throws rather than return a binding with a missing view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.activity_about_tool.
 */
public final class AboutToolBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding includeTitle;
    public final TextView versionText;

    private AboutToolBinding(LinearLayout rootView, TitleBarBinding includeTitle, TextView versionText) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.versionText = versionText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AboutToolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and adding afterwards keeps the return value the layout
     * root rather than parent. parent must be non-null when attachToParent is true.
     */
    public static AboutToolBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AboutToolBinding bind(View rootView) {
        int id = R.id.include_title;
        View includeTitle = ViewBindings.findChildViewById(rootView, id);
        if (includeTitle != null) {
            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText != null) {
                // The title include is wrapped only after both lookups succeed, so a missing
                // version text throws before TitleBarBinding.bind runs.
                return new AboutToolBinding((LinearLayout) rootView, TitleBarBinding.bind(includeTitle), versionText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
