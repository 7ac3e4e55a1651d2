/*
 * Looks up a list of view ids under a root for hand-written bindings, returning the views in the
 * ids' order.
 */
package ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookups of a hand-written view binding: each id in order, failing on the first missing one.
 */
public final class RequiredViews {
    private RequiredViews() {
    }

    /**
     * No ids gives an empty array; views[i] always belongs to ids[i], which the callers' casts by
     * index depend on.
     */
    public static View[] find(View rootView, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return views;
    }
}
