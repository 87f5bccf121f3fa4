/*
 * Backfills the message database for a boot receiver, reaching the shared database instance
 * through the receiver's context.
 */
package com.umeng.message;

import java.util.ArrayList;

final class NotificationRecoveryTask implements Runnable {
    final BootBroadcastReceiver receiver;

    NotificationRecoveryTask(BootBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    // Records action type 2 for every stored notification that has no action recorded yet.
    @Override
    public final void run() {
        MessageDatabase db = MessageDatabase.getInstance(this.receiver.context);
        ArrayList<MessageRecord> messageRecords = db.getMessageRecords();
        for (MessageRecord record : messageRecords) {
            ActionRecord actionRecord = MessageDatabase.getInstance(this.receiver.context).getActionRecord(record.msgId);
            // Both conditions must hold, and the type match is exact and case-sensitive.
            if (actionRecord == null && record.msgType.equals("notification")) {
                // The recorded time is when this task runs, not when the message arrived.
                MessageDatabase.getInstance(this.receiver.context).insertActionRecord(record.msgId, 2, System.currentTimeMillis());
            }
        }
    }
}
