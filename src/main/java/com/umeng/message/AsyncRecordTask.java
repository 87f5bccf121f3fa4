/*
 * Carries one message action so it can be recorded later, often on another thread; run hands the
 * stored id, type and time to the manager's recordAction.
 */
package com.umeng.message;

final class AsyncRecordTask implements Runnable {
    final TagAliasManager manager;
    final String msgId;
    final int actionType;
    final long time;

    AsyncRecordTask(TagAliasManager manager, String msgId, int actionType, long time) {
        this.manager = manager;
        this.msgId = msgId;
        this.actionType = actionType;
        this.time = time;
    }

    @Override
    public final void run() {
        this.manager.recordAction(this.msgId, this.actionType, this.time);
    }
}
