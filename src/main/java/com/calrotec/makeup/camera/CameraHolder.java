package com.calrotec.makeup.camera;

import android.hardware.Camera;

import com.calrotec.lib.Logger;
import com.calrotec.makeup.camera.settings.CameraUtils;

/**
 * Holds the one camera the app may have open at a time.
 */
public final class CameraHolder {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static CameraHolder instance;

    /**
     * Non-null while a camera is held; open asserts that it is null first.
     */
    private CameraController cameraDevice;

    private CameraHolder() {
    }

    public static synchronized CameraHolder getInstance() {
        if (instance == null) {
            instance = new CameraHolder();
        }
        return instance;
    }

    /**
     * Opens the camera with the given id; null when it cannot be opened (no such id, in use, or
     * a driver error), so the caller can try another camera.
     */
    public synchronized CameraController open(int cameraId) {
        // Checked before the id, so a second open without release is caught even for an invalid
        // id.
        CameraUtils.assertSingleOpen(cameraDevice == null);
        if (cameraId < 0) {
            return null;
        }
        try {
            // Camera.open throws RuntimeException when the camera is busy or fails to connect.
            cameraDevice = new CameraController(Camera.open(cameraId));
        } catch (RuntimeException e) {
            Logger.error("CameraHolder", "fail to connect camera " + cameraId + ": " + e);
            cameraDevice = null;
        }
        return cameraDevice;
    }

    /**
     * Releases the held camera (if the owner has not already) and allows the next open.
     */
    public synchronized void release() {
        if (cameraDevice != null) {
            // Does nothing if the owner has already released this camera.
            cameraDevice.release();
            cameraDevice = null;
        }
    }

    public boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    public int getBackCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public int getFrontCameraId() {
        return findCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /**
     * First camera id with the given facing, or -1.
     */
    private static int findCamera(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Ids run from 0 to getNumberOfCameras() - 1; the lowest matching id wins.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }
}
