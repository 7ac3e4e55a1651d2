package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the host gives the app before a screen starts: the launcher and the tests that need a
 * stand-in call prepare(). Each stand-in that a screen needs is started here.
 */
public final class Host {
    private static Application surfacesFor;

    private Host() {
    }

    public static void prepare() {
        prepareCamera();
    }

    /**
     * A back camera "0" with a flash for both camera APIs, zoomable to 30. The host's SurfaceView
     * makes no surface, so a resumed activity's surfaces are reported created, and destroyed when
     * it stops.
     */
    @SuppressWarnings("deprecation")
    private static void prepareCamera() {
        Application app = RuntimeEnvironment.getApplication();
        CameraManager manager = app.getSystemService(CameraManager.class);
        try {
            if (!Arrays.asList(manager.getCameraIdList()).contains("0")) {
                CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
                shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
                shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
                shadowOf(manager).addCamera("0", characteristics);
            }
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        camera.setParameters(parameters);
        camera.release();
        if (surfacesFor != app) {
            surfacesFor = app;
            app.registerActivityLifecycleCallbacks(new SurfaceCallbacks());
        }
    }

    private static final class SurfaceCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostResumed(@NonNull Activity activity) {
            for (SurfaceView view : surfaceViews(activity.getWindow().getDecorView())) {
                SurfaceHolder holder = view.getHolder();
                for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceCreated(holder);
                }
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            for (SurfaceView view : surfaceViews(activity.getWindow().getDecorView())) {
                for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceDestroyed(view.getHolder());
                }
            }
        }

        private static List<SurfaceView> surfaceViews(View view) {
            List<SurfaceView> found = new ArrayList<>();
            if (view instanceof SurfaceView) {
                found.add((SurfaceView) view);
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    found.addAll(surfaceViews(((ViewGroup) view).getChildAt(i)));
                }
            }
            return found;
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
