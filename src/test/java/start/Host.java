/*
 * Sets up the process-wide pieces a screen relies on before it starts. These are a JuheStandIn
 * server wired in as the JVM's proxy, camera 0 registered in both Robolectric camera shadows, and
 * a lifecycle hook that reports each SurfaceView as created once its activity has resumed.
 * prepare() is synchronized and may be called repeatedly: the proxy setup runs once per JVM, the
 * camera2 entry is added only when missing, and the hook is registered once per Application.
 */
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
import java.util.Arrays;
import juhe.JuheStandIn;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/**
 * What the host gives the app before a screen starts: the launcher and the tests that need a
 * stand-in call prepare(). Each stand-in that a screen needs is started here.
 */
public final class Host {
    /**
     * The Application the surface hook was last registered on. Robolectric gives each test a new
     * Application, so a different value means the hook must be added again.
     */
    private static Application surfacesFor;

    private Host() {
    }

    /** The juhe stand-in; a back camera "0" with a flash for both camera APIs, zoomable to 30. */
    @SuppressWarnings("deprecation")
    public static synchronized void prepare() {
        startJuhe();
        Application app = RuntimeEnvironment.getApplication();
        CameraManager manager = app.getSystemService(CameraManager.class);
        try {
            // camera2 side, which the torch uses. Id "0" is added only when missing, so repeated
            // calls in one test keep a single entry.
            if (!Arrays.asList(manager.getCameraIdList()).contains("0")) {
                CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
                shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
                shadowOf(manager).addCamera("0", flash);
            }
        } catch (CameraAccessException e) {
            // The checked exception is rethrown unchecked, so prepare() needs no throws clause.
            throw new IllegalStateException(e);
        }
        // Legacy API side: camera 0 faces back, with its sensor turned 90 degrees. The camera
        // screen's tap-to-focus area mapping depends on this rotation.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
        // The zoom settings are written through an opened camera, which is released again so that
        // camera 0 is free for the screen to open.
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", "30");
        camera.setParameters(parameters);
        camera.release();
        // Without this check, a second prepare() in one test would add a second hook, and each
        // surface would be reported as created twice.
        if (surfacesFor != app) {
            surfacesFor = app;
            app.registerActivityLifecycleCallbacks(new SurfaceCallbacks());
        }
    }

    /** Reports each SurfaceView of a resumed activity created, as the host makes no surface. */
    private static final class SurfaceCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityPostResumed(@NonNull Activity activity) {
            // Runs after onResume, so SurfaceHolder callbacks added while the activity was created
            // and resumed are already registered.
            created(activity.getWindow().getDecorView());
        }

        /**
         * Walks the tree depth-first. For each SurfaceView, calls surfaceCreated on every callback
         * in the shadow's fake holder, passing the view's own holder.
         */
        private static void created(View view) {
            if (view instanceof SurfaceView) {
                for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) view).getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceCreated(((SurfaceView) view).getHolder());
                }
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    created(((ViewGroup) view).getChildAt(i));
                }
            }
        }

        /**
         * The remaining lifecycle steps need no action.
         */
        @Override public void onActivityCreated(@NonNull Activity a, Bundle b) { }
        @Override public void onActivityStarted(@NonNull Activity a) { }
        @Override public void onActivityResumed(@NonNull Activity a) { }
        @Override public void onActivityPaused(@NonNull Activity a) { }
        @Override public void onActivityStopped(@NonNull Activity a) { }
        @Override public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) { }
        @Override public void onActivityDestroyed(@NonNull Activity a) { }
    }

    /**
     * The juhe stand-in, as the JVM's http and https proxy. Once per JVM: a system property marks
     * it, as each Robolectric sandbox loads this class anew.
     */
    private static void startJuhe() {
        // The marker property is set last, so a start that fails leaves it unset and a later call
        // tries again.
        if (System.getProperty("juhe.standin.port") != null) {
            return;
        }
        try {
            JuheStandIn juhe = JuheStandIn.start();
            // Plain HTTP is routed to the server's http port and HTTPS to its tunnel port, both on
            // the local host.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(juhe.httpPort));
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(juhe.tunnelPort));
            // The JVM trust store becomes the server's PKCS12 store, so HTTPS connections through
            // the tunnel accept the certificates it presents.
            System.setProperty("javax.net.ssl.trustStore", juhe.trustStore.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", JuheStandIn.STORE_PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("juhe.standin.port", String.valueOf(juhe.httpPort));
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so the calling test stops at once.
            throw new IllegalStateException("the juhe stand-in did not start", e);
        }
    }
}
