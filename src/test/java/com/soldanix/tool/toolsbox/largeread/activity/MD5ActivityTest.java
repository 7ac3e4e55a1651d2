/*
 * Checks the hash screen through its view binding: typed text is hashed when the generate button
 * is pressed, and the clear button empties both fields.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MD5ActivityTest {

    @Test
    public void typedTextGivesItsLowerCaseHexMd5AndClearEmptiesBothFields() {
        MD5Activity activity = Robolectric.buildActivity(MD5Activity.class).setup().get();
        activity.getBinding().inputText.setText("abc");
        activity.getBinding().generateButton.performClick();
        // The MD5 of "abc", written as 32 lower-case hex digits with no separators.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", activity.getBinding().resultText.getText().toString());

        activity.getBinding().clearButton.performClick();
        assertEquals("", activity.getBinding().inputText.getText().toString());
        assertEquals("", activity.getBinding().resultText.getText().toString());
    }
}
