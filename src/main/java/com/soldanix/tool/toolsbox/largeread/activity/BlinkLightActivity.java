/*
 * Runs a self-reposting step on the main looper: blink paints the layout with the next colour from
 * colors() and posts itself again after PERIOD_MS. onResume starts the loop and onPause removes
 * the pending post, so the colour changes only while the screen is in front.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baoandroid.awsome.zengxbao.R;

/** A full screen that steps through its colours while it is shown, with a close button. */
public abstract class BlinkLightActivity extends AppCompatActivity {
    private static final long PERIOD_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View lightLayout;
    /**
     * Never reset, so after a pause the cycle goes on where it stopped; with two colours, steps 0,
     * 1, 2 pick colours 0, 1, 0.
     */
    private int step;

    private final Runnable blink = new Runnable() {
        @Override
        public void run() {
            int[] colors = colors();
            // colors() is asked for on every step; an empty array would make the modulo divide by
            // zero.
            lightLayout.setBackgroundColor(ContextCompat.getColor(BlinkLightActivity.this, colors[step++ % colors.length]));
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    /** The colour resources to step through. */
    protected abstract int[] colors();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blink_light);
        lightLayout = findViewById(R.id.light_layout);
        findViewById(R.id.light_close).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        blink.run();
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(blink);
        super.onPause();
    }
}
