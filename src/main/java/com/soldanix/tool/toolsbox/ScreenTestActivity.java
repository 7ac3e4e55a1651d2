package com.soldanix.tool.toolsbox;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Objects;

import ui.base.ClickActivity;

import ui.binding.ScreenTestBinding;

import kotlin.collections.CollectionsKt;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Turns the window into a screen test: each tap on the tip text clears the tip and paints the
 * whole window background with one of four colours picked at random. The colours are stored as
 * longs and narrowed to int when applied.
 */
public final class ScreenTestActivity extends ClickActivity {

    /**
     * The values are written as longs because they do not fit in a signed int literal.
     */
    private final List<Long> colors = CollectionsKt.listOf(new Long[]{4278190080L, 4294967295L, 4294901760L, 4278255360L});
    private ScreenTestBinding binding;

    private static final void onScreenClick(ScreenTestActivity activity, View view) {
        activity.getBinding().tipText.setText("");
        // IntRange is inclusive, so 0..3 gives four possible indices, one for each list entry.
        final int colorIndex = RangesKt.random(new IntRange(0, 3), Random.Default);
        if (colorIndex < activity.getColors().size()) {
            // Narrowing keeps the low 32 bits, which are the colour bits setBackgroundColor
            // expects, e.g. 4294967295L becomes -1.
            activity.getWindow().getDecorView().setBackgroundColor((int) activity.getColors().get(colorIndex).longValue());
        }
    }

    public final List<Long> getColors() {
        return this.colors;
    }

    public final ScreenTestBinding getBinding() {
        ScreenTestBinding screenTestBinding = this.binding;
        // Throws if this is called before onCreate has assigned the binding.
        Objects.requireNonNull(screenTestBinding);
        return screenTestBinding;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ScreenTestBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        getBinding().tipText.setText("屏幕会显示不同颜色,请检查屏幕是否有黑点和亮点,点击屏幕开始测试");
        ScreenTestActivity screenTestActivity = this;
        getBinding().tipText.setOnClickListener(view -> onScreenClick(screenTestActivity, view));
    }
}
