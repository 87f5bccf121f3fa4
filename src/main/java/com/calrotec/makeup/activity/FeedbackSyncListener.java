/*
 * Sync listener for feedback submission. Its callbacks for developer replies and sent user replies
 * both do nothing, and it only holds a reference to the click listener.
 */
package com.calrotec.makeup.activity;

import com.umeng.fb.SyncListener;

import java.util.List;

final class FeedbackSyncListener implements SyncListener {

    final FeedbackSubmitClickListener clickListener;
    FeedbackSyncListener(FeedbackSubmitClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onReceiveDevReply(List list) {}

    @Override
    public final void onSendUserReply(List list) {}
    
}
