/*
 * Turns a Weibo API reply into a list of nicknames for the host's listCallback. The reply must be
 * a JSON array of objects, and each object's "nickname" is collected while entries without one are
 * skipped. An empty array, an unparseable reply or a request error all deliver null.
 */
package com.calrotec.makeup.share;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

final class NicknameListener implements RequestListener {
    final WeiboShareProvider host;
    NicknameListener(WeiboShareProvider host) {
        this.host = host;
    }
    @Override
    public final void onComplete(String result) {
        List<String> nicknames;
        try {
            JSONArray array = new JSONArray(result);
            
            if (array.length() > 0) {
                nicknames = new ArrayList<String>();
                for (int i = 0; i < array.length(); ++i) {
                    try {
                        // For example, [{"nickname":"a"},{"id":1}] yields ["a"], while an array in
                        // which no entry has a nickname yields an empty list rather than null.
                        nicknames.add(array.getJSONObject(i).getString("nickname"));
                    } catch (JSONException je) {
                        je.printStackTrace();
                    }
                }
            } else {
                nicknames = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            nicknames = null;
        }
        if (host.listCallback != null) {
            host.listCallback.onListLoaded(nicknames);
        }
    }
    @Override
    public final void onWeiboException(WeiboException wbe) {
        if (host.listCallback != null) {
            host.listCallback.onListLoaded(null);
        }
    }
}
