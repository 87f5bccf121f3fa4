package com.calrotec.makeup.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.calrotec.lib.Logger;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Wraps one opened {@link Camera}. Parameters can also be set on a worker thread
 * ({@link #setParametersAsync}), so the UI thread does not wait for the driver.
 */
public final class CameraController {
    private static final String TAG = "CameraController";

    private final Camera camera;
    /**
     * Set by startPreview; cleared by stopPreview, takePicture and release. Volatile because it is
     * read from other threads.
     */
    private volatile boolean previewing;
    private volatile boolean released;
    /**
     * Created on the first async call; a single thread keeps parameter writes in order.
     */
    private ExecutorService worker;

    CameraController(Camera camera) {
        this.camera = camera;
    }

    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    /**
     * Synchronized with release, so parameters never reach a released camera; null is ignored.
     */
    public synchronized void setParameters(Camera.Parameters parameters) {
        if (!released && parameters != null) {
            camera.setParameters(parameters);
        }
    }

    public synchronized void setParametersAsync(final Camera.Parameters parameters) {
        if (released) {
            return;
        }
        // A call after shutdown creates a new worker.
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor();
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // Goes through setParameters, so a release before this task runs drops the write.
                setParameters(parameters);
            }
        });
    }

    public void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Logger.error(TAG, "setPreviewDisplay failed: " + e);
        }
    }

    public void setDisplayOrientation(int degrees) {
        camera.setDisplayOrientation(degrees);
    }

    /**
     * The flag is set only after startPreview returns, so it stays false if the call throws.
     */
    public void startPreview() {
        camera.startPreview();
        previewing = true;
    }

    public void stopPreview() {
        camera.stopPreview();
        previewing = false;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /**
     * True once the camera has been released: a picture that arrives after that is not used.
     */
    public boolean isReleased() {
        return released;
    }

    public void autoFocus(Camera.AutoFocusCallback callback) {
        camera.autoFocus(callback);
    }

    public void cancelAutoFocus() {
        camera.cancelAutoFocus();
    }

    /**
     * Takes a picture; the camera stops its preview while it does.
     *
     * @param state the caller's camera state, for the log
     */
    public void takePicture(Camera.PictureCallback jpeg, int state) {
        Logger.debug(TAG, "takePicture, state " + state);
        // Cleared before the call, because the preview stops for the capture.
        previewing = false;
        camera.takePicture(null, null, jpeg);
    }

    public void setErrorCallback(Camera.ErrorCallback callback) {
        camera.setErrorCallback(callback);
    }

    public void setFaceDetectionListener(Camera.FaceDetectionListener listener) {
        camera.setFaceDetectionListener(listener);
    }

    public void startFaceDetection() {
        camera.startFaceDetection();
    }

    public void stopFaceDetection() {
        camera.stopFaceDetection();
    }

    /**
     * A second call does nothing. This does not stop the worker; shutdown must also be called.
     */
    public synchronized void release() {
        if (!released) {
            released = true;
            previewing = false;
            camera.release();
        }
    }

    /**
     * Stops the worker thread; parameters still queued are dropped.
     */
    public synchronized void shutdown() {
        if (worker != null) {
            worker.shutdownNow();
            worker = null;
        }
    }
}
