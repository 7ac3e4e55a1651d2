/*
 * Shows a scrolling ruler. onCreate gives the RuleView the scroll view and a default scale of 20,
 * forwards every scroll position change to ruleView.updateScroll, and writes each reported scale
 * value into scaleText.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.view.View;

import ui.base.ClickActivity;

import binding.ActivityRulerBinding;

import com.soldanix.tool.toolsbox.largeread.view.RuleView;

import kotlin.jvm.internal.Intrinsics;

public final class RulerActivity extends ClickActivity {
    /**
     * Passed to the ruler once in onCreate. Later changes to this field do not reach it.
     */
    private float defaultScale = 20.0F;
    private ActivityRulerBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityRulerBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.getBinding().getRoot());
        // OVER_SCROLL_NEVER turns off the overscroll glow and bounce.
        this.getBinding().scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.getBinding().ruleView.setHorizontalScrollView(this.getBinding().scrollView);
        this.getBinding().ruleView.setDefaultScaleValue(this.defaultScale);
        this.getBinding().scrollView.setOnScrollListener((l, t, oldl, oldt) ->
                RulerActivity.this.getBinding().ruleView.updateScroll(l, t, oldl, oldt));
        this.getBinding().ruleView.setOnScaleChangeListener(new RuleView.OnScaleChangeListener() {
            @Override
            public void onScaleChanged(float scaleValue) {
                // Appends the raw float, so a value of 20 shows as "20.0".
                RulerActivity.this.getBinding().scaleText.setText("当前刻度是：" + scaleValue);
            }
        });
    }
    /**
     * Valid only after onCreate. The scroll lambda and the scale listener both read the binding
     * through it.
     */
    public final ActivityRulerBinding getBinding() {
        ActivityRulerBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }
}
