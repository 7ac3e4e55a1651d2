/*
 * Room database implementation with one table, notes_table, whose rows hold a uid key, a title and
 * content. createOpenHelper supplies a RoomOpenHelper delegate that creates, drops, opens and
 * validates the schema against the expected columns, and stores the opened database for the base
 * class. clearAllTables empties the table inside a transaction, then checkpoints the write-ahead
 * log and vacuums. getNotesInfo lazily builds one NotesInfoDao_Impl that all its callers share.
 */
package com.soldanix.tool.toolsbox.bean;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * volatile, so the unlocked first read in getNotesInfo sees a fully constructed DAO published
     * by another thread.
     */
    private volatile NotesInfoDao _notesInfoDao;

    @Override
    public void clearAllTables() {
        // Room's check throws if this runs on the main thread, unless main-thread queries were
        // allowed when the database was built.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `notes_table`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run only after the transaction has ended, because SQLite
            // refuses VACUUM inside a transaction; the inTransaction check skips it while an outer
            // transaction is still open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so change observers are tracked on notes_table
        // alone.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "notes_table");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is created for schema version 1.
        RoomOpenHelper.Delegate callback = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // uid is the INTEGER primary key, and title and content are NOT NULL, which is
                // exactly what onValidateSchema expects.
                db.execSQL("CREATE TABLE IF NOT EXISTS `notes_table` (`uid` INTEGER NOT NULL, `notes_title` TEXT NOT NULL, `notes_content` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash stored here equals the first hash given to RoomOpenHelper
                // below, and Room compares the two on open to detect a schema mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '442c5744ee0979650aeda4487ec610fa')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // After the table is dropped, every registered callback is told about the
                // destructive migration.
                db.execSQL("DROP TABLE IF EXISTS `notes_table`");
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set and the invalidation tracker is initialised before the user
                // callbacks run, so those callbacks can already use the database.
                AppDataBase_Impl.this.mDatabase = db;
                AppDataBase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDataBase_Impl.this.mCallbacks != null) {
                    int size = AppDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Room's FTS sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> map = new HashMap<>(3);
                // Column arguments are name, type, not-null, primary key position (1 for uid, 0
                // for the others), default value and creation source.
                map.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                map.put("notes_title", new TableInfo.Column("notes_title", "TEXT", true, 0, null, 1));
                map.put("notes_content", new TableInfo.Column("notes_content", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("notes_table", map, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(db, "notes_table");
                // Any difference in a column's type, nullability or key position fails validation,
                // and the message puts expected and found side by side.
                if (expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "notes_table(com.soldanix.tool.toolsbox.bean.NotesDbInfo).\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        };
        // The two hashes are the current identity hash and a legacy hash that Room also accepts.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, callback, "442c5744ee0979650aeda4487ec610fa", "685484577b29b1551ee365dbe9c12ad3");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openHelper).build();
        // The configured factory builds the real helper, with RoomOpenHelper as its callback, so
        // create, upgrade and open events reach the delegate above.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public NotesInfoDao getNotesInfo() {
        NotesInfoDao notesInfoDao;
        // Fast path without a lock once the DAO exists; the synchronized block checks again so
        // that threads racing on the first call share one instance.
        if (this._notesInfoDao != null) {
            return this._notesInfoDao;
        }
        synchronized (this) {
            if (this._notesInfoDao == null) {
                this._notesInfoDao = new NotesInfoDao_Impl(this);
            }
            notesInfoDao = this._notesInfoDao;
        }
        return notesInfoDao;
    }
}
