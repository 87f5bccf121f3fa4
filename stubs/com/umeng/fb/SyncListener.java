// Stand-in for the Umeng feedback SDK's SyncListener: told of the replies a sync received and sent.
package com.umeng.fb;

import java.util.List;

public interface SyncListener {
    void onReceiveDevReply(List list);

    void onSendUserReply(List list);
}
