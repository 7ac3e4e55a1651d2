/*
 * Mutable note row with a numeric uid and a title and content that start as empty strings and
 * reject null; NotesInfoDao_Impl binds it to SQL and fills it from query rows.
 */
package com.soldanix.tool.toolsbox.bean;

import kotlin.jvm.internal.Intrinsics;

public final class NotesDbInfo {

    private String notesContent = "";

    private String notesTitle = "";

    /**
     * Defaults to 0 until set; the DAO uses it as the key for lookup, update and delete.
     */
    private long uid;

    public final String getNotesContent() {
        return this.notesContent;
    }

    public final String getNotesTitle() {
        return this.notesTitle;
    }

    public final long getUid() {
        return this.uid;
    }

    public final void setNotesContent(String notesContent) {
        Intrinsics.checkNotNullParameter(notesContent, "<set-?>");
        this.notesContent = notesContent;
    }

    public final void setNotesTitle(String notesTitle) {
        Intrinsics.checkNotNullParameter(notesTitle, "<set-?>");
        this.notesTitle = notesTitle;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }
}
