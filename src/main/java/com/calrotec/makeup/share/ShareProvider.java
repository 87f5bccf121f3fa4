package com.calrotec.makeup.share;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * Abstract base class for share providers (Weibo, WeChat, Twitter, etc.).
 */
public abstract class ShareProvider {
    /**
     * Static, so it is shared by all providers; the Weibo provider sets it during upload.
     */
    public static String name;
    /**
     * May be null until set; subclasses that call it without checking depend on it being set
     * first.
     */
    protected ShareStatusCallback statusCallback;
    protected LoginFinishListener loginCallback;
    protected ListResultCallback listCallback;

    /** Starts authorization and returns a status code. */
    public abstract int authorize();

    /** Uploads a file with accompanying text and returns a status code. */
    protected abstract int doUpload(File file, String title);

    /** Attach this provider to an Android context. */
    public abstract void attachContext(Context context);

    /** Check whether the user is currently logged in. */
    public abstract Boolean isLoggedIn();

    /** Return the provider's display name. */
    public abstract String getName();

    /** Release resources held by this provider. */
    public abstract void release();

    public final void setListCallback(ListResultCallback listCallback) {
        this.listCallback = listCallback;
    }

    public final void setLoginCallback(LoginFinishListener loginCallback) {
        this.loginCallback = loginCallback;
    }

    public final void setStatusCallback(ShareStatusCallback statusCallback) {
        this.statusCallback = statusCallback;
    }

    /** Search for users by keyword. Default implementation is a no-op. */
    public void searchUsers(String query) {
    }

    /** Forward an activity result to the provider. Default implementation is a no-op. */
    public void onActivityResult(Context ctx, int requestCode, int resultCode, Intent data) {
    }

    /** Public upload wrapper that delegates to {@link #doUpload}. */
    public final int upload(File file, String title) {
        // Subclasses implement doUpload; callers go through this final wrapper.
        return doUpload(file, title);
    }
}
