/*
 * Calls the base onScrollChanged first, then passes the new and previous offsets to its single
 * listener; with no listener set it just scrolls, and scrolls before setOnScrollListener go
 * unreported.
 */
package com.soldanix.tool.toolsbox.largeread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView that hands every scroll offset to its listener.
 */
public class RulerScrollView extends HorizontalScrollView {
    /**
     * One listener only; setting another replaces it.
     */
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScroll(int l, int t, int oldl, int oldt);
    }

    public RulerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(l, t, oldl, oldt);
        }
    }
}
