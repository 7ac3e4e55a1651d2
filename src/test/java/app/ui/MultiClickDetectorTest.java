/*
 * Checks that MultiClickDetector reports and fires on every second quick click and restarts its
 * count after a long gap.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MultiClickDetectorTest {

    /**
     * JUnit builds a fresh test instance per test, so fired and the detector start new each time.
     */
    private int fired;

    private final MultiClickDetector detector = new MultiClickDetector() {
        @Override
        protected void onMultiClick() {
            fired++;
        }
    };

    @Test
    public void twoQuickClicksFireOnceAndAThirdStartsAgain() {
        assertFalse(detector.recordClick());
        assertTrue(detector.recordClick());
        assertFalse(detector.recordClick());
        assertEquals(1, fired);
    }

    @Test
    public void aGapOverTheTimeoutStartsTheCountAgain() throws InterruptedException {
        detector.recordClick();
        // The test relies on the detector's timeout being under 400 ms.
        Thread.sleep(400);
        assertFalse(detector.recordClick());
        assertTrue(detector.recordClick());
        assertEquals(1, fired);
    }
}
