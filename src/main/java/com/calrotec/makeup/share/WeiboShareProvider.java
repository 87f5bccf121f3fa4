/*
 * ShareProvider for Sina Weibo. The constructor builds the Weibo SDK auth objects and restores the
 * saved access token from the com_weibo_sdk_android preferences. authorize starts single sign-on,
 * and the host must forward onActivityResult so the SsoHandler can finish it. Uploads, user
 * lookups and searches run through the SDK with that token and report back asynchronously through
 * listener objects, so upload's return value only says whether a request was sent.
 */
package com.calrotec.makeup.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calrotec.makeup.R;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.openapi.StatusesAPI;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.legacy.SearchAPI;

import java.io.File;

public final class WeiboShareProvider extends ShareProvider {
    public static int mode = 0;
    public static String nickName = "";
    public static String uid = "";
    /**
     * Set from preferences in the constructor and used by every API call here; isLoggedIn reads
     * its validity.
     */
    Oauth2AccessToken accessToken = null;
    Context context = null;
    public IWeiboShareAPI shareApi = null;
    private final String prefsName = "com_weibo_sdk_android";
    private SsoHandler ssoHandler = null;
    private WeiboAuth weiboAuth = null;

    public WeiboShareProvider(Context context) {
        this.context = context;
        this.weiboAuth = new WeiboAuth(context, "YOUR_WEIBO_APP_KEY", "http://www.sina.com", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // SsoHandler takes an Activity, so this provider must be built with an Activity context.
        this.ssoHandler = new SsoHandler((Activity) context, this.weiboAuth);
        Oauth2AccessToken token = new Oauth2AccessToken();
        // The same mode is used for every read and write of these preferences.
        SharedPreferences prefs = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        token.setToken(prefs.getString("OAUTH_TOKEN", ""));
        token.setExpiresTime(prefs.getLong("EXPIRED", 0));
        this.accessToken = token;
        this.shareApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
    }

    /**
     * Writes the token and expiry under the same keys the constructor reads, so a later instance
     * restores them.
     */
    static void saveAccessToken(Context context, Oauth2AccessToken token) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
        editor.putString("OAUTH_TOKEN", token.getToken());
        editor.putLong("EXPIRED", token.getExpiresTime());
        editor.commit();
    }

    static void saveUserInfo(Context context, String userId, String userName) {
        SharedPreferences.Editor editor = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
        editor.putString("UID", userId);
        editor.putString("username", userName);
        editor.commit();
    }

    static void fetchUserInfo(WeiboShareProvider provider, String userId) {
        // userId must be a decimal number; Long.valueOf throws NumberFormatException otherwise.
        new UsersAPI(provider.accessToken).show(Long.valueOf(userId).longValue(), new UserInfoRequestListener(provider, userId));
    }

    @Override
    public final int authorize() {
        if (this.ssoHandler != null) {
            this.ssoHandler.authorize(new WeiboLoginListener(this));
        }
        // Always returns 4. The login result arrives later through WeiboLoginListener, and nothing
        // is started once release has cleared ssoHandler.
        return 4;
    }

    @Override
    public final int doUpload(File file, String text) {
        int result = -1;
        // name is static on ShareProvider, so this write is seen through every provider.
        name = "Sina";

        if (!file.exists()) {
            // A missing file gives -1 with no status callback.
            result = -1;
        } else {
            try {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                new StatusesAPI(this.accessToken).upload(text, bitmap, null, null,
                        new UploadRequestListener(this));
                // 4 only means the request was sent; UploadRequestListener reports success or
                // failure.
                result = 4;
            } catch (WeiboException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                // Out of memory is reported twice: through statusCallback as status 6 with detail
                // -5, which a ShareStatusHandler shows as a toast before closing the activity, and
                // as the return value 6.
                statusCallback.onShareStatus(6, -5);
                result = 6;
            }
        }
        return result;
    }

    @Override
    public final void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public final void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (this.ssoHandler != null) {
            // Needed to complete single sign-on; after release it does nothing.
            this.ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public final void searchUsers(String query) {
        new SearchAPI(this.accessToken).atUsers(query, 10, 0, 2, new NicknameListener(this));
    }

    @Override
    public final Boolean isLoggedIn() {
        return this.accessToken != null && this.accessToken.isSessionValid();
    }

    @Override
    public final String getName() {
        return this.context.getString(R.string.share_sina);
    }

    @Override
    public final void release() {
        // After this, authorize and onActivityResult do nothing, while the access token is kept.
        this.context = null;
        this.weiboAuth = null;
        this.ssoHandler = null;
    }
}
