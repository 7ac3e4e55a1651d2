/*
 * Binds activity_juhe_list as a title bar plus a list. inflate inflates unattached, and bind
 * resolves both children in one RequiredViews call.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.activity_juhe_list. Instances come only from bind, so every field is non-null.
 */
public final class ChineseZodiacBinding implements ViewBinding {
    public final TitleBarBinding includeTitle;
    public final RecyclerView recycler;
    private final LinearLayout rootView;

    private ChineseZodiacBinding(LinearLayout rootView, TitleBarBinding includeTitle, RecyclerView recycler) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.recycler = recycler;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ChineseZodiacBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_juhe_list, null, false));
    }

    /**
     * The list is looked up by R.id.recyclerView although the field is named recycler. views[1] is
     * that list, and views[0] is the title include, which TitleBarBinding wraps.
     */
    public static ChineseZodiacBinding bind(View rootView) {
        View[] views = RequiredViews.find(rootView, R.id.include_title, R.id.recyclerView);
        return new ChineseZodiacBinding((LinearLayout) rootView, TitleBarBinding.bind(views[0]), (RecyclerView) views[1]);
    }
}
