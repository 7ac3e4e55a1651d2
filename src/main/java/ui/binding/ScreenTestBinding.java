/*
 * Builds and holds the screen-test layout's root frame and its one tip text, by inflating the
 * layout or wrapping a given root; both inflate overloads end in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.activity_screen_test.
 */
public final class ScreenTestBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tipText;

    private ScreenTestBinding(FrameLayout rootView, TextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ScreenTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflate time so the root can be added by hand; a true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_screen_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScreenTestBinding bind(View rootView) {
        // A missing tip text throws NullPointerException naming the id; a root that is not a
        // FrameLayout throws ClassCastException at the cast below.
        TextView tipText = ViewBindings.findChildViewById(rootView, R.id.tip_text);
        if (tipText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tip_text)));
        }
        return new ScreenTestBinding((FrameLayout) rootView, tipText);
    }
}
