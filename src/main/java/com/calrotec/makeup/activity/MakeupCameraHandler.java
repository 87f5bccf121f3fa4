/*
 * Runs camera messages on the handler's thread, turning codes posted by the startup thread and the
 * bitmap callback into UI work on the camera activity. Codes 2, 3 and 4 are the startup thread's
 * end states, and each one clears the stored startup thread; code 2 also shows the init error
 * dialog. Codes 100 to 102 are UI requests: a toast whose string id is the message object, showing
 * the thumbnail, and swapping the flash buttons. Any other code is ignored.
 */
package com.calrotec.makeup.activity;

import android.os.Message;
import android.view.View;

import com.calrotec.lib.Logger;
import com.calrotec.lib.ToastUtil;
import com.calrotec.lib.WeakHandler;
import com.calrotec.makeup.R;

final class MakeupCameraHandler extends WeakHandler
{

    public MakeupCameraHandler(MakeupCameraActivity cameraActivity, MakeupCameraActivity referent)
    {
        super(referent);
        activity = cameraActivity;
    }

    @Override
    protected final void dispatchMessage(Object obj, Message message)
    {
        // The referent given to the WeakHandler constructor arrives here and is used only as the
        // dialog target. All other work goes through the activity field.
        MakeupCameraActivity target = (MakeupCameraActivity)obj;
        switch(message.what)
        {
        case 1:
            MakeupCameraActivity.initializePreviewViews(activity);
            break;
        case 2:
            MakeupCameraActivity.clearStartupThread(activity);
            MakeupCameraActivity.showErrorDialog(activity, target, R.string.camera_error_init);
            break;
        case 3:
            Logger.warn("MakeupCameraActivity", "CAMERA_DISABLED");
            MakeupCameraActivity.clearStartupThread(activity);
            break;
        case 4:
            Logger.info("MakeupCameraActivity", "CAMERA_START_PREVIEW_DONE");
            activity.cameraState = 1;
            if(activity.cameraDevice != null && !activity.cameraDevice.isPreviewing())
            {
                Logger.info("MakeupCameraActivity", "CAMERA_START_PREVIEW_DONE--startPreviewAsync");
                MakeupCameraActivity.setPreviewDisplayAsync(activity);
                activity.cameraDevice.startPreview();
                activity.startFaceDetection();
            }
            MakeupCameraActivity.clearStartupThread(activity);
            break;
        case 100:
            ToastUtil.showLong(((Integer)message.obj).intValue());
            break;
        case 101:
            MakeupCameraActivity.showThumbnail(activity);
            break;
        case 102:
            activity.flashOffButton.setVisibility(View.GONE);
            activity.flashOnButton.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    final MakeupCameraActivity activity;
}
