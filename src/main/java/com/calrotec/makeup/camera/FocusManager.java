package com.calrotec.makeup.camera;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.calrotec.lib.Logger;
import com.calrotec.makeup.camera.settings.CameraUtils;
import com.calrotec.makeup.camera.settings.DeviceQuirks;
import com.calrotec.makeup.camera.ui.FaceView;
import com.calrotec.makeup.camera.ui.FocusRenderer;
import com.calrotec.makeup.camera.ui.ResultView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class FocusManager {
    /**
     * RESET_TOUCH_FOCUS and CAPTURE_SHUTTER_DOWN are FocusHandler message codes. They share values
     * with the state constants below, but the two sets are never mixed.
     */
    static final int RESET_TOUCH_FOCUS = 0;
    static final int CAPTURE_SHUTTER_DOWN = 3;
    private static final int RESET_TOUCH_FOCUS_DELAY = 300;
    static final int INIT = 0;
    static final int FOCUSING = 1;
    static final int FOCUSING_SNAP_ON_FINISH = 2;
    static final int STATE_SUCCESS = 3;
    static final int STATE_FAIL = 4;
    static final int MANUAL_FOCUS = 5;
    /**
     * Besides this class, FocusHandler writes the state, and so does ShutterDownCaptureRunnable on
     * its own thread.
     */
    int state = INIT;  // the current focus state.
    private Matrix matrix;
    /**
     * Whether the preview is mirrored
     */
    private boolean mirror;
    /**
     * Preview width
     */
    private int previewWidth;
    /**
     * The height of the preview
     */
    private int previewHeight;
    /**
     * Camera orientation
     */
    private int displayOrientation;
    /**
     * Face detection view, paused while touch focusing
     */
    FaceView faceView;

    /**
     * Set by markShutterDown and read in onAutoFocus to decide whether a capture thread follows
     * the focus. It is cleared after the capture and when the preview stops.
     */
    volatile boolean shutterDown;
    /**
     * Runnable that triggers a capture once focusing has finished
     */
    CaptureRunnable captureRunnable;
    private FocusRenderer focusRenderer;
    private boolean singleTapEnabled;
    private boolean focusAreaEnabled;
    private boolean meteringAreaEnabled;
    private List focusAreas;
    private List meteringAreas;
    private int focusCenterX;
    private int focusCenterY;
    /**
     * Callback Operation
     */
    CameraCallbacks callback;
    Handler handler;
    private boolean focusReady;
    /**
     * False from the start of an autofocus until onAutoFocus runs. shouldDoSnapAfterShutterDown
     * uses it to tell a pending focus from a finished one.
     */
    private volatile boolean focusCallbackReceived;
    private SoundPool soundPool;
    private int focusSoundId;

    /**
     * Create a new focus rendering and manager containing these states:
     * <ul>
     * <li> Init: does not do any focus
     * <li> Focus: need to render the focus frame
     * <li> Success: Successful auto focus and need to render the focus frame
     * <li> Failure: natural focus failure and need to render the focus frame
     * </ul>
     */
    public FocusManager(CameraCallbacks callback, boolean mirror, Looper looper, Context context) {
        // Resets and shutter captures are handled on the given looper's thread.
        handler = new FocusHandler(this, looper);
        // This runnable is never started, so isCancelled() stays true until onAutoFocus replaces
        // it through restart().
        captureRunnable = new ShutterDownCaptureRunnable(this);

        matrix = new Matrix();
        this.callback = callback;
        // updateMatrix returns early here because the preview size is still 0.
        setMirror(mirror);

        // One stream at a time; the focus sound is the only sample loaded.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        try {
            AssetFileDescriptor assetFd = context.getResources().getAssets().openFd("raw/focus_success.ogg");
            focusSoundId = soundPool.load(assetFd, 1);
            // If the asset cannot be opened, the IOException is dropped and focusSoundId stays 0.
            assetFd.close();
        } catch (IOException e) {
        }
    }

    /**
     * @param width         width of the focus frame
     * @param height        height of the focus frame
     * @param areaMultiple  scale applied to the focus frame size
     * @param xCenter       X coordinate of the area center
     * @param yCenter       Y coordinate of the area center
     * @param previewWidth  Preview the width of
     * @param previewHeight Preview the height of
     * @param rect          receives the area mapped to camera coordinates
     */
    private void mapFocusArea(int width, int height, float areaMultiple, int xCenter, int yCenter,
                              int previewWidth, int previewHeight, Rect rect) {
        // Camera Coordinate Metering Area
        int focusWidth = (int) (width * areaMultiple);
        int focusHeight = (int) (height * areaMultiple);
        // The frame is scaled before it is placed. A 200x200 frame at 1.5 gives 300x300, and the
        // left edge starts at xCenter - 150 before clampNonNegative with previewWidth - 300.
        int areaLeft = CameraUtils.clampNonNegative(xCenter - focusWidth / 2, previewWidth - focusWidth);
        int areaTop = CameraUtils.clampNonNegative(yCenter - focusHeight / 2, previewHeight - focusHeight);

        RectF areaRectF = new RectF(areaLeft, areaTop, areaLeft + focusWidth, areaTop + focusHeight);
        // The inverted matrix maps the rect out of preview space. The result is rounded into the
        // caller's Rect in place, so no new Camera.Area is needed.
        matrix.mapRect(areaRectF);
        rect.left = Math.round(areaRectF.left);
        rect.top = Math.round(areaRectF.top);
        rect.right = Math.round(areaRectF.right);
        rect.bottom = Math.round(areaRectF.bottom);
    }

    /**
     * Update the UI status
     */
    void updateFocusUI(String reason) {
        Logger.verbose("CAM_FocusManager", "FocusOverlayManager--updateFocusUI-->" + reason);
        // Nothing is drawn before focusReady is set.
        if (!focusReady) return;

        ResultView focusRenderer = this.focusRenderer;
        Logger.info("CAM_FocusManager", "updateFocusUI.mState=" + state);
        switch (state) {
            case INIT:
                // In INIT the renderer is cleared only once no touch area remains.
                if (focusAreas == null) {
                    Logger.verbose("CAM_FocusManager", "updateFocusUI--clear");
                    focusRenderer.clear();
                } else {
                    Logger.verbose("CAM_FocusManager", "updateFocusUI--showStart");
                }
                break;

            case FOCUSING:
                Logger.verbose("CAM_FocusManager", "updateFocusUI--showStart");
                focusRenderer.showStart();
                break;
            case STATE_SUCCESS:
                Logger.verbose("CAM_FocusManager", "updateFocusUI--STATE_SUCCESS");
                focusRenderer.showSuccess(false);
                break;
            case STATE_FAIL:
                Logger.verbose("CAM_FocusManager", "updateFocusUI--STATE_FAIL");
                focusRenderer.showFail(false);
                break;
            case MANUAL_FOCUS:
            default:
                break;
        }
    }

    private void updateMatrix() {
        // Skipped until both preview sides are nonzero; the previous matrix stays in place.
        if (previewWidth == 0 || previewHeight == 0) return;

        Matrix matrix = new Matrix();
        CameraUtils.prepareFaceMatrix(matrix, mirror, displayOrientation, previewWidth, previewHeight);
        // The stored matrix is the inverse of the one prepareFaceMatrix builds, so it maps in the
        // opposite direction.
        matrix.invert(this.matrix);
        // The focus UI becomes ready here only if a renderer is already attached.
        focusReady = focusRenderer != null;
    }

    /**************************************Shuttle Operation************************************/

    public final void markShutterDown() {
        // Only the flag is set; the capture itself waits for onAutoFocus.
        shutterDown = true;
    }

    /**************************************Preview Operation************************************/

    /**
     * Whether it is mirrored
     */
    public final void setMirror(boolean mirror) {
        this.mirror = mirror;
        updateMatrix();
    }

    /**
     * Sets the display orientation used to map focus areas.
     */
    public final void setDisplayOrientation(int displayOrientation) {
        this.displayOrientation = displayOrientation;
        updateMatrix();
    }

    /**
     * Sets the preview size and centers the focus point in it.
     */
    public final void setPreviewSize(int previewWidth, int previewHeight) {
        Logger.debug("CAM_FocusManager", "setPreviewSize[" + previewWidth + "," + previewHeight + "]");
        // The matrix is rebuilt only when the size changes, but the focus center is recentered on
        // every call.
        if (this.previewWidth != previewWidth || this.previewHeight != previewHeight) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            updateMatrix();
        }
        focusCenterX = this.previewWidth / 2;
        // focusRenderer must be set before this call; the center is shifted down by the renderer's
        // start top.
        focusCenterY = this.previewHeight / 2 + focusRenderer.getStartTop();
    }

    /*******************************Init************************************/

    /**
     * Sets the face view so the single tap can update the face view's visibility.
     */
    public final void setFaceView(FaceView faceView) {
        this.faceView = faceView;
    }

    public final void setFocusRenderer(FocusRenderer renderer) {
        this.focusRenderer = renderer;
        // The matrix is created in the constructor, so this marks the focus UI ready.
        focusReady = matrix != null;
    }

    /**
     * Removes pending touch focus reset messages.
     *
     * @param reason caller, for logging.
     */
    public final void removeFocusMessages(String reason) {
        Logger.debug("CAM_FocusManager", "removeMessages by " + reason);
        // Only RESET_TOUCH_FOCUS is removed; a pending CAPTURE_SHUTTER_DOWN still runs.
        handler.removeMessages(RESET_TOUCH_FOCUS);
        Logger.warn("CAM_FocusManager", "removeMessages--close");
    }

    /**************************************Other Settings*************************************/

    public final void setFocusModes(boolean focusAreaEnabled, boolean meteringAreaEnabled, boolean singleTapEnabled) {
        this.focusAreaEnabled = focusAreaEnabled;
        this.meteringAreaEnabled = meteringAreaEnabled;
        this.singleTapEnabled = singleTapEnabled;
        // Sets focusReady unconditionally.
        focusReady = true;
    }

    /**********************************Operation the UI passed******************************/

    /**
     * Finger away from the screen.
     */
    public final void onSingleTapUp(int x, int y) {
        // Taps are ignored while focusing or before setup. A tap after a finished focus first
        // clears the previous areas.
        if (!singleTapEnabled || !focusReady || state == FOCUSING) return;

        Logger.verbose("CAM_FocusManager", "FocusOverlayManager--onSingleTapUp");
        if (focusAreas != null) {
            if (state == FOCUSING) return;
            if (state == STATE_SUCCESS || state == STATE_FAIL) {
                Logger.verbose("CAM_FocusManager", "FocusOverlayManager--onSingleTapUp--resetTouchFocus");
                clearFocusAreas();
            }
        }

        // MANUAL_FOCUS is held only inside this block; it moves to FOCUSING before the method
        // returns.
        if (state != MANUAL_FOCUS) {
            state = MANUAL_FOCUS;

            focusCenterX = x;
            focusCenterY = y;

            int width = focusRenderer.getFocusWidth();
            int height = focusRenderer.getFocusHeight();
            int previewWidth = this.previewWidth;
            int previewHeight = this.previewHeight;

            if (focusAreaEnabled) {
                // initialize Rect.
                Logger.verbose("CAM_FocusManager", "FocusOverlayManager--onSingleTapUp--initializeFocusAreas");
                // The list is created once with a single weight-1 area, and later taps overwrite
                // its Rect in place.
                if (focusAreas == null) {
                    focusAreas = new ArrayList();
                    focusAreas.add(new Camera.Area(new Rect(), 1));
                }
                mapFocusArea(width, height, 1.0f, x, y, previewWidth, previewHeight,
                        ((Camera.Area) focusAreas.get(0)).rect);
            }

            if (meteringAreaEnabled) {
                Logger.verbose("CAM_FocusManager", "FocusOverlayManager--onSingleTapUp--initializeMeteringAreas");
                if (meteringAreas == null) {
                    meteringAreas = new ArrayList();
                    meteringAreas.add(new Camera.Area(new Rect(), 1));
                }
                // Metering uses a region 1.5 times the focus frame, centered on the same point.
                mapFocusArea(width, height, 1.5f, x, y, previewWidth, previewHeight,
                        ((Camera.Area) meteringAreas.get(0)).rect);
            }

            if (!focusAreaEnabled) {
                // Without focus areas, the renderer gets no touch point, only the preview size.
                focusRenderer.setFocus(previewWidth, previewHeight);
            } else {
                focusRenderer.setFocus(x, y, previewWidth, previewHeight);
            }

            if (DeviceQuirks.isDeviceAllowed()) {
                callback.stopFaceDetection();
            }

            if (faceView != null && !faceView.isPaused()) {//When clicked on, the face detection is cancelled and the box is cleared at the same time.
                faceView.clear();
                faceView.pause();
            }

            // This must follow the area mapping so the callback reads the new rects from
            // getFocusAreas and getMeteringAreas.
            callback.updateFocusParameters();

            // Auto Focus
            Logger.verbose("CAM_FocusManager", "FocusOverlayManager--onSingleTapUp--autoFocus");
            // Cleared before autoFocus so that a shutter press from now on counts as waiting for
            // the callback.
            focusCallbackReceived = false;
            state = FOCUSING;      // Has entered the auto focus mode
            if (faceView != null) {
                faceView.pause();
            }
            // Drops a reset still pending from an earlier focus; otherwise it would cancel this
            // one while FOCUSING.
            removeFocusMessages("autoFocus");
            updateFocusUI("autoFocus"); // update UI
            Logger.info("CAM_FocusManager", "Start autofocus.");
            callback.startAutoFocus();
        }
    }

    /**
     * Called when autofocus has finished.
     *
     * @param success whether the focus succeeded
     */
    public final void onAutoFocus(boolean success) {
        Logger.verbose("CAM_FocusManager", "onAutoFocus");
        // In states other than FOCUSING or INIT nothing changes here, but onAutoFocusFinished
        // still runs.
        if (state == FOCUSING) {
            // Set the appropriate state.
            boolean captureAfterFocus;
            if (captureAfterFocus = shutterDown) {
                // The shutter was pressed while focusing, so the capture follows once the focus is done.
                captureRunnable.cancel();
                // Start a fresh runnable that triggers the capture.
                captureRunnable.restart();
            }

            focusCallbackReceived = true;
            state = success ? STATE_SUCCESS : STATE_FAIL;
            updateFocusUI("onAutoFocus--STATE_FOCUSING");
            if (success) {
                // Play focus sound.
                soundPool.play(focusSoundId, 1, 1, 0, 0, 1);
            }
            if (captureAfterFocus) {
                // Schedule resetting the touch focus.
                handler.removeMessages(RESET_TOUCH_FOCUS);
                // The area and UI reset runs RESET_TOUCH_FOCUS_DELAY (300 ms) after the result is
                // shown.
                handler.sendEmptyMessageDelayed(RESET_TOUCH_FOCUS, RESET_TOUCH_FOCUS_DELAY);
            } else {
                // Schedule resetting the touch focus.
                handler.removeMessages(RESET_TOUCH_FOCUS);
                handler.sendEmptyMessageDelayed(RESET_TOUCH_FOCUS, RESET_TOUCH_FOCUS_DELAY);
            }
        } else if (state == INIT) {
            // Remember that the focus callback has arrived.
            focusCallbackReceived = true;
        }
        callback.onPreviewStarted();
    }

    /**
     * Whether a snap still has to follow the shutter press while focusing.
     */
    public final boolean shouldDoSnapAfterShutterDown() {
        // True while the renderer shows focusing, and either the callback has not arrived or a
        // started capture thread has not been cancelled.
        boolean shouldSnap = false;
        if (focusRenderer.isFocusing()) {
            if (focusCallbackReceived) {
                if (!captureRunnable.isCancelled()) {
                    shouldSnap = true;
                }
            } else {
                shouldSnap = true;
            }
        }
        Logger.debug("CAM_FocusManager", "shouldSetDoSnapAfterShutterDown--" + shouldSnap);
        return shouldSnap;
    }

    /**
     * Capturing Success Reset mode
     */
    public final void resetState() {
        // Only the state changes; focus areas and UI are left as they are.
        state = INIT;
    }

    /**
     * Called when the preview interface stops.
     */
    public final void onPreviewStopped() {
        shutterDown = false;
        state = INIT;
        // Clearing the areas before the UI update lets the INIT case clear the renderer.
        clearFocusAreas();
        updateFocusUI("onPreviewStopped");  // update UI
    }

    public final void reset(String reason) {
        // This runs while focusReady is still true, so the renderer and areas are cleared.
        // Afterwards, taps are ignored until focusReady is set again.
        onPreviewStopped();
        focusCenterX = 0;
        focusCenterY = 0;
        focusReady = false;
    }

    /**
     * Frees the focus sound's pool when the camera screen is destroyed.
     */
    public final void release() {
        soundPool.release();
    }

    public final List getFocusAreas() {
        // Returns the live list, or null when no touch area is set.
        return focusAreas;
    }

    public final List getMeteringAreas() {
        return meteringAreas;
    }

    public final void clearFocusAreas() {
        // When not ready, the areas are kept and nothing is cleared.
        if (focusReady) {
            focusRenderer.clear();
            focusAreas = meteringAreas = null;
        }
    }
}
