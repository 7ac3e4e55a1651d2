/*
 * Wraps the tools fragment layout: a FrameLayout root, a top LinearLayout and six TextView buttons
 * for separate tools. Both inflate overloads end in bind. bind resolves all seven children in one
 * RequiredViews call and casts them by position into final fields, so callers can attach click
 * listeners without lookups.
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
 * Holds the views of R.layout.fragment_more_tools.
 */
public final class MoreToolsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout topLayout;
    public final TextView whatToEatButton;
    public final TextView qrCodeButton;
    public final TextView calculatorButton;
    public final TextView holidayButton;
    public final TextView licensePlateButton;
    public final TextView lightButton;

    private MoreToolsBinding(FrameLayout rootView, LinearLayout topLayout, TextView whatToEatButton, TextView qrCodeButton, TextView calculatorButton, TextView holidayButton, TextView licensePlateButton, TextView lightButton) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.whatToEatButton = whatToEatButton;
        this.qrCodeButton = qrCodeButton;
        this.calculatorButton = calculatorButton;
        this.holidayButton = holidayButton;
        this.licensePlateButton = licensePlateButton;
        this.lightButton = lightButton;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static MoreToolsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added to parent by hand, so the returned root is
     * always the fragment layout. A null parent with attachToParent true throws in addView.
     */
    public static MoreToolsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_more_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the children up in a fixed order; the exception names the first missing ID.
     */
    public static MoreToolsBinding bind(View rootView) {
        View[] views = RequiredViews.find(rootView, R.id.top_layout, R.id.what_to_eat_button, R.id.qr_code_button, R.id.calculator_button, R.id.holiday_button, R.id.license_plate_button, R.id.light_button);
        // The casts index views in the same order as the ID list; for example, views[3] is
        // calculator_button. The root must be a FrameLayout, unlike the LinearLayout roots of the
        // other bindings here.
        return new MoreToolsBinding((FrameLayout) rootView, (LinearLayout) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
    }
}
