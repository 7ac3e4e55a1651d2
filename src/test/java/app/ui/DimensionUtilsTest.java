/*
 * Checks dp conversion on an hdpi display, where the density is 1.5.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class DimensionUtilsTest {

    @Test
    public void dpFollowTheDisplayDensityAndTheIntFormTruncates() {
        assertEquals(15f, DimensionUtils.dpToPx(10), 0.001f);
        // 1.3 dp is 1.95 px, which the int form truncates to 1.
        assertEquals(1, DimensionUtils.dpToPxInt(1.3f));
    }
}
