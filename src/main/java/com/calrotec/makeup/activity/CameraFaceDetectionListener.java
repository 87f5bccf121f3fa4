/*
 * Passes each face-detection callback's face array straight to the camera activity's faceView
 * through setFaces.
 */
package com.calrotec.makeup.activity;

import android.annotation.SuppressLint;
import android.hardware.Camera;

@SuppressLint("NewApi")
final class CameraFaceDetectionListener
    implements Camera.FaceDetectionListener
{

    CameraFaceDetectionListener(MakeupCameraActivity cameraActivity)
    {
        activity = cameraActivity;
    }

    @Override
    public final void onFaceDetection(Camera.Face faces[], Camera camera)
    {
        activity.faceView.setFaces(faces);
    }

    final MakeupCameraActivity activity;
}
