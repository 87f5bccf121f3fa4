// Stand-in for the Umeng push SDK's local message store: an SQLite file on this device holding the
// received messages (MsgId, MsgType) and the actions recorded on them (MsgId, Time, ActionType).
package com.umeng.message;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class MessageDatabase extends SQLiteOpenHelper {
    static final String MESSAGE_TABLE = "MessageStore";
    static final String ACTION_TABLE = "ActionStore";

    private static MessageDatabase instance;
    private final Context context;

    private MessageDatabase(Context context) {
        super(context, "umeng_message.db", null, 1);
        this.context = context;
    }

    public static synchronized MessageDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new MessageDatabase(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + MESSAGE_TABLE + " (MsgId TEXT PRIMARY KEY, MsgType TEXT)");
        db.execSQL("CREATE TABLE " + ACTION_TABLE + " (MsgId TEXT, Time INTEGER, ActionType INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<MessageRecord> getMessageRecords() {
        ArrayList<MessageRecord> records = new ArrayList<MessageRecord>();
        Cursor cursor = getReadableDatabase().query(MESSAGE_TABLE, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                records.add(new MessageRecord(this, cursor));
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    public ActionRecord getActionRecord(String msgId) {
        Cursor cursor = getReadableDatabase().query(ACTION_TABLE, null, "MsgId=?", new String[] {msgId},
                null, null, "Time DESC", "1");
        try {
            return cursor.moveToFirst() ? new ActionRecord(this, cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public boolean insertActionRecord(String msgId, int actionType, long time) {
        ContentValues values = new ContentValues();
        values.put("MsgId", msgId);
        values.put("ActionType", actionType);
        values.put("Time", time);
        return getWritableDatabase().insert(ACTION_TABLE, null, values) != -1;
    }

    boolean insertMessageRecord(String msgId, String msgType) {
        ContentValues values = new ContentValues();
        values.put("MsgId", msgId);
        values.put("MsgType", msgType);
        return getWritableDatabase().insertWithOnConflict(MESSAGE_TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    int count(String table, String selection, String... selectionArgs) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, selection, selectionArgs);
    }
}
