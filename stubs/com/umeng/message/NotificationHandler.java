// Stand-in for the Umeng push SDK's NotificationHandler: PushAgent only holds one and hands it out.
package com.umeng.message;

public interface NotificationHandler {
}
