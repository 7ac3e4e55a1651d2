/*
 * Runs the camera screen on Robolectric's legacy Camera shadow. It checks that the preview starts,
 * that a two-finger spread raises the zoom, and that a tap shows the focus icon at that point and
 * requests autofocus on a matching sensor area. Touch events are built by touch(), which shares
 * downTime across one gesture and lets the looper run after each event.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import com.baoandroid.awsome.zengxbao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import start.Host;

@SuppressWarnings("deprecation")
@RunWith(RobolectricTestRunner.class)
public class SurfaceCameraActivityTest {
    /**
     * Shared by every event of one gesture, because each MotionEvent carries the down time of the
     * gesture's first touch.
     */
    private long downTime;

    /** Sends one touch event with a pointer at each given x, all at y 200. */
    private void touch(View view, int action, float... xs) {
        // Pointer ids follow array order, so the pointer given first keeps id 0 throughout a
        // gesture.
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = xs[i];
            at[i].y = 200;
        }
        // After dispatching, runs 20 ms of main looper time so posted work settles before the next
        // event.
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, xs.length, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    @Test
    public void previewRunsPinchZoomsAndTapFocusesThere() {
        // Host.prepare supplies camera 0 with zoom support and reports the SurfaceView as created;
        // the preview check below relies on both.
        Host.prepare();
        ActivityController<SurfaceCameraActivity> controller = Robolectric.buildActivity(SurfaceCameraActivity.class).setup();
        SurfaceCameraActivity activity = controller.get();
        SurfaceView surface = activity.findViewById(R.id.camera_surface);
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        ShadowCamera shadowCamera = shadowOf(camera);
        assertTrue(shadowCamera.isPreviewing());

        downTime = SystemClock.uptimeMillis();
        // Pinch: two pointers start 200 px apart (60 and 260) and spread to 300 px apart (10 and
        // 310). The assertion below expects this to raise the zoom one step, from 0 to 1.
        touch(surface, MotionEvent.ACTION_DOWN, 60);
        touch(surface, MotionEvent.ACTION_POINTER_2_DOWN, 60, 260);
        touch(surface, MotionEvent.ACTION_MOVE, 40, 280);
        touch(surface, MotionEvent.ACTION_MOVE, 10, 310);
        touch(surface, MotionEvent.ACTION_POINTER_2_UP, 10, 310);
        touch(surface, MotionEvent.ACTION_UP, 10);
        assertEquals(1, camera.getParameters().getZoom());

        // Advances one second and takes a new downTime, so the tap starts a gesture of its own.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        downTime = SystemClock.uptimeMillis();
        touch(surface, MotionEvent.ACTION_DOWN, 100);
        touch(surface, MotionEvent.ACTION_UP, 100);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        ImageView focus = activity.findViewById(R.id.focus_view);
        assertEquals(View.VISIBLE, focus.getVisibility());
        // The focus icon is centred on the tap: its left edge sits half its width to the left of x
        // 100.
        assertEquals(100 - focus.getLayoutParams().width / 2f, focus.getTranslationX(), 0.01f);
        assertTrue(shadowCamera.hasRequestedAutoFocus());
        // The sensor is turned 90 degrees: the screen's top is its left, the screen's left its bottom.
        Rect area = camera.getParameters().getFocusAreas().get(0).rect;
        // Focus areas use -1000..1000 on each axis. Screen y maps to area x, and screen x maps to
        // area y inverted. For a 400 by 800 px surface, the tap at (100, 200) gives cx -500 and cy
        // 500, so the expected area is (-600, 400, -400, 600).
        int cx = Math.round(2000f * 200 / surface.getHeight() - 1000);
        int cy = Math.round(1000 - 2000f * 100 / surface.getWidth());
        assertEquals(new Rect(cx - 100, cy - 100, cx + 100, cy + 100), area);

        // A successful focus result swaps in the success icon, and the icon is hidden again within
        // a second.
        shadowCamera.invokeAutoFocusCallback(true, camera);
        assertEquals(R.drawable.ic_focus_succeed, shadowOf(focus.getDrawable()).getCreatedFromResId());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, focus.getVisibility());

        // Pausing the activity releases the camera.
        controller.pause();
        assertTrue(shadowCamera.isReleased());
        activity.findViewById(R.id.camera_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
