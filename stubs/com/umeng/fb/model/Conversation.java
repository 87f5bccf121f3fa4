// Stand-in for the Umeng feedback SDK's Conversation: keeps the user's replies; a sync reports the
// unsent ones to the listener as sent and marks them so (no server is contacted).
package com.umeng.fb.model;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final List<Reply> replies = new ArrayList<Reply>();

    public void addUserReply(String content) {
        replies.add(new Reply(content));
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    public void sync(SyncListener listener) {
        List<Reply> unsent = new ArrayList<Reply>();
        for (Reply reply : replies) {
            if (!reply.sent) {
                unsent.add(reply);
            }
        }
        listener.onSendUserReply(unsent);
        for (Reply reply : unsent) {
            reply.sent = true;
        }
    }
}
