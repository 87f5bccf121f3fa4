// Stand-in for the Umeng push SDK's boot receiver: on boot it runs NotificationRecoveryTask on a
// worker thread with the context it was given.
package com.umeng.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {
    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        new Thread(new NotificationRecoveryTask(this)).start();
    }
}
