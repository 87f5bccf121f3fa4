/*
 * Turns a finished photo save into the camera activity's result: on code 0 it returns the saved
 * Uri and whether the front camera was used with RESULT_OK, then finishes.
 */
package com.calrotec.makeup.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.calrotec.lib.BitmapSaveListener;

/**
 * {@link BitmapSaveListener} that returns the saved picture to the calling activity.
 *
 */
final class CameraResultCallback implements BitmapSaveListener {
    final MakeupCameraActivity activity;

    CameraResultCallback(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBitmapSaved(int code, Uri uri) {
        switch (code) {
            case 0: {
                Intent data = new Intent();
                data.setData(uri);
                data.putExtra("is_front", activity.isFrontCamera);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
            }
            // Any nonzero code sets no result and leaves the activity open.
            default: {
                break;
            }
        }
    }

}
