package com.calrotec.makeup.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;

import java.io.File;

/**
 * QQ: the image is handed to the QQ app, which does its own login and sending; no login here.
 */
public final class QQShare extends ShareProvider {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private Context context;

    public QQShare(Context context) {
        this.context = context;
    }

    /** Returns false, after a toast, when QQ is not there to take the image. */
    public final boolean shareImage(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Tied to the QQ package, so no chooser appears. A missing app throws
        // ActivityNotFoundException.
        intent.setPackage(QQ_PACKAGE);
        // NEW_TASK lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtil.showShort(R.string.share_qq_error_toast);
            return false;
        }
    }

    @Override
    public final int authorize() {
        // 0 because there is nothing to authorize here.
        return 0;
    }

    @Override
    protected final int doUpload(File file, String title) {
        // 0 when the app took the image, -1 otherwise. No status callback is sent.
        return shareImage(Uri.fromFile(file)) ? 0 : -1;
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
        // After release, attachContext must be called before this can be used.
        return context.getString(R.string.share_qq);
    }

    @Override
    public final void release() {
        this.context = null;
    }
}
