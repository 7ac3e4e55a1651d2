/*
 * Follows the splash screen's first-launch agreement flow. Agreeing stores the isAgressment flag
 * and moves on to ToolsMainActivity after a delay, while refusing finishes without storing it. The
 * dialog's two links open PolicyToolActivity with different titles. Once the flag is stored, a
 * later launch skips the dialog. Timing is controlled by idling the main looper for set durations.
 */
package com.soldanix.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.largeread.activity.ToolsMainActivity;
import com.soldanix.tool.toolsbox.largeread.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchAgreeStoresTheFlagAndGoesOnAfterTheDelay() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The flag is written as soon as agree is clicked, before any delay passes.
        dialog.findViewById(R.id.agreen).performClick();
        assertTrue(SPUtil.getInstance(activity).getPrefs().getBoolean("isAgressment", false));
        // Together with the next idle this bounds the delay: nothing starts by 1400 ms, and the
        // next screen has started by 1500 ms.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(ToolsMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseFinishesAndTheLinksOpenThePolicyPages() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each link click records an intent that getNextStartedActivity() takes off the queue, so
        // the second check reads the second link's intent.
        dialog.findViewById(R.id.protocol_url_1).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyToolActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("隐私政策", privacy.getStringExtra("TITLE"));
        dialog.findViewById(R.id.protocol_url_2).performClick();
        assertEquals("用户协议", shadowOf(activity).getNextStartedActivity().getStringExtra("TITLE"));

        dialog.findViewById(R.id.not_agreen).performClick();
        assertTrue(activity.isFinishing());
        // Refusing must leave the flag unset, so the next launch asks again.
        assertFalse(SPUtil.getInstance(activity).getPrefs().getBoolean("isAgressment", false));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SPUtil.getInstance(first).getPrefs().putBoolean("isAgressment", true);
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Only the first launch's dialog is counted, which shows that the later launch showed
        // none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Idling 1500 ms covers the same delay that applies after agreeing.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals(ToolsMainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
