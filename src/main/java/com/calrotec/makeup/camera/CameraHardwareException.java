package com.calrotec.makeup.camera;

/**
 * The camera could not be opened or gave no parameters.
 */
public class CameraHardwareException extends Exception {
    /**
     * The message alone describes the failure; no cause is attached.
     */
    public CameraHardwareException(String message) {
        super(message);
    }
}
