/*
 * Checks the light menu and its screens against Robolectric's camera and looper shadows. setUp
 * calls Host.prepare first, which registers torch camera "0", so torch() can read its mode; then
 * it builds the menu. Time moves only through idle(), which advances the main looper clock, so
 * blinking sequences are sampled at exact offsets.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;

import com.baoandroid.awsome.zengxbao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import start.Host;

@RunWith(RobolectricTestRunner.class)
public class LightsTest {
    private MultiFunctionActivity menu;

    @Before
    public void setUp() {
        Host.prepare();
        menu = Robolectric.buildActivity(MultiFunctionActivity.class).setup().get();
    }

    /**
     * Torch state of camera "0" as last set through CameraManager.setTorchMode, read back from the
     * shadow.
     */
    private static boolean torch() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).getTorchMode("0");
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private int tile() {
        // Resource id of the SOS tile's background, which shows whether the sequence is running.
        return shadowOf(menu.findViewById(R.id.sos_layout).getBackground()).getCreatedFromResId();
    }

    @Test
    public void sosTileFlashesTheSosRhythmUntilTappedAgain() {
        menu.findViewById(R.id.sos_layout).performClick();
        assertEquals(R.drawable.bg_black_10dp, tile());
        StringBuilder seen = new StringBuilder();
        // The first sample falls 100 ms in, halfway through a 200 ms unit, so no sample lands on a
        // unit's edge.
        idle(100);
        for (int unit = 0; unit < 34; unit++) {
            seen.append(torch() ? '1' : '0');
            idle(200);
        }
        // One character per 200 ms unit. Short flashes last one unit and long ones three. There is
        // one dark unit inside a letter, three between letters and seven at the end: 34 units per
        // round.
        assertEquals("1010100011101110111000101010000000", seen.toString());

        // the second round has lit the torch again
        assertTrue(torch());
        // Tapping again stops the sequence: the torch goes off at once, the tile turns white
        // again, and two more seconds bring no flash.
        menu.findViewById(R.id.sos_layout).performClick();
        assertFalse(torch());
        assertEquals(R.drawable.bg_white_10dp, tile());
        idle(2000);
        assertFalse(torch());
    }

    @Test
    public void sosEndsDarkAfterItsFiveRounds() {
        menu.findViewById(R.id.sos_layout).performClick();
        // Five rounds of 34 units of 200 ms make 34000 ms. The extra 100 ms lands just past the
        // end of the last round.
        idle(5 * 34 * 200 + 100);
        assertFalse(torch());
    }

    @Test
    public void eachTileOpensItsScreen() {
        int[] tiles = {R.id.flash_lamp_layout, R.id.alarm_lamp_layout, R.id.screen_lamp_layout,
                R.id.illumination_layout, R.id.caution_lamp_layout};
        Class<?>[] screens = {FlashLightActivity.class, AlarmLightActivity.class, ScreenLightActivity.class,
                MultiLightActivity.class, WarningLightActivity.class};
        // Each click queues one started intent and getNextStartedActivity removes it, so the tiles
        // are checked one at a time in order.
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void flashlightTurnsTheTorchOnAndOff() {
        FlashLightActivity activity = Robolectric.buildActivity(FlashLightActivity.class).setup().get();
        activity.findViewById(R.id.flash_switch).performClick();
        assertTrue(torch());
        activity.findViewById(R.id.flash_switch).performClick();
        assertFalse(torch());
    }

    /**
     * Builds the screen and samples the light_layout colour three times, 500 ms apart, as
     * lower-case ARGB hex. An opaque colour always prints all eight digits because its alpha byte
     * makes the int negative.
     */
    private static String colours(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            seen.append(Integer.toHexString(((ColorDrawable) activity.findViewById(R.id.light_layout).getBackground()).getColor())).append(' ');
            idle(500);
        }
        return seen.toString();
    }

    @Test
    public void alarmAndWarningScreensChangeColourAsTimePasses() {
        // The samples are taken at 0, 500 and 1000 ms. The alarm screen goes red, blue, red; the
        // warning screen goes yellow, black, yellow.
        assertEquals("ffff0000 ff0000ff ffff0000 ", colours(AlarmLightActivity.class));
        assertEquals("ffffff00 ff000000 ffffff00 ", colours(WarningLightActivity.class));
    }
}
