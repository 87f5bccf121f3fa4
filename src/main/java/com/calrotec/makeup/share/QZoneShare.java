/*
 * Connects QZone to the share flow through the Tencent SDK. authorize starts the SDK login;
 * doUpload sends the picture through Albums using the shared client's QQ token; parseTopics turns
 * an album list into ShareOption entries for a TopicsListener. Login and upload outcomes arrive
 * later on SDK listeners and are forwarded to loginCallback and statusCallback, while both methods
 * return 4 at once.
 */
package com.calrotec.makeup.share;

import android.app.Activity;
import android.content.Context;

import com.calrotec.makeup.R;
import com.tencent.qzone.Albums;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;

/**
 * QZone: login through the Tencent SDK (one Tencent instance for the app, kept statically so the
 * composer can list albums with its token) and picture upload to an album.
 */
public final class QZoneShare extends ShareProvider {
    static final String APP_ID = "YOUR_QQ_APP_ID";
    /** Login state lives here; the composer reads its QQ token, ReAuthRunnable re-authorizes. */
    static Tencent tencent;
    private Activity activity;
    private TopicsListener topicsListener;

    public QZoneShare(Activity activity) {
        this.activity = activity;
        // The client is created with the application context, so the static field holds no
        // reference to any one activity.
        if (tencent == null) {
            tencent = Tencent.createInstance(APP_ID, activity.getApplicationContext());
        }
    }

    public final void setTopicsListener(TopicsListener topicsListener) {
        this.topicsListener = topicsListener;
    }

    /** Hands the albums of a list_album answer ({album: [{albumid, name}]}) to the listener. */
    public final void parseTopics(JSONObject json) {
        if (topicsListener == null) {
            return;
        }
        // A null answer, a missing "album" key and an empty array all count as empty. optString
        // gives an empty string for a missing albumid or name.
        JSONArray albums = json == null ? null : json.optJSONArray("album");
        if (albums == null || albums.length() == 0) {
            topicsListener.onTopicsEmpty();
            return;
        }
        ShareOption[] options = new ShareOption[albums.length()];
        for (int i = 0; i < albums.length(); i++) {
            JSONObject album = albums.optJSONObject(i);
            options[i] = new ShareOption(album.optString("albumid"), album.optString("name"));
        }
        topicsListener.onTopicsLoaded(options);
    }

    @Override
    public final int authorize() {
        // Results: 0 signed in, 5 cancelled, -1 failed.
        tencent.login(activity, "all", new IUiListener() {
            @Override
            public void onComplete(Object response) {
                if (loginCallback != null) {
                    loginCallback.onLoginFinish(0);
                }
            }

            @Override
            public void onError(UiError error) {
                if (loginCallback != null) {
                    loginCallback.onLoginFinish(-1);
                }
            }

            @Override
            public void onCancel() {
                if (loginCallback != null) {
                    loginCallback.onLoginFinish(5);
                }
            }
        });
        return 4;
    }

    /** Uploads to the default album; the composer uses the chosen album itself when it has a list. */
    @Override
    protected final int doUpload(File file, String title) {
        name = "QZone";
        new Albums(activity, tencent.getQQToken()).uploadPicture(file.getAbsolutePath(), title, null,
                "0-360", "0-360", new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        // ret 0 maps to status 0; any other value, or a missing ret (read as -1),
                        // maps to -1. ret is passed on as the second argument.
                        int ret = ((JSONObject) response).optInt("ret", -1);
                        if (statusCallback != null) {
                            statusCallback.onShareStatus(ret == 0 ? 0 : -1, ret);
                        }
                    }

                    @Override
                    public void onError(UiError error) {
                        if (statusCallback != null) {
                            // An error passes the SDK's error code on. A cancel reports 5 with
                            // code 0, the same value the login uses for a cancel.
                            statusCallback.onShareStatus(-1, error.errorCode);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (statusCallback != null) {
                            statusCallback.onShareStatus(5, 0);
                        }
                    }
                });
        return 4;
    }

    @Override
    public final void attachContext(Context context) {
        // The context must be an Activity, because login and Albums take one; any other context
        // throws ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public final Boolean isLoggedIn() {
        // Session state is read from the shared client, so every QZoneShare sees the same login.
        return tencent.isSessionValid();
    }

    @Override
    public final String getName() {
        return activity.getString(R.string.share_qzone);
    }

    @Override
    public final void release() {
        // The static client is kept and only this activity reference is dropped, so getName and
        // the SDK calls need attachContext again.
        this.activity = null;
    }
}
