/*
 * Drives the android.hardware.Camera API onto a SurfaceView. The preview needs both an open camera
 * (onResume) and a live surface (surfaceCreated), which may arrive in either order, so both call
 * startPreview and only the later one starts it. The touch listener turns gestures into onScale
 * and onSingleTap, which change zoom and focus through camera parameters and return early while no
 * camera is open.
 */
package com.soldanix.tool.toolsbox.largeread.activity;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.camera.view.CameraXPreviewViewTouchListener;
import com.soldanix.tool.toolsbox.camera.view.FocusImageView;

import java.io.IOException;
import java.util.Collections;

/**
 * The magnifier: the back camera's preview. A pinch zooms, a tap focuses there and shows the focus
 * image, back closes. The camera is held from onResume to onPause.
 */
@SuppressWarnings("deprecation")
public class SurfaceCameraActivity extends AppCompatActivity implements SurfaceHolder.Callback,
        CameraXPreviewViewTouchListener.GestureCallback {
    private static final String TAG = "SurfaceCamera";
    /** Half the side of the focus area, in the camera's -1000..1000 coordinates. */
    private static final int FOCUS_HALF = 100;

    private SurfaceView surfaceView;
    private FocusImageView focusView;
    private Camera camera;
    /**
     * The back sensor's orientation in degrees; it turns the preview and also maps taps back to
     * sensor coordinates in focusArea.
     */
    private int displayOrientation;
    private boolean surfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surface_camera);
        surfaceView = findViewById(R.id.camera_surface);
        focusView = findViewById(R.id.focus_view);
        findViewById(R.id.camera_back).setOnClickListener(v -> finish());
        surfaceView.getHolder().addCallback(this);
        CameraXPreviewViewTouchListener touchListener = new CameraXPreviewViewTouchListener(this);
        touchListener.setCallback(this);
        surfaceView.setOnTouchListener(touchListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Opens the first back-facing camera only; on a device without one, camera stays null and
        // the preview and gestures do nothing.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open(id);
                // The screen stays portrait, so the preview turns by the sensor's orientation.
                displayOrientation = info.orientation;
                camera.setDisplayOrientation(displayOrientation);
                startPreview();
                return;
            }
        }
    }

    @Override
    protected void onPause() {
        // Released on every pause, so the device camera is free while this screen is hidden;
        // onResume opens it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        // Whichever of onResume and surfaceCreated comes first returns here; the later one gets
        // through.
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            Log.w(TAG, "no preview display", e);
            return;
        }
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // Only the preview stops and the camera stays open; a new surface brings surfaceCreated,
        // which starts the preview again.
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Each scale step zooms one level in or out. */
    @Override
    public void onScale(float factor) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // One zoom level per callback whatever the factor's size: 1.3 gives +1, 0.8 gives -1,
        // exactly 1 gives no change.
        int zoom = parameters.getZoom() + (factor > 1 ? 1 : factor < 1 ? -1 : 0);
        // Out-of-range levels are dropped rather than clamped, so at level 0 a shrinking pinch
        // does nothing.
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    @Override
    public void onSingleTap(float x, float y) {
        if (camera == null) {
            return;
        }
        // The focus image starts before the parameters change, so it shows even on cameras without
        // focus areas.
        focusView.startFocus(x, y);
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(focusArea(x, y), 1000)));
            camera.setParameters(parameters);
        }
        camera.autoFocus((success, c) -> {
            if (success) {
                focusView.onFocusSuccess();
            } else {
                focusView.onFocusFailed();
            }
        });
    }

    /** Maps a point of the preview view to a square of the camera's -1000..1000 coordinates. */
    private Rect focusArea(float x, float y) {
        // Built as sensor to view: rotate by the orientation, scale 2000 units to the view's size,
        // move the origin to the view's centre; the inverse then maps a tap into sensor units.
        Matrix toView = new Matrix();
        toView.postRotate(displayOrientation);
        toView.postScale(surfaceView.getWidth() / 2000f, surfaceView.getHeight() / 2000f);
        toView.postTranslate(surfaceView.getWidth() / 2f, surfaceView.getHeight() / 2f);
        Matrix toCamera = new Matrix();
        toView.invert(toCamera);
        float[] point = {x, y};
        toCamera.mapPoints(point);
        // Clamped to -900..900 so the square stays in range. Example: a 1080×1920 view,
        // orientation 90, tap (1080, 960) maps to (0, -1000), so cy becomes -900 and the square
        // spans y -1000..-800.
        int cx = Math.max(-1000 + FOCUS_HALF, Math.min(1000 - FOCUS_HALF, Math.round(point[0])));
        int cy = Math.max(-1000 + FOCUS_HALF, Math.min(1000 - FOCUS_HALF, Math.round(point[1])));
        return new Rect(cx - FOCUS_HALF, cy - FOCUS_HALF, cx + FOCUS_HALF, cy + FOCUS_HALF);
    }

    @Override
    public void onDoubleTap(float x, float y) {
    }

    @Override
    public void onLongPress(float x, float y) {
    }
}
