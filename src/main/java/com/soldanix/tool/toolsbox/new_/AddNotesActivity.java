/*
 * Creates or edits one note stored in a Room database. onCreate inflates the binding and then
 * calls setupViews, which builds the database and reads the "keyId" extra. When that id is
 * positive, setupViews switches to edit mode and loads the note on a worker thread into
 * currentNote and the title and content fields. Save checks both fields, builds a NotesDbInfo and
 * writes it on a worker thread, updating or inserting depending on noteId. Delete removes
 * currentNote on a worker thread and then closes the screen on the UI thread; Companion.start is
 * how callers pass the id in.
 */
package com.soldanix.tool.toolsbox.new_;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.soldanix.tool.toolsbox.bean.AppDataBase;
import com.soldanix.tool.toolsbox.bean.NotesDbInfo;
import com.soldanix.tool.toolsbox.bean.NotesInfoDao;

import databinding.ActivityAddNotesBinding;

public final class AddNotesActivity extends AppCompatActivity {
   /**
    * Static holder, so callers write AddNotesActivity.Companion.start(context, id).
    */
   public static final Companion Companion = new Companion();
   private ActivityAddNotesBinding binding;
   private AppDataBase database;
   /**
    * Set by loadNote; in create mode it stays null, and deleteNote then does nothing at all.
    */
   private NotesDbInfo currentNote;
   /**
    * Zero means a new note; a positive value is the uid being edited, and saveNote uses it to
    * choose update over insert.
    */
   private long noteId;

   private final void setupViews() {
      AddNotesActivity activity = this;
      // Each time the screen opens, a new database instance is built on the same named database
      // file.
      this.database = Room.databaseBuilder(activity.getApplicationContext(), AppDataBase.class, "notes-location-db")
         .build();
      // The field's current value (0 by default) is the fallback, so a missing extra leaves the
      // screen in create mode.
      this.noteId = activity.getIntent().getLongExtra("keyId", this.noteId);
      // An existing note is being edited: switch to edit mode and load it
      if (this.noteId > 0L) {
         this.binding.saveButton.setText("修改笔记");
         this.binding.deleteButton.setVisibility(View.VISIBLE);
         (new Thread(() -> loadNote(activity))).start();
      }

      // Local copy that the click lambdas capture.
      ActivityAddNotesBinding binding = this.binding;
      if (binding != null) {
         binding.backButton.setOnClickListener(view -> onBackClick(activity, view));
         binding.deleteButton.setOnClickListener(view -> onDeleteClick(binding, activity, view));
         binding.saveButton.setOnClickListener(view -> onSaveClick(binding, activity, view));
      }

   }

   private static final void onBackClick(AddNotesActivity activity, View view) {
      activity.finish();
   }

   private static final void onDeleteClick(ActivityAddNotesBinding binding, AddNotesActivity activity, View view) {
      (new Thread(() -> deleteNote(binding, activity))).start();
   }

   /**
    * Runs on the worker thread started by onDeleteClick, because Room rejects main-thread queries
    * unless the builder allows them.
    */
   private static final void deleteNote(ActivityAddNotesBinding binding, AddNotesActivity activity) {
      if (activity.currentNote != null) {
         NotesInfoDao notesInfo = activity.database == null ? null : activity.database.getNotesInfo();
         if (notesInfo != null) {
            NotesDbInfo note = activity.currentNote;
            notesInfo.deleteNotes(note);
         }

         // Reached whenever currentNote is set, even if no DAO was available, so the screen still
         // closes.
         activity.runOnUiThread(() -> onDeleteFinished(activity));
      }

   }

   private static final void onDeleteFinished(AddNotesActivity activity) {
      Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
      activity.finish();
   }

   private static final void onSaveClick(ActivityAddNotesBinding binding, AddNotesActivity activity, View view) {
      // The title is checked first, so with both fields empty only the title prompt appears.
      if (TextUtils.isEmpty(binding.titleEdit.getText().toString())) {
         Toast.makeText(activity, "请输入标题", Toast.LENGTH_SHORT).show();
      } else if (TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
         Toast.makeText(activity, "请输入笔记内容", Toast.LENGTH_SHORT).show();
      } else {
         NotesDbInfo noteInfo = new NotesDbInfo();
         noteInfo.setNotesTitle(binding.titleEdit.getText().toString());
         noteInfo.setNotesContent(binding.contentEdit.getText().toString());
         // When editing note 42, the uid stays 42 so updateNotes targets the same row; a new note
         // takes the current time in milliseconds as its uid.
         noteInfo.setUid(activity.noteId > 0L ? activity.noteId : System.currentTimeMillis());
         (new Thread(() -> saveNote(binding, activity, noteInfo))).start();
         // The toast and finish run right after the thread starts, without waiting for the write
         // to complete.
         Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
         activity.finish();
      }
   }

   /**
    * The branch depends on noteId, the same test onSaveClick used for the uid, so an update always
    * carries the existing uid.
    */
   private static final void saveNote(ActivityAddNotesBinding binding, AddNotesActivity activity, NotesDbInfo noteInfo) {
      NotesInfoDao notesInfo;
      if (activity.noteId > 0L) {
         notesInfo = activity.database == null ? null : activity.database.getNotesInfo();
         if (notesInfo != null) {
            notesInfo.updateNotes(noteInfo);
         }
      } else {
         notesInfo = activity.database == null ? null : activity.database.getNotesInfo();
         if (notesInfo != null) {
            notesInfo.insertNotes(noteInfo);
         }
      }

   }

   private static final void loadNote(AddNotesActivity activity) {
      NotesInfoDao notesInfo = activity.database == null ? null : activity.database.getNotesInfo();
      // This query runs on the worker thread started in setupViews.
      NotesDbInfo note = notesInfo.getInfoForKey(activity.noteId);
      activity.currentNote = note;
      // The fields are views: they are filled on the UI thread, not on this worker.
      activity.runOnUiThread(() -> {
      EditText editText = activity.binding == null ? null : activity.binding.titleEdit;
      if (editText != null) {
         String title;
         if (note == null) {
            title = null;
         } else {
            title = note.getNotesTitle();
         }

         editText.setText(title);
      }

      editText = activity.binding == null ? null : activity.binding.contentEdit;
      if (editText != null) {
         NotesDbInfo info = activity.currentNote;
         String content;
         if (info == null) {
            content = null;
         } else {
            content = info.getNotesContent();
         }

         editText.setText(content);
      }
      });
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.binding = ActivityAddNotesBinding.inflate(this.getLayoutInflater());
      this.setContentView(this.binding == null ? null : this.binding.getRoot());
      // Must come after the binding is set, because setupViews writes to its buttons and registers
      // listeners on them.
      this.setupViews();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Puts the id under "keyId", which setupViews reads back; an id of 0 or less opens an empty
       * note.
       */
      public final void start(Context context, long id) {
         Intent intent = new Intent(context, AddNotesActivity.class);
         intent.putExtra("keyId", id);
         context.startActivity(intent);
      }
   }
}
