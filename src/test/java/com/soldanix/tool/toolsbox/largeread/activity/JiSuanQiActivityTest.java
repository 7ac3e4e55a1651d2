/*
 * Drives the calculator screen by clicking its key views and checks the text in tv_result after
 * each key sequence. Each test gets a freshly set-up activity from start(). Because press reads
 * the display after every batch, a test can press keys in several batches and see the running
 * state between them.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.baoandroid.awsome.zengxbao.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JiSuanQiActivityTest {

    private JiSuanQiActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(JiSuanQiActivity.class).setup().get();
    }

    /**
     * Clicks each key in the given order, then returns the whole result text. With no ids it only
     * reads the display.
     */
    private String press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    @Test
    public void multiplicationGoesBeforeAddition() {
        // 2+3×4 must give 14.0, not 20.0. The display shows the expression, an equals sign, a
        // newline and the value as a double.
        assertEquals("2+3×4=\n14.0", press(R.id.btn_two, R.id.btn_plus, R.id.btn_three, R.id.btn_multiply, R.id.btn_four, R.id.btn_equal));
    }

    @Test
    public void resultIsCarriedIntoTheNextExpression() {
        press(R.id.btn_eight, R.id.btn_divide, R.id.btn_two, R.id.btn_equal);
        assertEquals("4.0-1", press(R.id.btn_minus, R.id.btn_one));
        // 4000×4000 is 16000000. Double.toString would write 1.6E7, so the expected text checks
        // that a carried result is written out in full.
        press(R.id.btn_cancel, R.id.btn_four, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero, R.id.btn_multiply,
                R.id.btn_four, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero, R.id.btn_equal);
        assertEquals("16000000+", press(R.id.btn_plus));
    }

    @Test
    public void reciprocalAndSquareRootShowTheirFormula() {
        assertEquals("1/(4)=\n0.25", press(R.id.btn_four, R.id.btn_reciprocal));
        press(R.id.btn_cancel);
        assertEquals("√(81)=\n9.0", press(R.id.btn_eight, R.id.btn_one, R.id.ib_sqrt));
    }

    @Test
    public void aLoneDotReadsAsZero() {
        assertEquals(".=\n0.0", press(R.id.btn_dot, R.id.btn_equal));
        press(R.id.btn_cancel);
        assertEquals("5+.=\n5.0", press(R.id.btn_five, R.id.btn_plus, R.id.btn_dot, R.id.btn_equal));
    }

    @Test
    public void secondOperatorReplacesTheFirstAndClearKeysEdit() {
        // The second operator key replaces the first instead of being appended. Clear removes only
        // the last key, cancel empties the line, and the next digit starts a fresh expression.
        assertEquals("5×", press(R.id.btn_five, R.id.btn_plus, R.id.btn_multiply));
        assertEquals("5", press(R.id.btn_clear));
        assertEquals("", press(R.id.btn_cancel));
        assertEquals("7", press(R.id.btn_seven));
    }
}
