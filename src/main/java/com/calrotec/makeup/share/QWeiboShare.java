/*
 * Connects Tencent Weibo to the share flow. authorize starts ShareLoginActivity with
 * QWeiboAuthorizer's class name and registers this object as its login and auth callback.
 * handleResult stores access_token and openid in private preferences. doUpload reads them back
 * into a form query and hands it, with the picture path, to QWeiboPostTask, whose outcome reaches
 * statusCallback.
 */
package com.calrotec.makeup.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.calrotec.makeup.R;
import com.calrotec.makeup.share.qweibo.QParameter;
import com.calrotec.makeup.share.qweibo.QWeiboAuthorizer;
import com.calrotec.makeup.share.qweibo.QWeiboUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tencent Weibo: OAuth 2.0 browser login through ShareLoginActivity (this provider opens the page
 * and reads the token from the redirect), token in the "qweibo_token" preferences, and the picture
 * posted as a multipart form by QWeiboPostTask.
 */
public final class QWeiboShare extends ShareProvider implements AuthResultHandler, ResultCodeCallback {
    private Context context;
    private SharedPreferences prefs;
    private QWeiboPostTask task = new QWeiboPostTask(this);

    public QWeiboShare(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("qweibo_token", Context.MODE_PRIVATE);
    }

    @Override
    public final int authorize() {
        // Both callbacks are set before the activity starts, so its results can reach this
        // provider. The call returns 4 at once; the login outcome comes later through onResult.
        ShareLoginActivity.setLoginCallback(this);
        ShareLoginActivity.setAuthCallback(this);
        Intent intent = new Intent(context, ShareLoginActivity.class);
        intent.putExtra("className", QWeiboAuthorizer.class.getName());
        context.startActivity(intent);
        return 4;
    }

    /** The login page to open; the token comes back in the redirect's fragment. */
    @Override
    public final String getAuthUrl() {
        QWeiboAuthorizer config = new QWeiboAuthorizer();
        // The redirect URI is percent-encoded. response_type=token asks for the token itself
        // instead of a code.
        return config.getAuthorizeUrl() + "?client_id=" + config.getAppKey()
                + "&response_type=token&redirect_uri=" + Uri.encode(config.getRedirectUrl());
    }

    /** Keeps access_token and openid from the redirect; false when no token came back. */
    @Override
    public final boolean handleResult(Intent intent) {
        Uri data = intent.getData();
        if (data == null || !data.toString().startsWith("shareapp://auth")) {
            return false;
        }
        // Values are taken from the fragment, as in access_token=abc&openid=123, and from the
        // query only when there is no fragment.
        String values = data.getEncodedFragment() != null ? data.getEncodedFragment() : data.getEncodedQuery();
        if (values == null) {
            return false;
        }
        String token = null;
        String openId = null;
        for (Iterator it = QWeiboUtils.parseQueryParams(values).iterator(); it.hasNext();) {
            QParameter parameter = (QParameter) it.next();
            if ("access_token".equals(parameter.getName())) {
                // The fragment and query are read in encoded form, so each value is decoded here.
                token = Uri.decode(parameter.getValue());
            } else if ("openid".equals(parameter.getName())) {
                openId = Uri.decode(parameter.getValue());
            }
        }
        if (token == null) {
            return false;
        }
        // openid stays null when the redirect lacks it. commit writes synchronously, so isLoggedIn
        // sees the token at once.
        prefs.edit().putString("access_token", token).putString("openid", openId).commit();
        return true;
    }

    @Override
    public final void onResult(int code) {
        if (loginCallback != null) {
            // Any non-zero code from the login activity is reported as -1.
            loginCallback.onLoginFinish(code == 0 ? 0 : -1);
        }
    }

    @Override
    protected final int doUpload(File file, String text) {
        name = "QWeibo";
        // A missing stored value becomes an empty string. Each value is percent-encoded, so text
        // "a b" is sent as content=a%20b.
        String content = "oauth_consumer_key=" + QWeiboAuthorizer.APP_KEY
                + "&access_token=" + Uri.encode(prefs.getString("access_token", ""))
                + "&openid=" + Uri.encode(prefs.getString("openid", ""))
                + "&clientip=127.0.0.1&oauth_version=2.a&scope=all&format=json&content=" + Uri.encode(text);
        List pictures = new ArrayList();
        pictures.add(new QParameter("pic", file.getAbsolutePath()));
        // One post at a time; a finished task is replaced because an AsyncTask runs only once.
        if (task.getStatus() != AsyncTask.Status.RUNNING) {
            // While a post is still running, this call starts nothing and still returns 4.
            if (task.getStatus() == AsyncTask.Status.FINISHED) {
                task = new QWeiboPostTask(this);
            }
            task.execute(content, pictures);
        }
        return 4;
    }

    @Override
    public final void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public final Boolean isLoggedIn() {
        // Only the presence of a stored token is checked, not whether the server still accepts it.
        return prefs.getString("access_token", null) != null;
    }

    @Override
    public final String getName() {
        return context.getString(R.string.share_QWeibo);
    }

    @Override
    public final void release() {
        // After release, getName needs attachContext first, because it reads from the context.
        this.context = null;
    }
}
