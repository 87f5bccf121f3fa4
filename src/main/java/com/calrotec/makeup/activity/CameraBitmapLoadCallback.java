/*
 * Handles a loaded camera bitmap by posting to the camera activity's handler. A null bitmap posts
 * message 100, which carries the camera_error string id for a toast. Otherwise the bitmap is
 * flipped for the current camera side, stored as the thumbnail, and message 101 asks for it to be
 * shown.
 */
package com.calrotec.makeup.activity;

import android.content.Context;
import android.graphics.Bitmap;

import com.calrotec.lib.BitmapProcessor;
import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.BitmapUtils;

final class CameraBitmapLoadCallback extends BitmapProcessor
{

    public CameraBitmapLoadCallback(MakeupCameraActivity cameraActivity, Context context)
    {
        super(context);
        activity = cameraActivity;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Object obj)
    {
        if(bitmap == null)
        {
            activity.messageHandler.obtainMessage(100, Integer.valueOf(R.string.camera_error)).sendToTarget();
            return;
        } else
        {
            activity.thumbnail = BitmapUtils.flipBitmap(bitmap, activity.isFrontCamera);
            activity.messageHandler.sendEmptyMessage(101);
            return;
        }
    }

    final MakeupCameraActivity activity;
}
