/*
 * Room database exposing a single DAO, NotesInfoDao, through getNotesInfo.
 */
package com.soldanix.tool.toolsbox.bean;

import androidx.room.RoomDatabase;

/**
 * The notes database; Room builds AppDataBase_Impl for it.
 */
public abstract class AppDataBase extends RoomDatabase {

    public abstract NotesInfoDao getNotesInfo();
}
