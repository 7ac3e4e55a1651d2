/*
 * bind gets the four views from RequiredViews.find and indexes the result by each id's position in
 * that call, so ids, indexes and casts must stay in the same order. The included title bar is
 * bound again as a TitleBarBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baoandroid.awsome.zengxbao.R;
import ui.binding.RequiredViews;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_cheng_yu. Instances come only from bind, so every field is non-null.
 */
public final class ActivityChengYuBinding implements ViewBinding {
    public final TitleBarBinding includeTitle;
    public final EditText searchInput;
    public final Button searchButton;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;

    private ActivityChengYuBinding(LinearLayout rootView, TitleBarBinding includeTitle, EditText searchInput, Button searchButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityChengYuBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root takes no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_cheng_yu, null, false));
    }

    public static ActivityChengYuBinding bind(View rootView) {
        View[] views = RequiredViews.find(rootView, R.id.include_title, R.id.searchInput, R.id.searchButton, R.id.recyclerView);
        // A view whose type differs from its cast, or a root that is not a LinearLayout, throws
        // ClassCastException.
        return new ActivityChengYuBinding((LinearLayout) rootView, TitleBarBinding.bind(views[0]), (EditText) views[1], (Button) views[2], (RecyclerView) views[3]);
    }
}
