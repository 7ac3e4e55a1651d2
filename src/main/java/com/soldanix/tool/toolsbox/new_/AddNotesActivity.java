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

/**
 * Screen for creating or editing one note. A positive "keyId" extra selects edit mode; otherwise a
 * new note is created.
 */
public final class AddNotesActivity extends AppCompatActivity {
   public static final Companion Companion = new Companion();
   private ActivityAddNotesBinding binding;
   private AppDataBase database;
   private NotesDbInfo currentNote;
   /**
    * Zero means a new note. A positive value is the uid of the note being edited, and it also
    * decides update versus insert on save.
    */
   private long noteId;

   private final void setupViews() {
      AddNotesActivity activity = this;
      // All DAO calls below run on worker threads, because Room rejects queries on the main thread
      // unless told otherwise.
      this.database = Room.databaseBuilder(activity.getApplicationContext(), AppDataBase.class, "notes-location-db")
         .build();
      // The current noteId (0) is passed as the default, so a missing extra keeps create mode.
      this.noteId = activity.getIntent().getLongExtra("keyId", this.noteId);
      // An existing note is being edited: switch to edit mode and load it
      if (this.noteId > 0L) {
         this.binding.saveButton.setText("修改笔记");
         this.binding.deleteButton.setVisibility(View.VISIBLE);
         (new Thread(() -> loadNote(activity))).start();
      }

      ActivityAddNotesBinding binding = this.binding;
      if (binding != null) {
         binding.backButton.setOnClickListener(view -> onBackClick(activity, view));
         binding.deleteButton.setOnClickListener(view -> onDeleteClick(binding, activity, view));
         binding.saveButton.setOnClickListener(view -> onSaveClick(binding, activity, view));
      }

   }

   private static final void onBackClick(AddNotesActivity this$0, View it) {
      this$0.finish();
   }

   private static final void onDeleteClick(ActivityAddNotesBinding $this_apply, AddNotesActivity this$0, View it) {
      (new Thread(() -> deleteNote($this_apply, this$0))).start();
   }

   /**
    * Does nothing unless a note was loaded, so in create mode a delete neither removes a row nor
    * closes the screen.
    */
   private static final void deleteNote(ActivityAddNotesBinding $this_apply, AddNotesActivity this$0) {
      if (this$0.currentNote != null) {
         NotesInfoDao notesInfo = this$0.database == null ? null : this$0.database.getNotesInfo();
         if (notesInfo != null) {
            NotesDbInfo note = this$0.currentNote;
            notesInfo.deleteNotes(note);
         }

         // The toast and finish need the UI thread, so control hops back from the worker.
         this$0.runOnUiThread(() -> onDeleteFinished(this$0));
      }

   }

   private static final void onDeleteFinished(AddNotesActivity this$0) {
      Toast.makeText(this$0, "删除成功", Toast.LENGTH_SHORT).show();
      this$0.finish();
   }

   /**
    * Title and content must both be non-empty. Each missing field shows its own prompt and nothing
    * is saved.
    */
   private static final void onSaveClick(ActivityAddNotesBinding $this_apply, AddNotesActivity this$0, View it) {
      if (TextUtils.isEmpty($this_apply.titleEdit.getText().toString())) {
         Toast.makeText(this$0, "请输入标题", Toast.LENGTH_SHORT).show();
      } else if (TextUtils.isEmpty($this_apply.contentEdit.getText().toString())) {
         Toast.makeText(this$0, "请输入笔记内容", Toast.LENGTH_SHORT).show();
      } else {
         NotesDbInfo noteInfo = new NotesDbInfo();
         noteInfo.setNotesTitle($this_apply.titleEdit.getText().toString());
         noteInfo.setNotesContent($this_apply.contentEdit.getText().toString());
         // Editing reuses the existing uid so the update targets the same row. A new note takes
         // the current time in milliseconds as its key.
         noteInfo.setUid(this$0.noteId > 0L ? this$0.noteId : System.currentTimeMillis());
         (new Thread(() -> saveNote($this_apply, this$0, noteInfo))).start();
         Toast.makeText(this$0, "保存成功", Toast.LENGTH_SHORT).show();
         this$0.finish();
      }
   }

   /**
    * Picks update or insert with the same noteId test that chose the uid, so the two stay
    * consistent.
    */
   private static final void saveNote(ActivityAddNotesBinding $this_apply, AddNotesActivity this$0, NotesDbInfo $noteInfo) {
      NotesInfoDao notesInfo;
      if (this$0.noteId > 0L) {
         notesInfo = this$0.database == null ? null : this$0.database.getNotesInfo();
         if (notesInfo != null) {
            notesInfo.updateNotes($noteInfo);
         }
      } else {
         notesInfo = this$0.database == null ? null : this$0.database.getNotesInfo();
         if (notesInfo != null) {
            notesInfo.insertNotes($noteInfo);
         }
      }

   }

   /**
    * Keeps the looked-up note in currentNote so delete can use it. A missing row leaves
    * currentNote null and both fields blank.
    */
   private static final void loadNote(AddNotesActivity this$0) {
      NotesInfoDao notesInfo = this$0.database == null ? null : this$0.database.getNotesInfo();
      NotesDbInfo note = notesInfo.getInfoForKey(this$0.noteId);
      this$0.currentNote = note;
      // The fields are views: they are filled on the UI thread, not on this worker.
      this$0.runOnUiThread(() -> {
      EditText editText = this$0.binding == null ? null : this$0.binding.titleEdit;
      if (editText != null) {
         String title;
         if (note == null) {
            title = null;
         } else {
            title = note.getNotesTitle();
         }

         editText.setText(title);
      }

      editText = this$0.binding == null ? null : this$0.binding.contentEdit;
      if (editText != null) {
         NotesDbInfo info = this$0.currentNote;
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
      this.setupViews();
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Opens the editor for the note with this uid. Pass 0 or less to create a new note instead.
       */
      public final void start(Context context, long id) {
         Intent intent = new Intent(context, AddNotesActivity.class);
         intent.putExtra("keyId", id);
         context.startActivity(intent);
      }
   }
}
