/*
 * Opens the Room database in onCreate and reloads all notes in every onResume, so changes made in
 * AddNotesActivity show on return. The query runs on a new thread and its list is handed to show
 * on the UI thread, which sets a fresh adapter and click listener from that same list.
 */
package com.soldanix.tool.toolsbox.new_;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.baoandroid.awsome.zengxbao.R;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.soldanix.tool.toolsbox.bean.AppDataBase;
import com.soldanix.tool.toolsbox.bean.NotesDbInfo;

import java.util.List;

import app.ui.adapter.NotesTagAdapter;
import ui.binding.TitleBarBinding;

/**
 * The notes: their titles in a tag cloud. A tapped title opens that note in AddNotesActivity; the
 * button opens an empty one. The cloud is read again whenever the screen comes back.
 */
public final class NotesActivity extends AppCompatActivity {
    private AppDataBase database;
    private TagCloudView tagCloud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        TitleBarBinding titleBar = TitleBarBinding.bind(findViewById(R.id.include_title));
        titleBar.title.setText("我的笔记");
        titleBar.back.setOnClickListener(view -> finish());
        // Built with the application context, so the database does not hold this activity.
        database = Room.databaseBuilder(getApplicationContext(), AppDataBase.class, "notes-location-db").build();
        tagCloud = findViewById(R.id.tag_cloud);
        // 0 is passed where a note's uid would go, for the empty note.
        findViewById(R.id.add_button).setOnClickListener(view -> AddNotesActivity.Companion.start(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Room refuses queries on the main thread.
        new Thread(() -> {
            List<NotesDbInfo> notes = database.getNotesInfo().getAll();
            runOnUiThread(() -> show(notes));
        }).start();
    }

    private void show(List<NotesDbInfo> notes) {
        tagCloud.setAdapter(new NotesTagAdapter(this, notes));
        // The listener captures this load's list, so a tapped position names the same note the
        // adapter shows.
        tagCloud.setOnTagClickListener((parent, view, position) -> AddNotesActivity.Companion.start(this, notes.get(position).getUid()));
    }
}
