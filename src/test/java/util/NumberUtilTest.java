/*
 * Checks NumberUtil.parseDouble on calculator text with ÷ and ×: × binds before +, and operators
 * of equal rank apply left to right.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void sameRankGoesLeftToRight() {
        assertEquals(1.0, NumberUtil.parseDouble("8÷4÷2"), 0);
        assertEquals(2.0, NumberUtil.parseDouble("9-4-3"), 0);
        assertEquals(7.5, NumberUtil.parseDouble("1.5+2×3"), 0);
    }

    @Test
    public void leadingMinusAndTrailingOperator() {
        assertEquals(-2.0, NumberUtil.parseDouble("-5.0+3"), 0);
        // A trailing operator with nothing after it is ignored.
        assertEquals(5.0, NumberUtil.parseDouble("5+"), 0);
    }
}
