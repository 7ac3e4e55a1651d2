package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the tag cloud library's TagCloudView (com.moxun.tagcloudlib), which no registry
 * serves: lays the adapter's views out on a sphere seen from the front (nearer tags larger and
 * more opaque) and reports a tapped tag. It does not turn.
 */
public class TagCloudView extends ViewGroup {

    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private TagsAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChanged(this::fill);
        fill();
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View view = adapter.getView(getContext(), i, this);
            view.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onItemClick(this, v, position);
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Depth only sets scale, alpha and translationZ here; onThemeColorChanged is never called,
     * while the library calls it so the adapter can recolour each tag by its depth.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        float cx = (r - l) / 2f;
        float cy = (b - t) / 2f;
        float radius = Math.min(cx, cy) * 0.8f;
        int heaviest = 1;
        for (int i = 0; i < count; i++) {
            heaviest = Math.max(heaviest, adapter.getPopularity(i));
        }
        for (int i = 0; i < count; i++) {
            // Points spread evenly over a sphere (golden-angle spiral); z toward the viewer.
            float y = count == 1 ? 0 : 1 - 2f * i / (count - 1);
            float ring = (float) Math.sqrt(1 - y * y);
            double angle = i * Math.PI * (3 - Math.sqrt(5));
            float x = (float) Math.cos(angle) * ring;
            float z = (float) Math.sin(angle) * ring;
            View child = getChildAt(i);
            float scale = (0.75f + 0.25f * z) * (0.5f + 0.5f * adapter.getPopularity(i) / heaviest);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.6f + 0.4f * (z + 1) / 2);
            child.setTranslationZ(z);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = Math.round(cx + x * radius - w / 2f);
            int top = Math.round(cy - y * radius - h / 2f);
            child.layout(left, top, left + w, top + h);
        }
    }
}
