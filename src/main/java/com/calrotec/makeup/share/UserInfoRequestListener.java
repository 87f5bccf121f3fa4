/*
 * Completes a Weibo login after WeiboShareProvider.fetchUserInfo requests the user's profile. On a
 * reply it reads "screen_name", stores it with the uid through saveUserInfo and reports 0 to
 * loginCallback. A reply without that field, or a request error, reports -1 instead.
 */
package com.calrotec.makeup.share;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request listener for fetching the user's profile; stores the screen name.
 */
final class UserInfoRequestListener implements RequestListener {
    final WeiboShareProvider provider;
    private final String uid;

    UserInfoRequestListener(WeiboShareProvider provider, String uid) {
        this.provider = provider;
        this.uid = uid;
    }

    @Override
    public final void onComplete(String response) {
        try {
            String screenName = new JSONObject(response).getString("screen_name");
            // The profile is committed before the callback runs, so a listener can already read
            // the stored name.
            WeiboShareProvider.saveUserInfo(this.provider.context, this.uid, screenName);
            if (this.provider.loginCallback != null) {
                this.provider.loginCallback.onLoginFinish(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.provider.loginCallback != null) {
                this.provider.loginCallback.onLoginFinish(-1);
            }
        }
    }

    @Override
    public final void onWeiboException(WeiboException e) {
        if (this.provider.loginCallback != null) {
            this.provider.loginCallback.onLoginFinish(-1);
        }
    }
}
