/*
 * Room DAO for notes_table over NotesDbInfo. The constructor builds three statement adapters once,
 * which bind a note's fields to insert it, delete it by uid and update it by uid. Each write
 * method wraps its adapter call in a transaction that commits only when no exception escapes.
 * getAll and getInfoForKey run queries through DBUtil, copy cursor rows into new NotesDbInfo
 * objects, and in every case close the cursor and release the query.
 */
package com.soldanix.tool.toolsbox.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotesInfoDao_Impl implements NotesInfoDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<NotesDbInfo> __deletionAdapterOfNotesDbInfo;
    private final EntityInsertionAdapter<NotesDbInfo> __insertionAdapterOfNotesDbInfo;
    private final EntityDeletionOrUpdateAdapter<NotesDbInfo> __updateAdapterOfNotesDbInfo;

    public NotesInfoDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfNotesDbInfo = new EntityInsertionAdapter<NotesDbInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotesDbInfo notesDbInfo) {
                // Parameters 1 to 3 follow the column order in createQuery; a null title or
                // content would bind SQL NULL, which the NOT NULL columns reject.
                statement.bindLong(1, notesDbInfo.getUid());
                if (notesDbInfo.getNotesTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notesDbInfo.getNotesTitle());
                }
                if (notesDbInfo.getNotesContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notesDbInfo.getNotesContent());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes an insert with an existing uid fail with a constraint error
                // instead of replacing the row, and the surrounding transaction is then rolled
                // back.
                return "INSERT OR ABORT INTO `notes_table` (`uid`,`notes_title`,`notes_content`) VALUES (?,?,?)";
            }
        };
        this.__deletionAdapterOfNotesDbInfo = new EntityDeletionOrUpdateAdapter<NotesDbInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotesDbInfo notesDbInfo) {
                // Only uid is bound, so a note whose uid matches no row deletes nothing.
                statement.bindLong(1, notesDbInfo.getUid());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `notes_table` WHERE `uid` = ?";
            }
        };
        this.__updateAdapterOfNotesDbInfo = new EntityDeletionOrUpdateAdapter<NotesDbInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, NotesDbInfo notesDbInfo) {
                statement.bindLong(1, notesDbInfo.getUid());
                if (notesDbInfo.getNotesTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, notesDbInfo.getNotesTitle());
                }
                if (notesDbInfo.getNotesContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, notesDbInfo.getNotesContent());
                }
                // Parameter 4 is the WHERE key, taken from the same uid as parameter 1; a note
                // with uid 7 updates row 7 and keeps 7 as its key.
                statement.bindLong(4, notesDbInfo.getUid());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `notes_table` SET `uid` = ?,`notes_title` = ?,`notes_content` = ? WHERE `uid` = ?";
            }
        };
    }

    @Override
    public void deleteNotes(NotesDbInfo notesDbInfo) {
        // Every method checks that it is not called inside a suspending (coroutine) transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfNotesDbInfo.handle(notesDbInfo);
            // Reached only if handle did not throw; endTransaction in the finally block then
            // commits, and otherwise it rolls back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<NotesDbInfo> getAll() {
        // The query has no parameters, so it is acquired with zero bind slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes_table", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; with the table's column
            // order, uid, notes_title and notes_content come out as 0, 1 and 2.
            int uidIndex = CursorUtil.getColumnIndex(cursor, "uid");
            int titleIndex = CursorUtil.getColumnIndex(cursor, "notes_title");
            int contentIndex = CursorUtil.getColumnIndex(cursor, "notes_content");
            // The list is sized from getCount, and an empty table gives an empty list, not null.
            ArrayList<NotesDbInfo> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                NotesDbInfo notesDbInfo = new NotesDbInfo();
                notesDbInfo.setUid(cursor.getLong(uidIndex));
                notesDbInfo.setNotesTitle(cursor.getString(titleIndex));
                notesDbInfo.setNotesContent(cursor.getString(contentIndex));
                list.add(notesDbInfo);
            }
            return list;
        } finally {
            // The cursor is closed and the query released even when mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public NotesDbInfo getInfoForKey(long key) {
        // One bind slot, filled with the key on the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notes_table WHERE uid == ?", 1);
        query.bindLong(1, key);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int uidIndex = CursorUtil.getColumnIndex(cursor, "uid");
            int titleIndex = CursorUtil.getColumnIndex(cursor, "notes_title");
            int contentIndex = CursorUtil.getColumnIndex(cursor, "notes_content");
            NotesDbInfo notesDbInfo = null;
            // Only the first row is read, and uid is the primary key, so at most one row can
            // match; when none matches the method returns null.
            if (cursor.moveToFirst()) {
                NotesDbInfo entity = new NotesDbInfo();
                entity.setUid(cursor.getLong(uidIndex));
                entity.setNotesTitle(cursor.getString(titleIndex));
                entity.setNotesContent(cursor.getString(contentIndex));
                notesDbInfo = entity;
            }
            return notesDbInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertNotes(NotesDbInfo notesDbInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Runs the insert adapter from the constructor inside this method's own transaction.
            this.__insertionAdapterOfNotesDbInfo.insert(notesDbInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void updateNotes(NotesDbInfo notesDbInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is ignored here, so updating a
            // missing uid fails silently.
            this.__updateAdapterOfNotesDbInfo.handle(notesDbInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
