package com.calrotec.makeup.camera;

/**
 * The camera is disabled by the device policy.
 */
public class CameraDisabledException extends Exception {
    /**
     * The message is fixed and no cause is kept.
     */
    public CameraDisabledException() {
        super("Camera is disabled by device policy.");
    }
}
