/*
 * Checks the tool list screen's navigation. Every entry must open a distinct screen declared in
 * the manifest, and each tool button must open its screen with the expected extras. The camera
 * button must ask for the camera permission and open the camera screen once granted, or show a
 * toast after a refusal. Each click's intent is taken with getNextStartedActivity, which removes
 * it, so each click is read once.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.BrowserActivity;
import com.soldanix.tool.toolsbox.CalculatorActivity;
import com.soldanix.tool.toolsbox.DrawActivity;
import com.soldanix.tool.toolsbox.ImageWaterActivity;
import com.soldanix.tool.toolsbox.QRCodeActivity;
import com.soldanix.tool.toolsbox.ScreenTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsMainActivityTest {

    private ToolsMainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ToolsMainActivity.class).setup().get();
    }

    /**
     * Clicks a view and returns the intent it started, or null when nothing was started.
     */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void everyEntryOpensADistinctDeclaredScreen() {
        // Clicks every child of the entries list. Each intent must resolve to a declared activity,
        // and the set keeps class names so that entries sharing a target count once.
        ViewGroup entries = activity.findViewById(R.id.entries);
        java.util.Set<String> screens = new java.util.HashSet<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertTrue(activity.getPackageManager().resolveActivity(opened, 0) != null);
            screens.add(screen(opened));
        }
        // Sixteen distinct target classes are expected; two entries opening the same class would
        // count as one.
        assertEquals(16, screens.size());
        assertTrue(screens.contains(MD5Activity.class.getName()));
        assertTrue(screens.contains(MyActivity.class.getName()));
    }

    @Test
    public void toolsPagesButtonsOpenTheirScreens() {
        assertEquals(ImageWaterActivity.class.getName(), screen(tap(R.id.image_water_button)));
        assertEquals(DrawActivity.class.getName(), screen(tap(R.id.draw_button)));
        assertEquals(ScreenTestActivity.class.getName(), screen(tap(R.id.screen_test_button)));
        assertEquals(QRCodeActivity.class.getName(), screen(tap(R.id.qr_code_button)));
        assertEquals(CalculatorActivity.class.getName(), screen(tap(R.id.calculator_button)));
        assertEquals(MultiFunctionActivity.class.getName(), screen(tap(R.id.light_button)));
        // The word count and license plate buttons both pass a page address in the extra keyed 网址.
        // Only the word count intent's target class is checked.
        Intent wordCount = tap(R.id.word_count_button);
        assertEquals(BrowserActivity.class.getName(), screen(wordCount));
        assertEquals("https://www.dute.org/word-count", wordCount.getStringExtra("网址"));
        assertEquals("https://www.dute.org/chepai", tap(R.id.license_plate_button).getStringExtra("网址"));
        // The eat button passes an asset page under the key the eat screen reads its URL from.
        assertEquals("file:///android_asset/game/jintianchishenme/index.html", tap(R.id.what_to_eat_button).getStringExtra(EatActivity.Companion.getUrlKey()));
    }

    @Test
    public void cameraAsksForThePermissionAndOpensOnceGranted() {
        activity.findViewById(R.id.camera_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 1 must match the code that is passed back to onRequestPermissionsResult
        // below.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // The grant is recorded on the shadow application first. The result is then delivered by
        // hand with the same request code and permission list.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SurfaceCameraActivity.class.getName(), screen(shadowOf(activity).getNextStartedActivity()));
        // With the permission now held, a new tap opens the camera screen straight away.
        assertEquals(SurfaceCameraActivity.class.getName(), screen(tap(R.id.camera_button)));
    }

    @Test
    public void aRefusedCameraShowsTheToastOnTheNextTap() {
        activity.findViewById(R.id.camera_button).performClick();
        // After a refusal, the toast is expected on the next tap rather than when the result
        // arrives. Only the toast's opening text is checked.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        activity.findViewById(R.id.camera_button).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("没有相机授权"));
    }
}
