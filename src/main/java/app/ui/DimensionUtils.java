/*
 * Converts dp values to pixels using the system display metrics, so no Context is needed; the int
 * variant truncates.
 */
package app.ui;

import android.content.res.Resources;
import android.util.TypedValue;

public class DimensionUtils {

    private static final Resources systemResources = Resources.getSystem();

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, systemResources.getDisplayMetrics());
    }

    public static int dpToPxInt(float dp) {
        return (int) dpToPx(dp);
    }

}
