/*
 * Wraps the inflated currency exchange screen so callers reach its title bar and list without
 * their own findViewById calls. Both inflate overloads funnel into bind, which looks up the title
 * include and then the RecyclerView. It either builds the binding or throws, so a returned
 * instance never holds a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoandroid.awsome.zengxbao.R;

import ui.binding.TitleBarBinding;

/**
 * Holds the views of R.layout.activity_currency_exchange.
 */
public final class ActivityCurrencyExchangeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TitleBarBinding includeTitle;
    public final RecyclerView recyclerView;

    private ActivityCurrencyExchangeBinding(LinearLayout rootView, TitleBarBinding includeTitle, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.includeTitle = includeTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityCurrencyExchangeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated unattached and added by hand afterwards, so bind receives the
     * same root either way. parent must be non-null when attachToParent is true, or addView
     * throws.
     */
    public static ActivityCurrencyExchangeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_currency_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCurrencyExchangeBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup fails the exception below names
        // exactly that view; for example, it names the RecyclerView's ID when only the list is
        // absent.
        int id = R.id.include_title;
        View includeTitle = ViewBindings.findChildViewById(rootView, id);
        if (includeTitle != null) {
            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new ActivityCurrencyExchangeBinding((LinearLayout) rootView, titleBar, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
