/*
 * Checks Umeng's SQLite message store through MessageDatabase and the tasks that write it. Tests
 * run AsyncRecordTask and NotificationRecoveryTask directly and read the rows back. The store is a
 * shared instance from getInstance, and message ids differ between tests. The log-cache file
 * filter is checked separately on the cache folder.
 */
package com.umeng.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessageRecordTest {

    // An action written by AsyncRecordTask is read back from SQLite into an ActionRecord.
    @Test
    public void actionRecordWrittenAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        MessageDatabase db = MessageDatabase.getInstance(context);
        assertNull(db.getActionRecord("m1"));
        // run() is called on the test thread, so the row exists before the next line reads it.
        new AsyncRecordTask(TagAliasManager.getInstance(context), "m1", 3, 1234L).run();
        ActionRecord record = db.getActionRecord("m1");
        assertEquals("m1", record.msgId);
        assertEquals(3, record.actionType);
        assertEquals(1234L, record.time);
    }

    // After boot, each notification without an action gets action 2; other messages and handled ones are left.
    @Test
    public void recoveryMarksOnlyUnhandledNotifications() {
        Context context = RuntimeEnvironment.getApplication();
        MessageDatabase db = MessageDatabase.getInstance(context);
        // Two notifications and one custom message. Only n2 already has an action, type 1 at time
        // 50.
        db.insertMessageRecord("n1", "notification");
        db.insertMessageRecord("n2", "notification");
        db.insertMessageRecord("c1", "custom");
        db.insertActionRecord("n2", 1, 50L);
        ArrayList<MessageRecord> records = db.getMessageRecords();
        // All three inserted messages come back, whatever their type.
        assertEquals(3, records.size());

        BootBroadcastReceiver receiver = new BootBroadcastReceiver();
        // The context is set on the field directly, since the receiver never gets a real boot
        // broadcast here.
        receiver.context = context;
        new NotificationRecoveryTask(receiver).run();

        // Only n1, a notification with no action, gets action 2. n2 keeps its action 1, and the
        // custom c1 still has none.
        assertEquals(2, db.getActionRecord("n1").actionType);
        assertEquals(1, db.getActionRecord("n2").actionType);
        assertNull(db.getActionRecord("c1"));
    }

    @Test
    public void logCacheFilterKeepsOnlyLogCacheFiles() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        new File(dir, "umeng_message_log_cache_1").createNewFile();
        new File(dir, "other.log").createNewFile();
        // The filter, built with null, accepts the umeng_message_log_cache_ name and rejects
        // other.log.
        String[] names = dir.list(new LogCacheFilter(null));
        assertEquals(Arrays.asList("umeng_message_log_cache_1"), Arrays.asList(names));
    }
}
