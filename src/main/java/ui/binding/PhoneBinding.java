/*
 * Wraps the phone lookup screen: a title bar, an input, a query button, and two text views for
 * location and carrier. Both inflate overloads lead to bind, which checks each child in a nested
 * chain and throws for the first one missing. A returned binding therefore never holds a null
 * view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoandroid.awsome.zengxbao.R;

/**
 * Holds the views of R.layout.activity_phone.
 */
public final class PhoneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding titleBar;
    public final EditText phoneInput;
    public final Button queryButton;
    public final TextView locationText;
    public final TextView carrierText;

    private PhoneBinding(LinearLayout rootView, TitleBarBinding titleBar, EditText phoneInput, Button queryButton, TextView locationText, TextView carrierText) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.phoneInput = phoneInput;
        this.queryButton = queryButton;
        this.locationText = locationText;
        this.carrierText = carrierText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is read only when attachToParent is true, which is why the one-argument overload can
     * pass null. Inflating unattached keeps the return value the layout root.
     */
    public static PhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneBinding bind(View rootView) {
        // id tracks the lookup in progress, and each successful check moves it to the next view.
        // For example, if queryButton is absent, the chain falls through with id still
        // R.id.queryButton, and the message names it.
        int id = R.id.include_title;
        View includeTitle = ViewBindings.findChildViewById(rootView, id);
        if (includeTitle != null) {
            // The title include is wrapped before the remaining four lookups, so
            // TitleBarBinding.bind runs even when a later view turns out missing.
            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
            id = R.id.phoneInput;
            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput != null) {
                id = R.id.queryButton;
                Button queryButton = ViewBindings.findChildViewById(rootView, id);
                if (queryButton != null) {
                    id = R.id.locationText;
                    TextView locationText = ViewBindings.findChildViewById(rootView, id);
                    if (locationText != null) {
                        id = R.id.carrierText;
                        TextView carrierText = ViewBindings.findChildViewById(rootView, id);
                        if (carrierText != null) {
                            return new PhoneBinding((LinearLayout) rootView, titleBar, phoneInput, queryButton, locationText, carrierText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
