package com.calrotec.makeup.camera;

/**
 * Camera operations that FocusManager asks of the screen that owns the camera.
 */
public interface CameraCallbacks {
    /**
     * The owner holds the camera; FocusManager acts on it only through these calls.
     */
    void startAutoFocus();

    void cancelAutoFocus();

    /**
     * Called once a focus run has finished, so the preview counts as running again.
     */
    void onPreviewStarted();

    /**
     * Called when a shutter press that waited for focus may now take the picture.
     */
    void onShutterPressed();

    void startFaceDetection();

    void stopFaceDetection();

    /**
     * Pushes the current focus and metering areas to the camera.
     */
    void updateFocusParameters();
}
