/*
 * Holds the tools page's top layout and its six entry buttons, built either by inflating the
 * layout or by wrapping a given root. Both inflate paths end in bind, which hands the lookups to
 * RequiredViews and casts each result by its position.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.fragment_tools.
 */
public final class ToolsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout topLayout;
    public final TextView imageWaterButton;
    public final TextView wordCountButton;
    public final TextView cameraButton;
    public final TextView holidayButton;
    public final TextView screenTestButton;
    public final TextView drawButton;

    private ToolsBinding(FrameLayout rootView, LinearLayout topLayout, TextView imageWaterButton, TextView wordCountButton, TextView cameraButton, TextView holidayButton, TextView screenTestButton, TextView drawButton) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.imageWaterButton = imageWaterButton;
        this.wordCountButton = wordCountButton;
        this.cameraButton = cameraButton;
        this.holidayButton = holidayButton;
        this.screenTestButton = screenTestButton;
        this.drawButton = drawButton;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and done by hand below, so the parent still provides layout
        // params; attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first missing ID.
     */
    public static ToolsBinding bind(View rootView) {
        // The id list and the indexes in the constructor call below must stay aligned: adding a
        // button means adding its id and its views[n] at the same position.
        View[] views = RequiredViews.find(rootView, R.id.top_layout, R.id.image_water_button, R.id.word_count_button, R.id.camera_button, R.id.holiday_button, R.id.screen_test_button, R.id.draw_button);
        // The root must be a FrameLayout and the first child a LinearLayout, or the casts throw
        // ClassCastException.
        return new ToolsBinding((FrameLayout) rootView, (LinearLayout) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }
}
