/*
 * Wraps the views of the activity_jitang layout in typed fields so callers reach them without
 * their own lookups. The inflate overloads create the view tree and pass it to bind. bind looks up
 * nine required children in a fixed order, wraps the included title through TitleBarBinding, and
 * only then builds the instance through the private constructor. The first missing view stops the
 * lookups with an exception naming its id, so a returned binding has no null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baoandroid.awsome.zengxbao.R;

import androidx.viewbinding.ViewBindings;

public final class JitangBinding {
    public final TextView dayText;
    public final ImageView imageView;
    public final TitleBarBinding includeTitle;
    public final LinearLayout linear1;
    public final LinearLayout linear2;
    public final TextView monthText;
    /**
     * bind casts the given root to ConstraintLayout, so a tree with another root type throws
     * ClassCastException even after every lookup has passed.
     */
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final View dividerView;
    public final TextView weekdayText;

    private JitangBinding(ConstraintLayout rootView, TextView dayText, ImageView imageView, TitleBarBinding titleBar, LinearLayout linear1, LinearLayout linear2, TextView monthText, TextView titleText, View dividerView, TextView weekdayText) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.imageView = imageView;
        this.includeTitle = titleBar;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.monthText = monthText;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.weekdayText = weekdayText;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static JitangBinding inflate(LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static JitangBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so bind receives the layout's own root while the parent
        // still supplies layout params; parent must be non-null when attachToParent is true
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_jitang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static JitangBinding bind(View rootView) {
        // i is set to the id being looked up before each find, so the first null falls through
        // every nested if to the throw with that id; if linear2 is absent, i is R.id.linear2 and
        // the earlier finds are dropped.
        int i = R.id.dayTv;
        TextView dayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.dayTv);
        if (dayText != null) {
            i = R.id.imageview;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview);
            if (imageView != null) {
                i = R.id.include_title;
                View includeTitle = ViewBindings.findChildViewById(rootView, R.id.include_title);
                if (includeTitle != null) {
                    // The include is wrapped as soon as it is found, so an exception from
                    // TitleBarBinding.bind propagates unchanged rather than as the message below.
                    TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
                    i = R.id.linear1;
                    LinearLayout linear1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear1);
                    if (linear1 != null) {
                        i = R.id.linear2;
                        LinearLayout linear2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linear2);
                        if (linear2 != null) {
                            i = R.id.monthTv;
                            TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, R.id.monthTv);
                            if (monthText != null) {
                                i = R.id.textview;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview);
                                if (titleText != null) {
                                    i = R.id.view;
                                    View dividerView = ViewBindings.findChildViewById(rootView, R.id.view);
                                    if (dividerView != null) {
                                        i = R.id.xingqiTv;
                                        TextView weekdayText = (TextView) ViewBindings.findChildViewById(rootView, R.id.xingqiTv);
                                        if (weekdayText != null) {
                                            return new JitangBinding((ConstraintLayout) rootView, dayText, imageView, titleBar, linear1, linear2, monthText, titleText, dividerView, weekdayText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message points at the
        // exact view missing from the layout.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
