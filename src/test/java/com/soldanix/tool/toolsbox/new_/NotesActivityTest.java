/*
 * Checks the notes flow end to end. A note saved from the editor appears as a tag in the list
 * screen's cloud; the tag reopens it filled in; saving again updates the same row; deleting
 * removes it. The test reads the rows directly through the DAO. Since database work can finish
 * after the click, every result is awaited with waitFor, which keeps the main looper running until
 * the condition holds.
 */
package com.soldanix.tool.toolsbox.new_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.room.Room;

import com.baoandroid.awsome.zengxbao.R;
import com.soldanix.tool.toolsbox.bean.AppDataBase;
import com.soldanix.tool.toolsbox.bean.NotesDbInfo;
import com.soldanix.tool.toolsbox.bean.NotesInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NotesActivityTest {

    /**
     * Opens the Room database by name on the test application, allowing main-thread queries so the
     * test can read rows directly. The assertions rely on the screens writing to a database of the
     * same name.
     */
    private final NotesInfoDao dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class, "notes-location-db")
            .allowMainThreadQueries().build().getNotesInfo();

    @Test
    public void aSavedNoteShowsInTheCloudOpensFilledInSavesBackAndDeletes() {
        ActivityController<NotesActivity> notes = Robolectric.buildActivity(NotesActivity.class).setup();
        notes.get().findViewById(R.id.add_button).performClick();
        AddNotesActivity add = open(notes);
        type(add, "购物", "牛奶");
        add.findViewById(R.id.save_button).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The row may be written after the click returns, so the count is polled rather than
        // checked at once.
        waitFor(() -> dao.getAll().size() == 1);

        // Pausing and resuming the list screen is what makes it read the notes again; the cloud
        // then shows the saved title.
        notes.pause().resume();
        ViewGroup cloud = notes.get().findViewById(R.id.tag_cloud);
        waitFor(() -> cloud.getChildCount() == 1);
        assertEquals("购物", ((TextView) cloud.getChildAt(0)).getText().toString());

        cloud.getChildAt(0).performClick();
        // The editor fills its fields after it starts, so the content is awaited before it is
        // edited.
        AddNotesActivity edit = open(notes);
        EditText content = edit.findViewById(R.id.content_edit);
        waitFor(() -> content.getText().toString().equals("牛奶"));
        assertEquals("购物", ((EditText) edit.findViewById(R.id.title_edit)).getText().toString());
        content.setText("面包");
        edit.findViewById(R.id.save_button).performClick();
        waitFor(() -> dao.getAll().get(0).getNotesContent().equals("面包"));
        // Saving an opened note updates its row instead of adding a second one.
        assertEquals(1, dao.getAll().size());

        cloud.getChildAt(0).performClick();
        AddNotesActivity delete = open(notes);
        waitFor(() -> ((EditText) delete.findViewById(R.id.content_edit)).length() > 0);
        delete.findViewById(R.id.delete_button).performClick();
        waitFor(() -> dao.getAll().isEmpty());
        // Deleting removes the row and then closes the editor.
        waitFor(delete::isFinishing);
    }

    @Test
    public void anEmptyTitleSavesNothing() {
        AddNotesActivity add = Robolectric.buildActivity(AddNotesActivity.class).setup().get();
        type(add, "", "牛奶");
        add.findViewById(R.id.save_button).performClick();
        // An empty title is refused with a toast, and no row is written.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        List<NotesDbInfo> all = dao.getAll();
        assertTrue(all.isEmpty());
    }

    /**
     * Builds the editor from the intent the list screen started. Each call removes that intent, so
     * every click on the list needs its own open.
     */
    private static AddNotesActivity open(ActivityController<NotesActivity> notes) {
        Intent intent = shadowOf(notes.get()).getNextStartedActivity();
        return Robolectric.buildActivity(AddNotesActivity.class, intent).setup().get();
    }

    private static void type(AddNotesActivity activity, String title, String content) {
        ((EditText) activity.findViewById(R.id.title_edit)).setText(title);
        ((EditText) activity.findViewById(R.id.content_edit)).setText(content);
    }

    /**
     * Polls for up to ten seconds of wall time, running main looper tasks and yielding so
     * background threads can progress. On timeout the assertion fails with "timed out".
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }
}
