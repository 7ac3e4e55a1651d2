/*
 * Drives DrawActivity under Robolectric with native graphics, so strokes are really rasterised and
 * pixels can be read back from the board's bitmap. Helpers send synthetic touch strokes, read
 * pixels and fire toolbar menu items; the tests cover the card buttons, the pen colour and size
 * dialogs, and the save flow with storage granted and refused. ScanningMediaScanner is installed
 * as a shadow, and its findText searches the view tree for a message.
 */
package com.soldanix.tool.toolsbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.utils.PremissDialog;
import com.soldanix.tool.toolsbox.view.PaletteView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ScanningMediaScanner.class)
public class DrawActivityTest {

    private DrawActivity activity;
    private PaletteView board;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(DrawActivity.class).setup().get();
        // Lets work posted during setup finish before the board is looked up.
        ShadowLooper.idleMainLooper();
        board = activity.findViewById(R.id.paletteView);
    }

    private void stroke(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // Down, one move at the midpoint, then up, all with the same timestamp.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    private int pixel(int x, int y) {
        return board.buildBitmap().getPixel(x, y);
    }

    private void menu(int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // Menu actions may post dialogs or work, so the looper is drained before the test looks at
        // them.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void strokesUndoRedoEraserAndClear() {
        stroke(20, 100, 200, 100);
        assertEquals(Color.BLACK, pixel(110, 100));
        // card1 makes the stroke's midpoint white again and card2 brings it back, so the stroke is
        // taken off and then put back.
        activity.findViewById(R.id.card1).performClick();
        assertEquals(Color.WHITE, pixel(110, 100));
        activity.findViewById(R.id.card2).performClick();
        assertEquals(Color.BLACK, pixel(110, 100));
        // After card4, a vertical stroke through (110,100) leaves that crossing white while the
        // earlier line at (40,100) stays black; card5 then whitens that point too.
        activity.findViewById(R.id.card4).performClick();
        stroke(110, 60, 110, 140);
        assertEquals(Color.WHITE, pixel(110, 100));
        assertEquals(Color.BLACK, pixel(40, 100));
        activity.findViewById(R.id.card5).performClick();
        assertEquals(Color.WHITE, pixel(40, 100));
    }

    @Test
    public void colourAndSizeDialogsChangeThePen() {
        menu(R.id.menu_pen_color);
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) colours.findViewById(R.id.textInputEditText)).setText("#FF0000");
        colours.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        menu(R.id.menu_pen_size);
        AlertDialog size = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) size.findViewById(R.id.discreteSeekBar)).setProgress(40);
        size.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        stroke(20, 100, 200, 100);
        assertEquals(Color.RED, pixel(110, 100));
        // Red 15 px off the line's centre but white at 25 px puts the drawn width for progress 40
        // between 30 and 50 px.
        assertEquals(Color.RED, pixel(110, 115));
        assertEquals(Color.WHITE, pixel(110, 125));
    }

    @Test
    public void savingWithStorageGrantedWritesThePictureAndAlerts() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stroke(20, 100, 200, 100);
        menu(R.id.menu_save);
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation instanceof PremissDialog);
        // Agreeing in the explanation dialog goes on to the save, since the permissions are
        // already granted.
        explanation.findViewById(R.id.protocol_agree).performClick();
        // Polls up to 200 × 50 ms, 10 s, for the success message, draining the main looper each
        // time so results posted to it get shown.
        for (int i = 0; i < 200 && ScanningMediaScanner.findText(activity.getWindow().getDecorView(), "保存成功") == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(ScanningMediaScanner.findText(activity.getWindow().getDecorView(), "保存成功"));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "工具箱/简易画板").listFiles();
        // Exactly one PNG must exist in the folder after one save.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The stroke sits at the same coordinates in the file as on the board.
        assertEquals(Color.BLACK, picture.getPixel(110, 100));
        assertEquals(Color.WHITE, picture.getPixel(110, 150));
    }

    @Test
    public void refusedStorageAsksForItAndTheExplanationIsShownOnce() {
        menu(R.id.menu_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_agree).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED for both requested permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        ShadowLooper.idleMainLooper();
        assertEquals("请您检查您的存储权限", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        menu(R.id.menu_save);
        // Across both saves only one PremissDialog was ever shown; the second save goes straight
        // to the denial toast.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PremissDialog).count());
        assertEquals("请您检查您的存储权限", ShadowToast.getTextOfLatestToast());
    }
}
