/*
 * Switches an activity's window to hide the navigation bar by adding system UI flags.
 */
package utils;

import android.app.Activity;
import android.view.View;

/**
 * Hides the navigation bar for full-screen pages such as the splash.
 */
public final class NavigationBarUtil {

    private NavigationBarUtil() {
    }

    /**
     * Hides the navigation bar; it comes back while the user swipes from the edge. The status
     * bar flags already set are kept.
     */
    public static void hideNavigationBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Sticky immersive mode lets the bar return on a swipe and hide again without these flags
        // being cleared.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
