/*
 * Finds a camera with a flash once, then switches its torch through CameraManager. SOS playback is
 * a Runnable on a main-looper Handler that walks the SOS table and reschedules itself, so starting
 * or stopping first removes the pending step; all state is static and shared by every caller.
 */
package util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Drives the camera torch: on and off at will, or flashing SOS on the main looper. init must run
 * first; without a camera that has a flash every call does nothing.
 */
public final class LightController {
    private static final String TAG = "LightController";
    /**
     * With 200 ms units, one SOS round is 34 units, 6.8 s.
     */
    private static final long UNIT_MS = 200;
    /** One SOS round in units, alternately on and off: ... --- ... and the pause after the word. */
    private static final int[] SOS = {1, 1, 1, 1, 1, 3, 3, 1, 3, 1, 3, 3, 1, 1, 1, 1, 1, 7};

    private static CameraManager cameraManager;
    private static String torchId;
    private static Handler handler;
    private static Runnable sosStep;

    private LightController() {
    }

    public static void init(Context context) {
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        // Cleared first so that a repeat init with no flash, or a failed camera query, leaves
        // torch calls as no-ops.
        torchId = null;
        try {
            for (String id : cameraManager.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    torchId = id;
                    return;
                }
            }
        } catch (CameraAccessException e) {
            Log.w(TAG, "no camera list", e);
        }
    }

    public static void setTorch(boolean on) {
        if (torchId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(torchId, on);
        } catch (CameraAccessException e) {
            Log.w(TAG, "torch not set", e);
        }
    }

    /** Flashes the given number of SOS rounds, then leaves the torch off. */
    public static void startSos(final int rounds) {
        if (sosStep != null) {
            handler.removeCallbacks(sosStep);
        }
        handler = new Handler(Looper.getMainLooper());
        sosStep = new Runnable() {
            private int index;

            @Override
            public void run() {
                // index counts steps across all rounds; zero rounds ends at the first step with
                // the torch off.
                if (index == SOS.length * rounds) {
                    setTorch(false);
                    sosStep = null;
                    return;
                }
                int unit = index % SOS.length;
                // Even table positions switch the light on, odd ones off; e.g. step 5 holds the
                // torch off for 3 units, 600 ms, between the letters.
                setTorch(unit % 2 == 0);
                index++;
                handler.postDelayed(this, SOS[unit] * UNIT_MS);
            }
        };
        // The first step runs at once on the caller's thread; later ones run on the main looper.
        sosStep.run();
    }

    public static void stopSos() {
        if (sosStep != null) {
            handler.removeCallbacks(sosStep);
            sosStep = null;
        }
        setTorch(false);
    }
}
