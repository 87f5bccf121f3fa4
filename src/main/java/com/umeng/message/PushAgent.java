/*
 * Process-wide entry point for push features. It is a lazily created singleton bound to the
 * application context, and it holds replaceable message handlers and an opaque extra object. Most
 * queries delegate to the PushSettings singleton, while the device token and device id fall back
 * to a second lookup when the stored value is empty.
 */
package com.umeng.message;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.a.a.b;
import com.umeng.message.store.ConfigStore;

import org.json.JSONException;

public class PushAgent {
    /**
     * Set only by enableDebug, and nothing in this class clears it again.
     */
    private static boolean debugEnabled = false;
    public static boolean logEnabled = false;
    private static final String LOG_TAG = PushAgent.class.getName();
    /**
     * Created on the first getInstance call and guarded by that method's class lock.
     */
    private static PushAgent instance;
    private Context context;
    /**
     * Starts as a default handler and can be replaced through setPrimaryHandler; the secondary
     * handler has no setter in this class.
     */
    private MessageHandler primaryHandler;
    private MessageHandler secondaryHandler;
    private NotificationHandler notificationHandler;
    private PushCallback callback;
    private Object extra;
    private ConfigStore messageStore;

    private PushAgent(Context context) {
        // Any exception is logged by its message and swallowed. If the store lookup throws,
        // neither handler is assigned and the getters return null.
        try {
            this.context = context;
            this.messageStore = ConfigStore.getInstance(context);
            this.primaryHandler =  new DefaultMessageHandler();
            this.secondaryHandler = new FallbackMessageHandler();
        } catch (Exception e) {
            b.b(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore
     * their context argument and return the same object.
     */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so a passed-in Activity is
            // not retained by the singleton.
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public static void enableDebug() {
        debugEnabled = true;
    }

    /**
     * Probes for the update agent class by name and returns false when that class cannot be
     * loaded.
     */
    public static boolean hasUpdateAgent() {
        Class c = null;
        try {
            c = Class.forName("com.umeng.update.UmengUpdateAgent");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return c != null;
    }

    public final void setPrimaryHandler(MessageHandler handler) {
        this.primaryHandler = handler;
    }

    public final void setExtra(Object extraItem) {
        this.extra = extraItem;
    }

    /**
     * Returns false both when push is disabled and when the settings lookup throws.
     */
    public final boolean isPushEnabled() {
        boolean result = false;
        try {
            result = PushSettings.getInstance(context).isPushEnabled();
        } catch (Exception e) {
            b.b(LOG_TAG, e.getMessage());
        }
        return result;
    }

    /**
     * Delegates to the tag and alias manager; a JSONException from it reaches the caller.
     */
    public final boolean addAlias(String alias, String type) throws JSONException {
        return TagAliasManager.getInstance(context).addAlias(alias, type);
    }

    public final MessageHandler getPrimaryHandler() {
        return this.primaryHandler;
    }

    public final MessageHandler getSecondaryHandler() {
        return this.secondaryHandler;
    }

    public final String getDeviceToken() {
        String deviceToken = PushSettings.getInstance(this.context).getDeviceToken();
        // TextUtils.isEmpty treats both null and a zero-length token as missing, so either case
        // triggers the fallback lookup.
        if (TextUtils.isEmpty(deviceToken))
            deviceToken = com.umeng.a.a.a.h(this.context);
        return deviceToken;
    }

    public final String getUmengDeviceId() {
        // Uses the same fallback rule as getDeviceToken.
        String umengDeviceId = PushSettings.getInstance(this.context).getUmengDeviceId();
        if (TextUtils.isEmpty(umengDeviceId))
            umengDeviceId = com.umeng.a.a.a.l(this.context);
        return umengDeviceId;
    }

    public final String getAppKey() {
        return PushSettings.getInstance(this.context).getAppKey();
    }

    /**
     * This counter and the ones below it are read from PushSettings on each call rather than
     * cached here.
     */
    public final int getMessageCount() {
        return PushSettings.getInstance(this.context).getMessageCount();
    }

    public final int getNotificationCount() {
        return PushSettings.getInstance(this.context).getNotificationCount();
    }

    public final int getLogCount() {
        return PushSettings.getInstance(this.context).getLogCount();
    }

    public final int getUnreadCount() {
        return PushSettings.getInstance(this.context).getUnreadCount();
    }

    public final boolean isMessageEnabled() {
        return PushSettings.getInstance(this.context).isMessageEnabled();
    }

    public final NotificationHandler getNotificationHandler() {
        return this.notificationHandler;
    }

    public final PushCallback getCallback() {
        return this.callback;
    }

    public final Object getExtra() {
        return this.extra;
    }

    public final boolean isServiceRunning() {
        return PushSettings.getInstance(this.context).isServiceRunning();
    }
}
