/*
 * Binds activity_juhe_list as a back image and a list. inflate delegates to bind, which resolves
 * both IDs through RequiredViews.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baoandroid.awsome.zengxbao.R;
import ui.binding.RequiredViews;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_juhe_list. Instances come only from bind, so every field is non-null.
 */
public final class ActivityNbaInfoBinding implements ViewBinding {
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;

    private ActivityNbaInfoBinding(LinearLayout rootView, ImageView backButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityNbaInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_juhe_list, null, false));
    }

    public static ActivityNbaInfoBinding bind(View rootView) {
        // Unlike the other bindings of this layout, no title include is wrapped here: backIv is
        // taken directly as an ImageView at index 0 and the list at index 1.
        View[] views = RequiredViews.find(rootView, R.id.backIv, R.id.recyclerView);
        // The root must be a LinearLayout, or the cast fails before construction.
        return new ActivityNbaInfoBinding((LinearLayout) rootView, (ImageView) views[0], (RecyclerView) views[1]);
    }
}
