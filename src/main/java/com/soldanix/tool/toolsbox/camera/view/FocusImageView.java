/*
 * Image view that marks a focus point on a camera preview. startFocus centres the view on a touch
 * position, shows the in-progress image and plays a show animation. onFocusSuccess or
 * onFocusFailed then swaps in a result image and hides the view one second later. The image
 * resource ids come from XML attributes in the two-argument constructor, or, for two of them, from
 * the setters. All delayed work goes through one Handler, and both starting and ending clear its
 * pending messages, so an earlier hide cannot cut off a newer focus.
 */
package com.soldanix.tool.toolsbox.camera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.baoandroid.awsome.zengxbao.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FocusImageView extends AppCompatImageView {
    public static final Companion Companion = new Companion(null);
    private int focusFailedImg;
    private int focusSucceedImg;
    private int focusImg;

    private final Animation focusAnimation;
    private final Handler handler;

    {
        focusImg = -1;
        focusSucceedImg = -1;
        focusFailedImg = -1;
    }

    public FocusImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(),
                R.anim.reco_focusview_show);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(getContext(), R.anim.reco_focusview_show)");
        this.focusAnimation = loadAnimation;

        // The Handler binds to the constructing thread's looper, so the delayed hide runs on that
        // thread, normally the UI thread.
        this.handler = new Handler();

        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FocusImageView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttributes(attrs, R.styleable.FocusImageView)");

        this.focusImg = obtainStyledAttributes.getResourceId(R.styleable.FocusImageView_focus_img, -1);
        this.focusSucceedImg = obtainStyledAttributes.getResourceId(R.styleable.FocusImageView_focus_success_img, -1);
        this.focusFailedImg = obtainStyledAttributes.getResourceId(R.styleable.FocusImageView_focus_fail_img, -1);
        obtainStyledAttributes.recycle();
        // Construction fails if any one attribute is missing, e.g. a layout that gives focus_img
        // and focus_success_img but no focus_fail_img throws.
        if (!(this.focusImg == -1 || this.focusSucceedImg == -1 || this.focusFailedImg == -1)) {
            return;
        }
        throw new RuntimeException("mFocusImg,mFocusSucceedImg,mFocusFailedImg is null");
    }

    public final void setFocusImg(int resId) {
        this.focusImg = resId;
    }

    public final void setFocusSucceedImg(int resId) {
        this.focusSucceedImg = resId;
    }

    /** Shows the focus image centred on (x, y) of the parent, with the show animation. */
    public final void startFocus(float x, float y) {
        handler.removeCallbacksAndMessages(null);
        // Translation is measured from the view's laid-out position, so subtracting half the width
        // and height puts its centre at (x, y) when that position is the parent's top-left corner.
        // This relies on the layout params holding explicit pixel sizes.
        setTranslationX(x - getLayoutParams().width / 2f);
        setTranslationY(y - getLayoutParams().height / 2f);
        setImageResource(focusImg);
        setVisibility(VISIBLE);
        startAnimation(focusAnimation);
    }

    public final void onFocusSuccess() {
        endFocus(focusSucceedImg);
    }

    public final void onFocusFailed() {
        endFocus(focusFailedImg);
    }

    /** Shows the result image for a second, then hides. */
    private void endFocus(int img) {
        setImageResource(img);
        handler.removeCallbacksAndMessages(null);
        // Cleared first so only the latest result schedules a hide; e.g. success at t=0 and
        // failure at t=0.5s hide the view at t=1.5s, not t=1s.
        handler.postDelayed(() -> setVisibility(GONE), 1000);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Reads no attributes, so the image ids keep -1 unless set, and the view starts hidden.
     */
    public FocusImageView(Context context) {
        super(context);
        Intrinsics.checkNotNull(context);
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.reco_focusview_show);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(getContext(), R.anim.reco_focusview_show)");
        this.focusAnimation = loadAnimation;

        setVisibility(GONE);
        this.handler = new Handler();
    }
}
