/*
 * Holds one message's recorded action (id, action type and time), either read from a cursor row or
 * given directly.
 */
package com.umeng.message;

import android.database.Cursor;

public final class ActionRecord {
    final MessageDatabase database;

    public ActionRecord(MessageDatabase database, Cursor cursor) {
        this.database = database;
        // The cursor must already sit on a row that has MsgId, Time and ActionType columns.
        this.msgId = cursor.getString(cursor.getColumnIndex("MsgId"));
        this.time = cursor.getLong(cursor.getColumnIndex("Time"));
        this.actionType = cursor.getInt(cursor.getColumnIndex("ActionType"));
    }

    public ActionRecord(MessageDatabase database, String msgId, int actionType, long time) {
        this.database = database;
        this.msgId = msgId;
        this.actionType = actionType;
        this.time = time;
    }

    public String msgId;
    public long time;
    public int actionType;
}
