/*
 * Checks that confirming TipsTextDialog passes the typed text to its listener and closes the
 * dialog.
 */
package com.soldanix.tool.toolsbox.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.baoandroid.awsome.zengxbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsTextDialogTest {

    @Test
    public void confirmHandsTheTypedTextToTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipsTextDialog dialog = new TipsTextDialog(activity);
        // A one-element array lets the anonymous listener record what it receives; onCancel writes
        // a marker so that a wrong callback shows up in the assertion.
        String[] confirmed = new String[1];
        dialog.setDialogClickListener(new TipsTextDialog.OnTextDialogListener() {
            @Override
            public void onConfirm(String inputString) {
                confirmed[0] = inputString;
            }

            @Override
            public void onCancel() {
                confirmed[0] = "cancelled";
            }
        });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.dialog_input_text)).setText("备忘");
        // protocol_agree is this dialog's confirm control; the listener must get exactly the typed
        // text, and the dialog must close.
        dialog.findViewById(R.id.protocol_agree).performClick();
        assertEquals("备忘", confirmed[0]);
        assertFalse(dialog.isShowing());
    }
}
