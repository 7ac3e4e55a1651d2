/*
 * Turns raw touch events on a view into four callback calls: single tap, double tap and long press
 * with the touch coordinates, and a pinch scale factor. onTouch feeds every event to a
 * ScaleGestureDetector first, and to a GestureDetector only while no pinch is running. The two
 * anonymous listeners forward what the detectors recognise to the one GestureCallback held in a
 * field. The callback can be set or replaced at any time after construction; while it is null,
 * gestures are still consumed but reported nowhere.
 */
package com.soldanix.tool.toolsbox.camera.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CameraXPreviewViewTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private GestureCallback callback;
    /**
     * Each scale step reports the ratio of the current finger span to the previous one, e.g. 1.1
     * when the fingers moved 10% further apart since the last event. A receiver that zooms must
     * multiply these factors rather than treat each as an absolute zoom. Returning true makes the
     * detector take the current span as the new base.
     */
    private ScaleGestureDetector.OnScaleGestureListener scaleListener=new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
          Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
          float scaleFactor = scaleGestureDetector.getScaleFactor();
          if (CameraXPreviewViewTouchListener.this.callback != null) {
            CameraXPreviewViewTouchListener.GestureCallback gestureCallback = CameraXPreviewViewTouchListener.this.callback;
            Intrinsics.checkNotNull(gestureCallback);
            gestureCallback.onScale(scaleFactor);
          }
          return true;
        }
    };
    /**
     * Built as a field initializer, so it already exists when the constructor hands it to the
     * GestureDetector.
     */
    private GestureDetector.SimpleOnGestureListener gestureListener=new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
          Intrinsics.checkNotNullParameter(e, "e");
          if (CameraXPreviewViewTouchListener.this.callback != null) {
            CameraXPreviewViewTouchListener.GestureCallback gestureCallback = CameraXPreviewViewTouchListener.this.callback;
            Intrinsics.checkNotNull(gestureCallback);
            gestureCallback.onDoubleTap(e.getX(), e.getY());
          }
          return true;
        }
        @Override
        public  boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          Intrinsics.checkNotNullParameter(e1, "e1");
          Intrinsics.checkNotNullParameter(e2, "e2");
          return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
          Intrinsics.checkNotNullParameter(e, "e");
          if (CameraXPreviewViewTouchListener.this.callback != null) {
            CameraXPreviewViewTouchListener.GestureCallback gestureCallback = CameraXPreviewViewTouchListener.this.callback;
            Intrinsics.checkNotNull(gestureCallback);
            gestureCallback.onLongPress(e.getX(), e.getY());
          }
        }
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
          Intrinsics.checkNotNullParameter(e, "e");
          if (CameraXPreviewViewTouchListener.this.callback != null) {
            CameraXPreviewViewTouchListener.GestureCallback gestureCallback = CameraXPreviewViewTouchListener.this.callback;
            Intrinsics.checkNotNull(gestureCallback);
            gestureCallback.onSingleTap(e.getX(), e.getY());
          }
          return true;
        }
    };

    public interface GestureCallback {
        void onLongPress(float x, float y);

        void onDoubleTap(float x, float y);

        void onSingleTap(float x, float y);

        void onScale(float factor);
    };

    /**
     * Both detectors use the context to read system touch thresholds such as touch slop and
     * double-tap timing.
     */
    public CameraXPreviewViewTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, gestureListener);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public final void setCallback(GestureCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // other gestures are only detected while no scale gesture is running
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Returning true claims the whole touch stream, including ACTION_DOWN, which must be
        // accepted for the later move and up events the detectors need to arrive; it also keeps
        // the view's own touch handling from seeing these events.
        return true;
    }
}
