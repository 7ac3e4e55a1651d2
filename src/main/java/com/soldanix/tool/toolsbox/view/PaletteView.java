/*
 * Keeps every stroke as a Path with its own Paint and renders them into an off-screen bitmap the
 * size of the view, which onDraw only copies. While the finger moves, each new segment is drawn
 * straight into the bitmap; undo, redo, clear and a resize erase it and replay all strokes. Eraser
 * strokes clear that bitmap to transparent, so the view's background shows through.
 */
package com.soldanix.tool.toolsbox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing board: each touch from down to up is a stroke in the pen's colour and size, or, in
 * eraser mode, a stroke that clears what it covers. Strokes can be undone and redone one by one.
 */
public class PaletteView extends View {

    public enum Mode { DRAW, ERASER }

    private static final class Stroke {
        final Path path = new Path();
        /**
         * Settings are fixed when the stroke starts, so changing pen or mode later leaves drawn
         * strokes as they were, replays included.
         */
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Strokes taken back by undo, the latest last; a new stroke empties it, so redo only follows
     * undo.
     */
    private final List<Stroke> undone = new ArrayList<>();
    private Mode mode = Mode.DRAW;
    private int penColor = Color.BLACK;
    private float penSize = 6;
    private final float eraserSize;
    private Stroke current;
    private float lastX;
    private float lastY;
    private Bitmap buffer;
    private Canvas bufferCanvas;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 20 dp in pixels, e.g. 60 px at density 3, whereas the pen size is taken in raw pixels.
        eraserSize = 20 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /** The pen's stroke width in pixels. */
    public void setPenRawSize(int size) {
        penSize = size;
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Undo then redo puts the stroke back at the end of the list, where it was.
            undone.add(strokes.remove(strokes.size() - 1));
            redraw();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            redraw();
        }
    }

    public void clear() {
        strokes.clear();
        undone.clear();
        redraw();
    }

    /** What the board shows, its background included. */
    public Bitmap buildBitmap() {
        // At least 1 × 1, since a bitmap cannot have a zero side, as before the first layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw() paints the background before onDraw, so erased parts come out as the background
        // here.
        draw(new Canvas(bitmap));
        return bitmap;
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (mode == Mode.ERASER) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(penSize);
            paint.setColor(penColor);
        }
        return paint;
    }

    private void redraw() {
        if (buffer != null) {
            // Replays in order, so later strokes and eraser strokes cover earlier ones just as
            // they first did.
            buffer.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : strokes) bufferCanvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new empty bitmap for each real size; the replay refills it with the strokes at
            // their old coordinates.
            buffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
            redraw();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (buffer != null) canvas.drawBitmap(buffer, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                strokes.add(current);
                undone.clear();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current == null) return false;
                current.path.lineTo(x, y);
                // Only the new segment from the last point is painted; the whole path is kept for
                // replays. On the first move, lastX and lastY still hold the down point.
                if (bufferCanvas != null) bufferCanvas.drawLine(lastX, lastY, x, y, current.paint);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) current = null;
                invalidate();
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
