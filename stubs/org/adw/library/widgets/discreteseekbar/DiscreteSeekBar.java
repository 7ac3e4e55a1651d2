/*
 * Behaves as a plain platform seek bar, unlike the library widget, which draws its own thumb and
 * value bubble.
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Stand-in for DiscreteSeekBar: a seek bar of whole steps (range from android:min and
 * android:max in the layout). Only the members the app calls: getProgress and setProgress.
 */
public class DiscreteSeekBar extends AppCompatSeekBar {

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
