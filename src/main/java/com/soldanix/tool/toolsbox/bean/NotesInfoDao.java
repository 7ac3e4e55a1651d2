/*
 * Declares the note operations on NotesDbInfo: read all, find one by uid, insert, update and
 * delete; NotesActivity calls getAll on a worker thread.
 */
package com.soldanix.tool.toolsbox.bean;

import java.util.List;

/**
 * Reads and writes notes_table; NotesInfoDao_Impl holds the SQL.
 */
public interface NotesInfoDao {

    void deleteNotes(NotesDbInfo notesDbInfo);

    List<NotesDbInfo> getAll();

    /**
     * The note with this uid, or null.
     */
    NotesDbInfo getInfoForKey(long key);

    void insertNotes(NotesDbInfo notesDbInfo);

    void updateNotes(NotesDbInfo notesDbInfo);
}
