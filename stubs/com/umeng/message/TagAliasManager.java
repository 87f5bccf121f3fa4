// Stand-in for the Umeng push SDK's tag/alias manager: aliases are kept in the ConfigStore on this
// device (nothing goes to PushUrls.aliasUrl); actions are recorded in the MessageDatabase.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.store.ConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class TagAliasManager {
    private static TagAliasManager instance;
    private final Context context;

    private TagAliasManager(Context context) {
        this.context = context;
    }

    public static synchronized TagAliasManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new TagAliasManager(appContext);
        }
        return instance;
    }

    public boolean addAlias(String alias, String type) throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put("alias", alias);
        entry.put("type", type);
        entry.put("time", System.currentTimeMillis());
        ConfigStore.getInstance(context).putString("alias_" + type, entry.toString());
        return true;
    }

    public void recordAction(String msgId, int actionType, long time) {
        MessageDatabase.getInstance(context).insertActionRecord(msgId, actionType, time);
    }
}
