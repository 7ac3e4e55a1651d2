/*
 * View binding for R.layout.activity_my. inflate builds the layout and passes its root to bind.
 * bind fetches the title include and the container through RequiredViews.find and wraps the title
 * in a TitleBarBinding. Callers put their own content into container.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.baoandroid.awsome.zengxbao.R;

import ui.binding.RequiredViews;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_my.
 */
public final class ActivityMyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final FrameLayout container;

    private ActivityMyBinding(LinearLayout rootView, TitleBarBinding titleBar, FrameLayout container) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.container = container;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root only when asked, with the parent supplying its
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first missing ID.
     */
    public static ActivityMyBinding bind(View rootView) {
        // Index 0 is the include_title root and index 1 is container, matching the casts below.
        View[] views = RequiredViews.find(rootView, R.id.include_title, R.id.container);
        // The root must be a LinearLayout, and container a FrameLayout.
        return new ActivityMyBinding((LinearLayout) rootView, TitleBarBinding.bind(views[0]), (FrameLayout) views[1]);
    }
}
