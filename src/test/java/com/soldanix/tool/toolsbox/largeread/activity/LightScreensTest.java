/*
 * Checks the two single-colour light screens. On the swatch screen, a button recolours the layout
 * and moves the white ring to the chosen swatch. On the tap screen, the image and the text swap
 * visibility while the background flips between white and black.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.baoandroid.awsome.zengxbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {

    /**
     * Reads a plain background colour. A background that is not a ColorDrawable makes the test
     * fail with ClassCastException.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Returns the drawable resource id that Robolectric recorded for the view's background, which
     * is how the two ring styles are told apart.
     */
    private static int ring(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void swatchRecoloursTheScreenAndOnlyTheChosenOneIsRingedWhite() {
        MultiLightActivity activity = Robolectric.buildActivity(MultiLightActivity.class).setup().get();
        activity.findViewById(R.id.type_blue).performClick();
        assertEquals(0xFF0000FF, color(activity.findViewById(R.id.multi_layout)));
        assertEquals(R.drawable.bg_oval_white, ring(activity.findViewById(R.id.type_blue)));
        assertEquals(R.drawable.bg_oval_black, ring(activity.findViewById(R.id.type_red)));

        activity.findViewById(R.id.layout_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void screenLightTapFlow() {
        ScreenLightActivity activity = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        View image = activity.findViewById(R.id.screen_lamp_img);
        View text = activity.findViewById(R.id.screen_lamp_tv);
        View layout = activity.findViewById(R.id.screen_lamp_layout);

        // The first tap on the image turns the layout opaque white and hides the image behind the
        // text.
        image.performClick();
        assertEquals(0xFFFFFFFF, color(layout));
        assertEquals(View.GONE, image.getVisibility());
        assertEquals(View.VISIBLE, text.getVisibility());

        text.performClick();
        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(View.GONE, text.getVisibility());

        // A second tap on the image turns the layout opaque black and also shows the close button.
        image.performClick();
        assertEquals(0xFF000000, color(layout));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_close).getVisibility());
    }
}
