/*
 * Hands the picture and text to the Renren app through an explicit ACTION_SEND intent. authorize
 * reports 0 at once and isLoggedIn is always true, because nothing is signed in here. doUpload
 * reports its status and returns it within the same call.
 */
package com.calrotec.makeup.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calrotec.makeup.R;

import java.io.File;

/**
 * Renren: the composed text and image are handed to the Renren app, which is signed in on its own;
 * no login here. The status reports whether the app took them.
 */
public final class RenrenShare extends ShareProvider {
    static final String RENREN_PACKAGE = "com.renren.mobile.android";
    private Context context;

    public RenrenShare(Context context) {
        this.context = context;
    }

    @Override
    public final int authorize() {
        return 0;
    }

    @Override
    protected final int doUpload(File file, String text) {
        name = "Renren";
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // setPackage limits the intent to the Renren app. When that app is absent, startActivity
        // throws and the result is -1.
        intent.setPackage(RENREN_PACKAGE);
        // NEW_TASK lets the intent start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int result;
        try {
            context.startActivity(intent);
            result = 0;
        } catch (ActivityNotFoundException e) {
            result = -1;
        }
        // The status is reported at once with code 0, and the same value is returned. QWeiboShare
        // and QZoneShare instead return 4 and report later.
        if (statusCallback != null) {
            statusCallback.onShareStatus(result, 0);
        }
        return result;
    }

    @Override
    public final void attachContext(Context context) {
        this.context = context;
    }

    @Override
    public final Boolean isLoggedIn() {
        return true;
    }

    @Override
    public final String getName() {
        return context.getString(R.string.share_renren);
    }

    @Override
    public final void release() {
        this.context = null;
    }
}
