package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
        return titleContainer;
    }

    public static TitleBarBinding bind(View rootView) {
        ImageView back = ViewBindings.findChildViewById(rootView, R.id.backIv);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title_tv);
        if (back == null || title == null) {
            int missing = back == null ? R.id.backIv : R.id.title_tv;
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missing)));
        }
        return new TitleBarBinding(rootView, back, title);
    }
}
