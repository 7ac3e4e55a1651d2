/*
 * Binds the shared activity_juhe_list layout as a title bar plus a list. bind does all the lookups
 * through RequiredViews, and inflate only puts an unattached inflation in front of it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.baoandroid.awsome.zengxbao.R;
import ui.binding.RequiredViews;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_juhe_list. Instances come only from bind, so every field is non-null.
 */
public final class ActivityDriverQuestionBinding implements ViewBinding {
    public final TitleBarBinding includeTitle;
    public final RecyclerView recyclerView;
    private final LinearLayout rootView;

    private ActivityDriverQuestionBinding(LinearLayout rootView, TitleBarBinding includeTitle, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityDriverQuestionBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root carries no parent layout params until the caller
        // attaches it, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_juhe_list, null, false));
    }

    public static ActivityDriverQuestionBinding bind(View rootView) {
        // The array is read in the order of the ID arguments, so index 0 is the title include and
        // index 1 the list; reordering the IDs means reordering the casts below.
        View[] views = RequiredViews.find(rootView, R.id.include_title, R.id.recyclerView);
        return new ActivityDriverQuestionBinding((LinearLayout) rootView, TitleBarBinding.bind(views[0]), (RecyclerView) views[1]);
    }
}
