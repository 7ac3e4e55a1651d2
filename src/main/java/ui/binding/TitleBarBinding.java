/*
 * Wraps an already inflated title bar, found through RequiredViews; there is no inflate, so the
 * layout is always inflated by whatever includes it.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.layout_title, the title bar that screens include as include_title.
 * back and backButton are the same view, as are title and titleText.
 */
public final class TitleBarBinding implements ViewBinding {
    public final View titleContainer;
    public final ImageView back;
    public final ImageView backButton;
    public final TextView title;
    public final TextView titleText;

    private TitleBarBinding(View titleContainer, ImageView back, TextView title) {
        this.titleContainer = titleContainer;
        this.back = back;
        this.backButton = back;
        this.title = title;
        this.titleText = title;
    }

    @Override
    public View getRoot() {
        // Returns the view passed to bind unchanged, with no cast, so any view type is accepted as
        // the container.
        return titleContainer;
    }

    public static TitleBarBinding bind(View rootView) {
        // Order matters: views[0] must be backIv and views[1] title_tv for the casts below.
        View[] views = RequiredViews.find(rootView, R.id.backIv, R.id.title_tv);
        return new TitleBarBinding(rootView, (ImageView) views[0], (TextView) views[1]);
    }
}
