/*
 * With two entries, each 500 ms step of BlinkLightActivity switches the screen to the other
 * colour.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import com.baoandroid.awsome.zengxbao.R;

/** The alarm light: the screen alternates red and blue. */
public class AlarmLightActivity extends BlinkLightActivity {
    @Override
    protected int[] colors() {
        return new int[]{R.color.color_ff0000, R.color.color_0000ff};
    }
}
