/*
 * Tests RecognizeTipsDialog in both modes on a bare activity. The result list shows each result's
 * similarity, name and description and hides the copy control. Text mode copies the recognised
 * lines to the clipboard. Inputs are parsed from JSON with Gson into the beans the dialog takes,
 * and image paths point to files that don't exist.
 */
package com.soldanix.tool.toolsbox.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baoandroid.awsome.zengxbao.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soldanix.tool.toolsbox.bean.DiscernInfoBean;
import com.soldanix.tool.toolsbox.bean.WordInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RecognizeTipsDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A row's score, name and description, "-" for a hidden one. */
    private static String row(View row) {
        // Builds a string like "相似度：0.92|月季|蔷薇科植物|", with a trailing bar and "-" standing in for
        // any field that is not VISIBLE.
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.item_score, R.id.item_name, R.id.item_desc}) {
            TextView view = row.findViewById(id);
            shown.append(view.getVisibility() == View.VISIBLE ? view.getText() : "-").append('|');
        }
        return shown.toString();
    }

    @Test
    public void listsResultsWithSimilarityAndHidesAnEmptyDescription() {
        ArrayList<DiscernInfoBean> results = new Gson().fromJson(
                "[{\"score\":\"0.92\",\"name\":\"月季\",\"baike_info\":{\"description\":\"蔷薇科植物\"}},"
                        + "{\"score\":\"0.05\",\"name\":\"玫瑰\",\"baike_info\":{\"description\":\"\"}}]",
                new TypeToken<ArrayList<DiscernInfoBean>>() { }.getType());
        RecognizeTipsDialog dialog = new RecognizeTipsDialog(activity);
        // The dialog is shown before its content is set, and the looper is idled so the list lays
        // out its rows.
        dialog.show();
        dialog.showDiscernList(results, "/nonexistent/flower.jpg");
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.findViewById(R.id.dialog_discern_list);
        assertEquals(2, list.getChildCount());
        assertEquals("相似度：0.92|月季|蔷薇科植物|", row(list.getChildAt(0)));
        // The empty description must hide its view instead of showing blank text, so the third
        // field reads "-".
        assertEquals("相似度：0.05|玫瑰|-|", row(list.getChildAt(1)));
        assertEquals(View.GONE, dialog.findViewById(R.id.copy_tv).getVisibility());
    }

    @Test
    public void textModeCopiesTheLinesToTheClipboard() {
        WordInfoBean words = new Gson().fromJson("{\"words_result\":[{\"words\":\"ab\"},{\"words\":\"cd\"}]}", WordInfoBean.class);
        RecognizeTipsDialog dialog = new RecognizeTipsDialog(activity);
        dialog.show();
        dialog.showWords(words, "/nonexistent/page.jpg");
        dialog.findViewById(R.id.copy_tv).performClick();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each line ends with its own newline, including the last: "ab" and "cd" become
        // "ab\ncd\n".
        assertEquals("ab\ncd\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
