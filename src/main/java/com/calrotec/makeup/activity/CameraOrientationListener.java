/*
 * Converts raw device orientation readings into a snapped quarter-turn angle and a 0 to 3 index on
 * the camera activity, with hysteresis against small wobbles.
 */
package com.calrotec.makeup.activity;

import android.content.Context;
import android.view.OrientationEventListener;

import com.calrotec.makeup.camera.settings.DeviceQuirks;

final class CameraOrientationListener extends OrientationEventListener
{

    public CameraOrientationListener(MakeupCameraActivity cameraActivity, Context context)
    {
        super(context);
        activity = cameraActivity;
    }

    @Override
    public final void onOrientationChanged(int degrees)
    {
        boolean snap = true;
        if(degrees == ORIENTATION_UNKNOWN)
            return;
        // Kept within 0..359, so an offset larger than the sensor angle (90 at 0) gives 270.
        int rotated = (degrees - cameraOffset + 360) % 360;
        int orientation = activity.roundedOrientation;
        // A value of -1 means no angle has been set yet, so the first reading always snaps.
        // Otherwise a reading within 50 degrees of the current angle, measured the short way
        // round, keeps that angle. For example, current 0 and rotated 300 give a gap of 60, so it
        // snaps to 345/90*90 = 270, which is index 3.
        if(orientation != -1)
        {
            int diff = Math.abs(rotated - orientation);
            // Keep the current orientation until the change is large enough
            if(Math.min(diff, 360 - diff) < 50)
                snap = false;
        }
        if(snap)
            orientation = (rotated + 45) / 90 * 90 % 360;
        if(activity.roundedOrientation != orientation)
        {
            activity.roundedOrientation = orientation;
            activity.deviceOrientation = (activity.roundedOrientation + 45) % 360 / 90;
        }
    }

    final MakeupCameraActivity activity;
    /**
     * Read once at construction and subtracted from every reading.
     */
    private int cameraOffset = DeviceQuirks.getPreviewRotation();
}
