/*
 * Holds a stored message's id and type, either read from a cursor row or given directly.
 */
package com.umeng.message;

import android.database.Cursor;

public final class MessageRecord {
    final MessageDatabase database;

    public MessageRecord(MessageDatabase database, Cursor cursor) {
        this.database = database;
        // The cursor must already be positioned on a row that has MsgId and MsgType columns.
        this.msgId = cursor.getString(cursor.getColumnIndex("MsgId"));
        this.msgType = cursor.getString(cursor.getColumnIndex("MsgType"));
    }

    public MessageRecord(MessageDatabase database, String msgId, String msgType) {
        this.database = database;
        this.msgId = msgId;
        this.msgType = msgType;
    }

    public String msgId;
    public String msgType;
}
