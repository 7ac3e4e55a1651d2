/*
 * Two entries give BlinkLightActivity a two-step cycle, so the screen changes every 500 ms.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import com.baoandroid.awsome.zengxbao.R;

/** The warning light: the screen blinks yellow. */
public class WarningLightActivity extends BlinkLightActivity {
    @Override
    protected int[] colors() {
        return new int[]{R.color.color_ffff00, R.color.color_000000};
    }
}
