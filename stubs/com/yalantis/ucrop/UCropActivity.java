package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen: shows the source picture with the largest frame of the asked
 * aspect ratio (dragged to move it when gestures are allowed). 裁剪 writes the framed part as a
 * JPEG to the output uri and returns that uri; 取消 returns nothing; a picture that cannot be read
 * or written returns UCrop.RESULT_ERROR with the error.
 */
public class UCropActivity extends Activity {

    private Bitmap source;
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The picture is decoded whole, as stored, with no downscaling and no turn for its EXIF
        // orientation, both of which uCrop's crop screen applies; nor is there uCrop's check that
        // an input and an output uri were given.
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            fail(e);
            return;
        }
        if (source == null) {
            fail(new IOException("not a picture: " + intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)));
            return;
        }
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        int[] gestures = intent.getIntArrayExtra(UCrop.EXTRA_ALLOWED_GESTURES);
        boolean movable = gestures == null || gestures[0] + gestures[1] + gestures[2] > 0;
        cropView = new CropView(this, source, ratioX > 0 && ratioY > 0 ? ratioX / ratioY : 0, movable,
                intent.getBooleanExtra(UCrop.EXTRA_SHOW_CROP_GRID, true));

        // Two plain buttons stand in for uCrop's toolbar crop action and its bottom tabs for
        // aspect ratio, rotation and scale.
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.END);
        buttons.addView(button("取消", v -> finish()));
        buttons.addView(button("裁剪", v -> crop()));
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.BLACK);
        screen.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.addView(buttons);
        setContentView(screen);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void crop() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Rect frame = cropView.frame;
        Bitmap cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
        try (OutputStream out = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail(e);
            return;
        }
        // Only the output uri comes back, whereas uCrop's result also carries the crop's aspect
        // ratio, size and offset.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }

    /** The picture fitted to the view, the frame (in picture pixels) lit and the rest dimmed. */
    static final class CropView extends View {
        final Rect frame = new Rect();
        private final Bitmap picture;
        private final boolean movable;
        private final boolean grid;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF shown = new RectF();
        private float lastX;
        private float lastY;

        CropView(Context context, Bitmap picture, float ratio, boolean movable, boolean grid) {
            super(context);
            this.picture = picture;
            this.movable = movable;
            this.grid = grid;
            int w = picture.getWidth(), h = picture.getHeight();
            if (ratio > 0) {
                if (w > h * ratio) w = Math.round(h * ratio); else h = Math.round(w / ratio);
            }
            frame.set(0, 0, w, h);
            frame.offset((picture.getWidth() - w) / 2, (picture.getHeight() - h) / 2);
        }

        private float scale() {
            return Math.min(getWidth() / (float) picture.getWidth(), getHeight() / (float) picture.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float s = scale();
            shown.set(0, 0, picture.getWidth() * s, picture.getHeight() * s);
            shown.offset((getWidth() - shown.width()) / 2, (getHeight() - shown.height()) / 2);
            canvas.drawBitmap(picture, null, shown, null);
            float l = shown.left + frame.left * s, t = shown.top + frame.top * s;
            float r = shown.left + frame.right * s, b = shown.top + frame.bottom * s;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(shown.left, shown.top, shown.right, t, paint);
            canvas.drawRect(shown.left, b, shown.right, shown.bottom, paint);
            canvas.drawRect(shown.left, t, l, b, paint);
            canvas.drawRect(r, t, shown.right, b, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(l, t, r, b, paint);
            if (grid) {
                for (int i = 1; i < 3; i++) {
                    canvas.drawLine(l + (r - l) * i / 3, t, l + (r - l) * i / 3, b, paint);
                    canvas.drawLine(l, t + (b - t) * i / 3, r, t + (b - t) * i / 3, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Dragging moves the frame over a picture that stays still, with no zoom or rotation,
            // whereas uCrop keeps its frame fixed and moves, scales and rotates the picture under
            // it.
            if (!movable) return false;
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                int dx = Math.round((event.getX() - lastX) / scale()), dy = Math.round((event.getY() - lastY) / scale());
                dx = Math.max(-frame.left, Math.min(picture.getWidth() - frame.right, dx));
                dy = Math.max(-frame.top, Math.min(picture.getHeight() - frame.bottom, dy));
                frame.offset(dx, dy);
                invalidate();
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }
}
