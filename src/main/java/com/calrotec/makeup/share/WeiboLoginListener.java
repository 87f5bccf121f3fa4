/*
 * Receives the Weibo OAuth result for a WeiboShareProvider and turns it into a login callback
 * code. The code is 5 when the user cancels, -1 on an SDK error, and 0 after a valid token and a
 * nickname have been saved.
 */
package com.calrotec.makeup.share;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

final class WeiboLoginListener implements WeiboAuthListener {
    final WeiboShareProvider host;
    WeiboLoginListener(WeiboShareProvider host) {
        this.host = host;
    }
    @Override
    public final void onCancel() {
        if (host.loginCallback != null) {
            host.loginCallback.onLoginFinish(5);
        }
    }
    @Override
    public final void onComplete(Bundle values) {
        String token = values.getString("access_token");
        String expiresIn = values.getString("expires_in");
        String uid = values.getString("uid");
        String nickname = values.getString("userName");
        // The token is kept on the host even when invalid, but it is saved only when
        // isSessionValid holds. With an invalid token, or with neither a nickname nor a uid, no
        // callback fires at all.
        host.accessToken = new Oauth2AccessToken(token, expiresIn);
        if (host.accessToken.isSessionValid()) {
            WeiboShareProvider.saveAccessToken(host.context, host.accessToken);
            if (nickname != null && nickname.length() > 0) {
                WeiboShareProvider.saveUserInfo(host.context, uid, nickname);
                if (host.loginCallback != null) {
                    host.loginCallback.onLoginFinish(0);
                }
            } else if (uid != null) {
                // Without a nickname in the bundle the login is not yet reported; the callback
                // depends on fetchUserInfo.
                WeiboShareProvider.fetchUserInfo(host, uid);
            }
        }
    }
    @Override
    public final void onWeiboException(WeiboException e) {
        e.printStackTrace();
        if (host.loginCallback != null) {
            host.loginCallback.onLoginFinish(-1);
        }
    }
}
