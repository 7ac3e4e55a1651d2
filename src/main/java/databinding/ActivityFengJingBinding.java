/*
 * Gives typed access to a keyword search screen: an input, a query button, a cover image and four
 * text fields for name, province, city and content, below a title bar. inflate hands an unattached
 * inflation to bind, which fetches all eight children in one RequiredViews call and casts them by
 * position.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.baoandroid.awsome.zengxbao.R;
import ui.binding.RequiredViews;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_feng_jing. Instances come only from bind, so every field is non-null.
 */
public final class ActivityFengJingBinding implements ViewBinding {
    public final TitleBarBinding titleBar;
    public final EditText keywordInput;
    public final Button queryButton;
    public final ImageView coverImage;
    public final TextView nameText;
    public final TextView provinceText;
    public final TextView cityText;
    public final TextView contentText;
    private final LinearLayout rootView;

    private ActivityFengJingBinding(LinearLayout rootView, TitleBarBinding titleBar, EditText keywordInput, Button queryButton, ImageView coverImage, TextView nameText, TextView provinceText, TextView cityText, TextView contentText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.keywordInput = keywordInput;
        this.queryButton = queryButton;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.provinceText = provinceText;
        this.cityText = cityText;
        this.contentText = contentText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFengJingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_feng_jing, null, false));
    }

    public static ActivityFengJingBinding bind(View rootView) {
        // The eight IDs map one to one onto views[0] through views[7]. A new field needs its ID
        // added here plus a matching cast and constructor argument, all kept in the same position.
        View[] views = RequiredViews.find(rootView, R.id.include_title, R.id.keywordInput, R.id.queryButton, R.id.coverImage, R.id.nameText, R.id.provinceText, R.id.cityText, R.id.contentText);
        // Each cast assumes the view under that ID has the matching widget type in the layout. A
        // mismatch shows up here as a ClassCastException, not as a missing-view error.
        return new ActivityFengJingBinding((LinearLayout) rootView, TitleBarBinding.bind(views[0]), (EditText) views[1], (Button) views[2], (ImageView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
