/*
 * View binding for R.layout.activity_md5. inflate builds the layout and hands the root to bind.
 * bind fetches the children with RequiredViews.find and wraps the included title bar in its own
 * TitleBarBinding. The casts in bind depend on the order of the ids passed to find, so the two
 * must change together.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.baoandroid.awsome.zengxbao.R;

import ui.binding.RequiredViews;
import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_md5.
 */
public final class ActivityMd5Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final EditText inputText;
    public final Button clearButton;
    public final Button generateButton;
    public final TextView resultText;

    private ActivityMd5Binding(LinearLayout rootView, TitleBarBinding titleBar, EditText inputText, Button clearButton, Button generateButton, TextView resultText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.inputText = inputText;
        this.clearButton = clearButton;
        this.generateButton = generateButton;
        this.resultText = resultText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMd5Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMd5Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and adds the root explicitly afterwards. A
        // non-null parent still supplies the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_md5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first missing ID.
     */
    public static ActivityMd5Binding bind(View rootView) {
        // The array follows the order of the ids. Index 0 is the included title root and index 4
        // is result_text, so a new id needs a matching index and cast below.
        View[] views = RequiredViews.find(rootView, R.id.include_title, R.id.input_text, R.id.clear_button, R.id.generate_button, R.id.result_text);
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityMd5Binding((LinearLayout) rootView, TitleBarBinding.bind(views[0]), (EditText) views[1], (Button) views[2], (Button) views[3], (TextView) views[4]);
    }
}
