/*
 * Holds typed references to the views of the activity_chinese_zodiac_details layout, whose root is
 * a NestedScrollView. The inflate overloads build the tree and hand it to bind. bind finds sixteen
 * required children in a fixed order, wraps the included title in a TitleBarBinding, and
 * constructs the binding only when every lookup succeeded. The first absent view ends the search
 * with an exception naming its id, so a returned instance never holds a null field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;

import androidx.viewbinding.ViewBindings;

public final class ZodiacDetailsBinding {
    public final TextView aqText;
    public final TextView bxText;
    public final TextView currentAgeText;
    public final TextView fwText;
    public final TitleBarBinding includeTitle;
    public final TextView nameText;
    public final TextView qdText;
    /**
     * Found under R.id.recycleview; bind sets no adapter or layout manager on it, so the caller
     * must.
     */
    public final RecyclerView recycler;
    public final TextView scText;
    public final TextView syText;
    public final TextView szText;
    public final TextView xgText;
    public final TextView xyhText;
    public final TextView ydText;
    public final TextView yearText;
    public final TextView ysText;
    /**
     * bind casts the given root to NestedScrollView, so a tree with another root type throws
     * ClassCastException even after all sixteen lookups pass.
     */
    private final NestedScrollView rootView;

    /**
     * Only bind calls this, after every lookup succeeded; arguments are positional and most share
     * the TextView type, so swapping two in the call would still compile and silently mix up
     * fields.
     */
    private ZodiacDetailsBinding(NestedScrollView rootView, TextView aqText, TextView bxText, TextView currentAgeText, TextView fwText, TitleBarBinding includeTitle, TextView nameText, TextView qdText, RecyclerView recycler, TextView scText, TextView syText, TextView szText, TextView xgText, TextView xyhText, TextView ydText, TextView yearText, TextView ysText) {
        this.rootView = rootView;
        this.aqText = aqText;
        this.bxText = bxText;
        this.currentAgeText = currentAgeText;
        this.fwText = fwText;
        this.includeTitle = includeTitle;
        this.nameText = nameText;
        this.qdText = qdText;
        this.recycler = recycler;
        this.scText = scText;
        this.syText = syText;
        this.szText = szText;
        this.xgText = xgText;
        this.xyhText = xyhText;
        this.ydText = ydText;
        this.yearText = yearText;
        this.ysText = ysText;
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static ZodiacDetailsBinding inflate(LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    public static ZodiacDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards only if asked, so bind
        // receives the layout's own root; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_chinese_zodiac_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZodiacDetailsBinding bind(View rootView) {
        // i is updated to the id being searched before each find, so after the first null control
        // falls out of every nested if to the throw with that id. Order matters: if xgTv is
        // missing, eleven lookups have passed and the title include is already bound, and the
        // message names xgTv even if later views are also absent.
        int i = R.id.aqTv;
        TextView aqText = (TextView) ViewBindings.findChildViewById(rootView, R.id.aqTv);
        if (aqText != null) {
            i = R.id.bxTv;
            TextView bxText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bxTv);
            if (bxText != null) {
                i = R.id.currentAgeTv;
                TextView currentAgeText = (TextView) ViewBindings.findChildViewById(rootView, R.id.currentAgeTv);
                if (currentAgeText != null) {
                    i = R.id.fwTv;
                    TextView fwText = (TextView) ViewBindings.findChildViewById(rootView, R.id.fwTv);
                    if (fwText != null) {
                        i = R.id.include_title;
                        View includeTitle = ViewBindings.findChildViewById(rootView, R.id.include_title);
                        if (includeTitle != null) {
                            // The include is wrapped as soon as it is found; an exception from
                            // TitleBarBinding.bind propagates as is, without the message below.
                            TitleBarBinding titleBar = TitleBarBinding.bind(includeTitle);
                            i = R.id.nameTv;
                            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTv);
                            if (nameText != null) {
                                i = R.id.qdTv;
                                TextView qdText = (TextView) ViewBindings.findChildViewById(rootView, R.id.qdTv);
                                if (qdText != null) {
                                    i = R.id.recycleview;
                                    // The id spelled recycleview feeds the field recycler;
                                    // renaming the id in the layout means changing both lookup and
                                    // error id here.
                                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycleview);
                                    if (recycler != null) {
                                        i = R.id.scTv;
                                        TextView scText = (TextView) ViewBindings.findChildViewById(rootView, R.id.scTv);
                                        if (scText != null) {
                                            i = R.id.syTv;
                                            TextView syText = (TextView) ViewBindings.findChildViewById(rootView, R.id.syTv);
                                            if (syText != null) {
                                                i = R.id.szTv;
                                                TextView szText = (TextView) ViewBindings.findChildViewById(rootView, R.id.szTv);
                                                if (szText != null) {
                                                    i = R.id.xgTv;
                                                    TextView xgText = (TextView) ViewBindings.findChildViewById(rootView, R.id.xgTv);
                                                    if (xgText != null) {
                                                        i = R.id.xyhTv;
                                                        TextView xyhText = (TextView) ViewBindings.findChildViewById(rootView, R.id.xyhTv);
                                                        if (xyhText != null) {
                                                            i = R.id.ydTv;
                                                            TextView ydText = (TextView) ViewBindings.findChildViewById(rootView, R.id.ydTv);
                                                            if (ydText != null) {
                                                                i = R.id.yearTv;
                                                                TextView yearText = (TextView) ViewBindings.findChildViewById(rootView, R.id.yearTv);
                                                                if (yearText != null) {
                                                                    i = R.id.ysTv;
                                                                    TextView ysText = (TextView) ViewBindings.findChildViewById(rootView, R.id.ysTv);
                                                                    if (ysText != null) {
                                                                        return new ZodiacDetailsBinding((NestedScrollView) rootView, aqText, bxText, currentAgeText, fwText, titleBar, nameText, qdText, recycler, scText, syText, szText, xgText, xyhText, ydText, yearText, ysText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // the id held in i.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
