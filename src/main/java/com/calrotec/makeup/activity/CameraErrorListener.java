/*
 * Logs every camera error code the platform camera reports, and opens the activity's error dialog
 * only when the media server has died.
 */
package com.calrotec.makeup.activity;

import android.hardware.Camera;

import com.calrotec.lib.Logger;
import com.calrotec.makeup.R;

final class CameraErrorListener
    implements Camera.ErrorCallback
{

    CameraErrorListener(MakeupCameraActivity cameraActivity)
    {
        activity = cameraActivity;
    }

    @Override
    public final void onError(int error, Camera camera)
    {
        Logger.warn("CameraErrorCallback", (new StringBuilder("Got camera error callback. error=")).append(error).toString());
        if(error == Camera.CAMERA_ERROR_SERVER_DIED)
            MakeupCameraActivity.showErrorDialog(activity, activity, R.string.camera_error_media_server_died);
    }

    final MakeupCameraActivity activity;
}
