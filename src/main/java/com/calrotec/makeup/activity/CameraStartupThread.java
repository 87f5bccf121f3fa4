/*
 * Opens and configures the camera on a background thread, then steps the camera activity through
 * startup by calling its static setup methods and posting numbered messages to its handler. It
 * waits on the activity's cameraReady and then on surfaceReady before the later steps. A cancel
 * between steps stops the thread at the next check. Results reach the UI thread only as messages:
 * 1 after the focus manager is set up, 4 and 5 after preview starts, 2 on a hardware failure and 3
 * when the camera is disabled.
 */
package com.calrotec.makeup.activity;

import com.calrotec.lib.Logger;
import com.calrotec.lib.NamedThread;
import com.calrotec.makeup.camera.CameraDisabledException;
import com.calrotec.makeup.camera.CameraHardwareException;
import com.calrotec.makeup.camera.settings.CameraSettings;
import com.calrotec.makeup.camera.settings.CameraUtils;

final class CameraStartupThread extends NamedThread
{

    public CameraStartupThread(MakeupCameraActivity cameraActivity)
    {
        this(cameraActivity, "CameraStartupThread");
    }

    private CameraStartupThread(MakeupCameraActivity cameraActivity, String name)
    {
        super(name);
        activity = cameraActivity;
    }

    /**
     * The flag is set before the interrupt, so run returns at its next check instead of going on
     * with startup.
     */
    public final void cancel()
    {
        cancelled = true;
        interrupt();
    }

    @Override
    public final void run()
    {
        if(cancelled)
            return;
        // The front or back choice comes from the stored setting, and the camera id is looked up
        // for that side.
        activity.isFrontCamera = !CameraSettings.isBackCameraSelected();
        activity.cameraId = CameraSettings.getCameraId(!activity.isFrontCamera);
        try
        {
            activity.cameraDevice = CameraUtils.openCamera(activity, activity.cameraId);
            // Whenever this fallback runs, the stored selection is switched to the other side.
            if(activity.cameraDevice == null)
            {
                // Fall back to the other camera
                activity.isFrontCamera = !activity.isFrontCamera;
                activity.cameraId = CameraSettings.getCameraId(!activity.isFrontCamera);
                activity.cameraDevice = CameraUtils.openCamera(activity, activity.cameraId);
                CameraSettings.setBackCameraSelected(!activity.isFrontCamera);
            }
            if(activity.cameraDevice == null)
                throw new CameraHardwareException("Camera hardware is not ready.");
            activity.cameraParameters = activity.cameraDevice.getParameters();
            if(activity.cameraParameters == null)
                throw new CameraHardwareException("Camera hardware is not ready.");
            activity.cameraDevice.setErrorCallback(activity.errorCallback);
            // State 0 marks the camera as opened but not previewing. The handler sets 1 when
            // message 4 arrives.
            activity.cameraState = 0;
            Logger.debug("CameraStartupThread", (new StringBuilder("Front: ")).append(activity.isFrontCamera).append("--Id: ").append(activity.cameraId).toString());
            MakeupCameraActivity.initializeCapabilities(activity);
            MakeupCameraActivity.applyPictureParameters(activity);
            activity.cameraReady.block();
            if(cancelled)
                return;
            MakeupCameraActivity.initializeFocusManager(activity);
            activity.messageHandler.sendEmptyMessage(1);
            if(cancelled)
                return;
            MakeupCameraActivity.updateDisplayOrientation(activity);
            activity.surfaceReady.block();
            if(cancelled)
                return;
            MakeupCameraActivity.startPreview(activity);
            activity.messageHandler.sendEmptyMessage(4);
            activity.messageHandler.sendEmptyMessage(5);
        }
        catch(CameraHardwareException camerahardwareexception)
        {
            activity.messageHandler.sendEmptyMessage(2);
            camerahardwareexception.printStackTrace();
        }
        catch(CameraDisabledException cameradisabledexception)
        {
            cameradisabledexception.printStackTrace();
            activity.messageHandler.sendEmptyMessage(3);
        }
    }

    private volatile boolean cancelled;
    final MakeupCameraActivity activity;
}
