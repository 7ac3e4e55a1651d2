/*
 * Robolectric shadow for MediaScannerConnection, active in tests that list it in @Config, plus a
 * static search through a view tree for a TextView by its exact text.
 */
package com.soldanix.tool.toolsbox;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/** The media scanner as a device runs it: each scanned path is reported done. Plus a view search. */
@Implements(MediaScannerConnection.class)
public class ScanningMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        // Calls the callback once per path, in order and synchronously, before scanFile returns,
        // with a file Uri built from that path.
        for (String path : paths) callback.onScanCompleted(path, Uri.fromFile(new File(path)));
    }

    /** The shown TextView in view's tree whose text is text, or null. */
    public static TextView findText(View view, String text) {
        // contentEquals compares characters, so a styled or Spannable text with the same
        // characters still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        // Searches depth first in child order and returns the first match, so if several views
        // share the text, the earliest one in the tree wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
