/*
 * Drives PushAgent the way pushed messages reach it: its primary handler stores each message,
 * AsyncRecordTask records an action, and the agent's counters read the totals back. Aliases go to
 * ConfigStore, and the device token is read from the umeng_message_config preferences.
 */
package com.umeng.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.message.entity.PushMessage;
import com.umeng.message.store.ConfigStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushAgentTest {

    /**
     * Builds a PushMessage from JSON holding only msgId and msgType.
     */
    private static PushMessage message(String id, String type) throws Exception {
        return new PushMessage(new JSONObject().put("msgId", id).put("msgType", type));
    }

    // Messages go through the agent's handler into the store; counts, alias and ids come back through the agent.
    @Test
    public void agentCountsStoredMessagesAndAddsAlias() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PushAgent agent = PushAgent.getInstance(context);
        agent.getPrimaryHandler().handleMessage(context, message("m1", "notification"));
        agent.getPrimaryHandler().handleMessage(context, message("m2", "custom"));
        // Records action type 1 for m2 at time 100; m1 keeps no action.
        new AsyncRecordTask(TagAliasManager.getInstance(context), "m2", 1, 100L).run();

        // Two messages stored, one a notification, and one action recorded on m2: the agent
        // reports 2 messages, 1 notification, 1 log and 1 unread.
        assertEquals(2, agent.getMessageCount());
        assertEquals(1, agent.getNotificationCount());
        assertEquals(1, agent.getLogCount());
        assertEquals(1, agent.getUnreadCount());

        // The alias is saved under "alias_" plus its type, and the stored text holds the quoted
        // name "alice".
        assertTrue(agent.addAlias("alice", "email"));
        assertTrue(ConfigStore.getInstance(context).getString("alias_email").contains("\"alice\""));

        // Nothing in this setup enables push or sets an app key.
        assertFalse(agent.isPushEnabled());
        assertNull(agent.getAppKey());
        // No stored id: the fallback id is made once and kept.
        assertEquals(agent.getUmengDeviceId(), agent.getUmengDeviceId());
        // The device token is whatever the umeng_message_config preferences hold under
        // device_token.
        context.getSharedPreferences("umeng_message_config", Context.MODE_PRIVATE).edit()
                .putString("device_token", "tok").commit();
        assertEquals("tok", agent.getDeviceToken());
    }
}
