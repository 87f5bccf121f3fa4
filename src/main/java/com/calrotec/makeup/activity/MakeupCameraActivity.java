/*
 * Runs a full-screen photo capture screen on the legacy android.hardware.Camera API. A
 * CameraStartupThread opens the camera in the background, and the cameraReady and surfaceReady
 * condition variables plus the surface callbacks tie that work to the UI lifecycle. The integer
 * cameraState decides which steps may run: 0 stopped, 1 preview, 2 focusing, 3 capturing, 4
 * switching. The shutter leads through focus or a direct capture into takePicture, which sets the
 * JPEG rotation, GPS tags and flash before handing PictureSaveCallback to the device. A confirm
 * panel then shows the thumbnail bitmap, either saving it under the DCIM directory or dismissing
 * it and restarting the preview. Static helpers that take the activity as an argument reach into
 * its package-private state from outside an instance method.
 */
package com.calrotec.makeup.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.ConditionVariable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calrotec.lib.ImageFile;
import com.calrotec.lib.Logger;
import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.SystemInfo;
import com.calrotec.lib.UmengTracker;
import com.calrotec.makeup.R;
import com.calrotec.makeup.camera.CameraCallbacks;
import com.calrotec.makeup.camera.CameraController;
import com.calrotec.makeup.camera.CameraHolder;
import com.calrotec.makeup.camera.FocusManager;
import com.calrotec.makeup.camera.PreviewLayout;
import com.calrotec.makeup.camera.settings.CameraSettings;
import com.calrotec.makeup.camera.settings.CameraUtils;
import com.calrotec.makeup.camera.settings.DeviceQuirks;
import com.calrotec.makeup.camera.settings.FlashHelper;
import com.calrotec.makeup.camera.settings.Resolution;
import com.calrotec.makeup.camera.settings.SizeUtils;
import com.calrotec.makeup.camera.ui.FaceView;
import com.calrotec.makeup.camera.ui.FocusRenderer;
import com.calrotec.makeup.camera.ui.PreviewFrameLayout;
import com.calrotec.makeup.camera.ui.PreviewSurfaceView;
import com.calrotec.makeup.utils.ActivityHelper;
import com.calrotec.makeup.utils.BitmapUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 功能：自定义拍摄页面
 */
public class MakeupCameraActivity extends BaseMakeupActivity implements SurfaceHolder.Callback, View.OnClickListener, CameraCallbacks {
    /**
     * Replaced by nextCameraId when the switch button reopens the camera; also used to compute the
     * display and sensor orientation.
     */
    int cameraId;                   // current camera ID
    /**
     * Filled from CameraSettings.getCameraId on each switch press; -1 blocks the switch, and the
     * field is set back to -1 once cameraId takes its value.
     */
    private int nextCameraId;      // next camera ID
    boolean isFrontCamera;         // is front camera

    /**
     * Set only by the flash toggle; applyParameters writes it to the device only for a rear camera
     * that supports flash, and a null or empty value counts as no choice.
     */
    private String flashMode;
    /**
     * Read from the device once in initializeCapabilities and used only to derive the support
     * flags below.
     */
    Camera.Parameters currentParameters;      // parameters read to detect camera capabilities
    /**
     * Working copy that the capture, flash and preview code edits; after applyParameters writes it
     * to the device, it is read back so later edits start from the device's values.
     */
    Camera.Parameters cameraParameters;       // camera parameters
    /**
     * This and the next two flags are forced to false for the front camera, whatever that camera
     * reports.
     */
    boolean supportsAutoFocus;   //判断是否支持聚焦
    boolean focusAreasSupported;
    boolean meteringAreasSupported;
    /**
     * True when FLASH_MODE_ON is in the supported list; it enables or disables both flash buttons.
     */
    boolean flashSupported;      //判断是否支持闪光灯
    /**
     * Copied from CameraHolder.hasMultipleCameras and used to enable the switch button.
     */
    boolean switchCameraEnabled; //是否可以切换摄像头

    // 显示方向
    int displayRotation;              // rotation of the screen
    int sensorOrientation;            // orientation passed to the camera device
    /**
     * Fed to the face overlay and the focus manager, and used in quarter turns when takePicture
     * works out the JPEG rotation.
     */
    int displayOrientation;           // orientation of the camera display
    /**
     * Computed per shot in takePicture and written with setRotation so the saved JPEG carries the
     * rotation.
     */
    private int jpegRotation;         // jpeg rotation of the captured image
    private CameraOrientationListener orientationListener; // measure camera rotation

    //系统
    Uri imageUri;
    /**
     * Shown in the confirm panel and saved on OK; hideThumbnail recycles it when the panel is not
     * visible.
     */
    Bitmap thumbnail;

    // 状态参数
    boolean paused;                // 是否暂停
    /**
     * Created lazily only when the camera supports autofocus; until then onTouchEvent falls back
     * to the default handling.
     */
    GestureDetector gestureDetector; // 手势

    /** The top buttons */
    private ImageView closeButton;   // 关闭 按钮
    ImageView flashOnButton;      // 闪光灯--开
    ImageView flashOffButton;     // 闪光灯--关
    ImageView switchButton;       // 切换摄像头 按钮
    private ImageView shutterButton;   // 拍照 按钮

    /** The bottom buttons */
    View thumbnailView;           // view containing thumbnail
    /**
     * Both views below stay null until showThumbnail first inflates the ViewStub.
     */
    ImageView thumbnailImage;     // thumbnail
    /**
     * The listeners attached in onCreate handle the start of this animation and the end of the
     * hide animation.
     */
    Animation showAnimation;      // 缩略图展示动画
    Animation hideAnimation;      // 缩略图隐藏动画

    /** Preview */
    PreviewLayout preview;
    /**
     * Gets its display size from previewFrame.resize, and its bounds decide whether a touch
     * reaches the gesture detector.
     */
    PreviewFrameLayout previewFrame;           // 显示拍摄视频
    PreviewSurfaceView previewSurface; // 显示预览
    FaceView faceView;             // 显示脸线
    FocusManager focusManager;     // 对焦
    /**
     * Found inside previewFrame and handed to the focus manager when the manager is first built.
     */
    FocusRenderer focusRenderer;   // 在对焦的方框

    /** Messaging */
    CameraStartupThread cameraOpenThread;
    /**
     * onCreate opens cameraReady last, after the views and listeners exist. surfaceChanged opens
     * surfaceReady and surfaceDestroyed closes it. onPause opens both before joining the startup
     * thread, so any block() call on them returns.
     */
    ConditionVariable cameraReady = new ConditionVariable();
    ConditionVariable surfaceReady = new ConditionVariable();

    // 预览使用的 surface
    volatile SurfaceHolder surfaceHolder;

    // 相机状态
    int cameraState = 0;           // 1:预览 2:对焦 3:拍照 4:切换 0:已停止
    /**
     * Set true when a capture is started and cleared by resetCapturing or onPause; while true,
     * further takePicture calls return false at once.
     */
    volatile boolean capturing = false;

    final CameraErrorListener errorCallback = new CameraErrorListener(this);
    /**
     * Both tasks are posted on messageHandler with a 2000 ms delay, one when autofocus starts and
     * one when the shutter falls back to autofocus.
     */
    final Runnable focusTimeoutTask  = new ResetFocusRunnable(this);           // 聚焦超时重置状态
    final Runnable captureTimeoutTask = new CaptureTimeoutRunnable(this);          // 聚焦超时拍照

    /** Auto focus routines */
    private final CameraAutoFocusCallback autoFocusListener = new CameraAutoFocusCallback(this);   // 聚焦及拍照业务处理
    /**
     * Guards start and stop of face detection so the device is never told to start twice or to
     * stop when it has not started.
     */
    boolean faceDetectionStarted = false;
    /**
     * Messages with what 100 carry a string resource id in obj; onPause removes what 1 to 4 and a
     * camera switch removes what 5.
     */
    MakeupCameraHandler messageHandler = new MakeupCameraHandler(this, this); //拍摄一些状态--等待/完成
    CameraController cameraDevice;

    /** Rotation for the shutter button */
    int roundedOrientation = -1;
    int deviceOrientation = 0;

    /**
     * 设置拍摄参数
     */
    @SuppressLint({"NewApi"})
    private void applyParameters(int flag) {
        // 切换摄像头时只允许设置拍照参数 (flag 4)
        if (cameraState == 4 && (flag & 4) == 0) {
            return ;
        }
        // Bit 2 copies the focus manager's focus and metering areas into the parameters when
        // supported; flag 6 does this and bit 4 together.
        if ((flag & 2) != 0) {
            if (focusAreasSupported && cameraParameters != null && focusManager != null) {
                cameraParameters.setFocusAreas(focusManager.getFocusAreas());
            }
            if (meteringAreasSupported && cameraParameters != null && focusManager != null) {
                cameraParameters.setMeteringAreas(focusManager.getMeteringAreas());
            }
        }
        // Bit 4 sets the picture group: focus mode, flash, JPEG quality, picture size and a
        // matching preview size.
        if ((flag & 4) != 0) {
            if(supportsAutoFocus){
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            // 设置闪光灯模式
            if (!isFrontCamera && flashSupported && !TextUtils.isEmpty(flashMode)) {
                cameraParameters.setFlashMode(flashMode);
            } else {
                // The front camera, no flash support or no chosen mode sends message 102 instead
                // of setting a flash mode.
                messageHandler.sendEmptyMessage(102);
            }
            //  拍照图片质量  jpeg 最高质量
            cameraParameters.setJpegQuality(100);

            // 设置图片大小
            String pictureSizeStr = null;
            Logger.debug("Parameters", "Visible Display Frame is [" + ActivityHelper.displayWidth + "x" + ActivityHelper.displayHeight + "]");
            // Key 41 (front) or 44 (rear) holds the chosen picture size as text in the WxH form.
            if (isFrontCamera) {
                pictureSizeStr = CameraSettings.getSetting(41);
            } else {
                pictureSizeStr = CameraSettings.getSetting(44);
            }
            // The literal text "null" means no size has been stored yet. A size close to the
            // screen ratio is then picked and stored, so later calls take the parse branch.
            if ("null".equals(pictureSizeStr)) {
                // The cast keeps the ratio fractional: a 1080x1920 display gives 1920/1080 ≈ 1.78,
                // where integer division would give 1.
                double screenAspectRatio = (double) ActivityHelper.displayHeight / ActivityHelper.displayWidth;
                Camera.Parameters cameraParameters = this.cameraParameters;
                boolean isCameraFrontFacing = isFrontCamera;
                if (cameraParameters != null) {
                    List<Camera.Size> sizeList = cameraParameters.getSupportedPictureSizes();
                    if (sizeList != null) {
                        // The filtered candidates are also stored as text, under key 40 for the
                        // front camera or 43 for the rear.
                        List<Resolution> filteredSizes = SizeUtils.filterPictureSizes(isCameraFrontFacing, sizeList);
                        if (isCameraFrontFacing) {
                            CameraSettings.putSetting(40, SizeUtils.formatSizes(filteredSizes));
                        } else {
                            CameraSettings.putSetting(43, SizeUtils.formatSizes(filteredSizes));
                        }
                        Logger.debug("CameraPreferences", "optionalSizes[" + filteredSizes + "]");
                        if (filteredSizes != null) {
                            Resolution prefSize = SizeUtils.findSizeForRatio(filteredSizes, screenAspectRatio);
                            Logger.debug("CameraPreferences", "DefaultSize[" + prefSize + "]");
                            // With no size matching the ratio, nothing is stored, the device keeps
                            // its current picture size, and the next call repeats the search.
                            if (prefSize != null) {
                                if (isCameraFrontFacing) {
                                    CameraSettings.putSetting(41, prefSize.toString());
                                } else {
                                    CameraSettings.putSetting(44, prefSize.toString());
                                }
                                if (cameraParameters != null && prefSize != null) {
                                    cameraParameters.setPictureSize(prefSize.width, prefSize.height);
                                }
                            }
                        }
                    }
                }
            } else {
                Camera.Parameters cameraParameters = this.cameraParameters;
                if (cameraParameters != null) {
                    // Parses "WxH": "3264x2448" has 'x' at index 4, giving width 3264 and height
                    // 2448. Text without 'x' leaves the size unchanged, and non-numeric parts make
                    // parseInt throw NumberFormatException.
                    int index = pictureSizeStr.indexOf('x');
                    if (index != -1) {
                        int pictureWidth = Integer.parseInt(pictureSizeStr.substring(0, index));
                        int pictureHeight = Integer.parseInt(pictureSizeStr.substring(index + 1));
                        cameraParameters.setPictureSize(pictureWidth, pictureHeight);
                    }
                }
            }

            //设置预览图像
            Camera.Size pictureSize = cameraParameters.getPictureSize();
            List<Camera.Size> supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
            double pictureAspectRatio = (double) pictureSize.width / pictureSize.height;
            Camera.Size previewSize = CameraUtils.getOptimalPreviewSize(this, supportedPreviewSizes, pictureAspectRatio);

            Camera.Size originalPreviewSize = cameraParameters.getPreviewSize();
            // The preview layout is sized from whichever preview size ends up in effect, the new
            // one or the device's existing one.
            if (previewSize != null && !previewSize.equals(originalPreviewSize)) {
                cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
                preview.setLayoutSize(previewSize.width, previewSize.height);
            } else {
                preview.setLayoutSize(originalPreviewSize.width, originalPreviewSize.height);
            }
            // With no optimal size found, the camera's own preview size is logged.
            Camera.Size shownSize = previewSize != null ? previewSize : originalPreviewSize;
            Logger.debug("Parameters", "Camera Preview Size is [" + shownSize.width + "x" + shownSize.height + "]");
        }

        // 设置参数
        if (cameraDevice != null) {
            cameraDevice.setParameters(cameraParameters);
            cameraParameters = cameraDevice.getParameters();
        }
    }

    // 相机打开后初始化预览相关的控件
    static void initializePreviewViews(MakeupCameraActivity activity) {
        // Reads the flags set by initializeCapabilities, so their values at call time decide the
        // button states.
        activity.flashOnButton.setEnabled(activity.flashSupported);
        activity.flashOffButton.setEnabled(activity.flashSupported);
        activity.switchButton.setEnabled(activity.switchCameraEnabled);
        // previewFrame.resize fits the frame to the camera preview size, and the resulting display
        // size becomes the area the focus manager maps taps onto.
        activity.preview.setDisplaySize(activity.previewFrame.resize(activity.preview, activity.cameraParameters.getPreviewSize()));
        activity.preview.reset();
        activity.focusManager.setPreviewSize(activity.preview.getDisplayWidth(), activity.preview.getDisplayHeight());
        activity.focusRenderer.setStartFromTop(0);
        if (activity.previewSurface != null) {
            // The surface callback is added only while the surface view is not visible. Later
            // calls, such as after a camera switch, skip that branch, so the activity is
            // registered once.
            if (activity.previewSurface.getVisibility() != View.VISIBLE) {
                activity.previewSurface.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                activity.previewSurface.getHolder().addCallback(activity);
                activity.previewSurface.setVisibility(View.VISIBLE);
            }
            activity.previewSurface.expand();
        }
        // The detector is built once, on the first camera that supports autofocus.
        if (activity.supportsAutoFocus && activity.gestureDetector == null) {
            activity.gestureDetector = new GestureDetector(activity, new TapGestureListener(activity));
        }
    }

    // 显示错误提示对话框
    static void showErrorDialog(MakeupCameraActivity activity, Activity context, int messageId) {
        // The dialog is built on the given context, and the OK button's listener receives both the
        // activity and that context.
        new AlertDialog.Builder(context).setTitle(R.string.dialog_title).setMessage(messageId)
                .setPositiveButton(R.string.ok, new FinishOnClickListener(activity, context)).create().show();
    }

    //业务处理封装开始
    //停止预览
    private void stopPreview(boolean reset) {
        // Device calls happen only when the state is non-zero, so calling this twice stops the
        // device once; the state always ends at 0.
        if (cameraDevice != null && cameraState != 0) {
            stopFaceDetection();
            cameraDevice.cancelAutoFocus();
            cameraDevice.stopPreview();
            faceDetectionStarted = false;
        }
        cameraState = 0;
        // 聚焦复位
        if (reset && focusManager != null) {
            focusManager.onPreviewStopped();
        }
    }

    static void clearStartupThread(MakeupCameraActivity activity) {
        // Clearing the reference lets onResume and the switch button start a new startup thread,
        // since both require it to be null.
        activity.cameraOpenThread = null;
    }

    // 自动对焦结束
    static void onAutoFocusFinished(MakeupCameraActivity activity, boolean focused) {
        // Results arriving after onPause are dropped; otherwise the focus manager gets the outcome
        // and the state returns from 2 to 1.
        if (!activity.paused) {
            if (activity.focusManager != null) {
                activity.focusManager.onAutoFocus(focused);
            }
            activity.cameraState = 1;
        }
    }

    static void setPreviewDisplayAsync(MakeupCameraActivity activity) {
        // Does nothing until surfaceCreated has stored a holder.
        if (activity.surfaceHolder != null) {
            activity.cameraDevice.setPreviewDisplay(activity.surfaceHolder);
            Logger.info("MakeupCameraActivity", "setPreviewDisplayAsync--" + activity.surfaceHolder);
        }
    }

    // 显示缩略 动画
    static void showThumbnail(MakeupCameraActivity activity) {
        // The ViewStub is inflated on the first call only, and its cancel and OK buttons are
        // routed to onClick.
        if (activity.thumbnailView == null) {
            activity.thumbnailView = ((ViewStub) activity.findViewById(R.id.viewstub_picconfirm)).inflate();
            activity.thumbnailImage = (ImageView) activity.thumbnailView.findViewById(R.id.iv_picconfirm);
            activity.thumbnailView.findViewById(R.id.iv_piccancel).setOnClickListener(activity);
            activity.thumbnailView.findViewById(R.id.iv_picok).setOnClickListener(activity);
        }
        activity.thumbnailImage.setImageBitmap(activity.thumbnail);
        Animation currentAnimation = activity.thumbnailView.getAnimation();
        // The show animation starts only when nothing runs or the hide animation is running, so
        // repeated calls do not restart a fade-in.
        if (currentAnimation == null || currentAnimation == activity.hideAnimation) {
            activity.thumbnailView.clearAnimation();
            activity.thumbnailView.startAnimation(activity.showAnimation);
        }
    }

    // 隐藏缩略 动画
    private boolean hideThumbnail() {
        boolean handled = false;
        // Returns true when the panel is visible and is being faded out, letting onKeyUp consume
        // the back key. Otherwise the thumbnail bitmap is recycled and false is returned.
        if (thumbnailView != null && thumbnailView.getVisibility() == View.VISIBLE) {
            Animation currentAnimation = thumbnailView.getAnimation();
            if (currentAnimation == null || currentAnimation == showAnimation) {
                thumbnailView.clearAnimation();
                thumbnailView.startAnimation(hideAnimation);
            }
            handled = true;
        } else {
            BitmapUtils.recycleBitmap(thumbnail);
        }
        return handled;
    }

    //关闭相机
    private synchronized void closeCamera() {
        // Flash is turned off in the parameters and written before release, then the error
        // callback is cleared, the holder is released and the state drops to 0.
        if (cameraDevice != null) {
            FlashHelper.turnOffFlash(cameraParameters);
            cameraDevice.setParameters(cameraParameters);
            cameraDevice.setErrorCallback(null);

            cameraDevice.release();
            cameraDevice.shutdown();
            if (SystemInfo.faceDetectionSupported) {
                cameraDevice.setFaceDetectionListener(null);
            }
            CameraHolder.getInstance().release();
            faceDetectionStarted = false;
            cameraDevice = null;
            cameraState = 0;
        }
        // 关闭对焦
        if (focusManager != null) {
            // Pending focus messages are dropped even when no camera was open.
            focusManager.removeFocusMessages("onCameraReleased");
        }
    }

    //拍照(保存)
    final boolean takePicture() {
        // A capture still in progress rejects the call before any state check.
        if (capturing) {
            return false;
        }
        boolean result = false;
        // Only state 1 (preview) or 2 (focusing) may capture, with parameters and a device
        // present.
        if (cameraParameters != null && cameraDevice != null && (cameraState != 4
                && cameraState != 3 && cameraState != 0)) {
            result = true;
        }
        if (result) {
            // 判断 SDCARD
            String sdcardState = Environment.getExternalStorageState();
            // A storage problem posts message 100 with the matching string id and cancels the
            // capture.
            if (!Environment.MEDIA_MOUNTED.equals(sdcardState)) {
                messageHandler.obtainMessage(100, Integer.valueOf(R.string.err_nosdcard)).sendToTarget();
                result = false;
            } else if (ImageFile.isStorageLow()) {
                messageHandler.obtainMessage(100, Integer.valueOf(R.string.sdcard_full_text)).sendToTarget();
                result = false;
            }
        }

        //拍照
        if (result) {
            // capturing and state 3 are set before any device call, so a second press during
            // capture is refused.
            capturing = true;
            // On devices flagged by this quirk check, face detection is stopped before capture and
            // restarted in restartPreview.
            if (DeviceQuirks.isMiOnePlus()) {
                stopFaceDetection();
            }
            cameraState = 3;
            boolean mirrorImage = isFrontCamera;
            int deviceOrientation = this.deviceOrientation;
            int displayOrientation = this.displayOrientation;
            boolean rotationReversed = mirrorImage ? DeviceQuirks.frontRotationReversed : DeviceQuirks.backRotationReversed;
            // Example: deviceOrientation 0 and displayOrientation 90 give (0 - 1 + 5) % 4 = 0.
            // Normally (0 + 1) * 90 % 360 = 90; with rotation reversed, (4 - 0 + 3) * 90 % 360 =
            // 270.
            int offset = (deviceOrientation - displayOrientation / 90 + 5) % 4;
            if (rotationReversed) {
                offset = (4 - offset + 3) * 90 % 360;
            } else {
                offset = (offset + 1) * 90 % 360;
            }
            jpegRotation = offset;
            cameraParameters.setRotation(jpegRotation);

            // params is the same object as cameraParameters, so the GPS tags set below go into the
            // parameters written before takePicture.
            Camera.Parameters params = cameraParameters;

            // Picks the best enabled provider for fine accuracy at low power and uses its last
            // known fix; no new location request is made.
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Location location = null;
            if (locationManager != null) {
                Criteria criteria = new Criteria();
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                criteria.setAltitudeRequired(false);
                criteria.setBearingRequired(false);
                criteria.setCostAllowed(true);
                criteria.setPowerRequirement(Criteria.POWER_LOW);
                String provider = locationManager.getBestProvider(criteria, true);
                Logger.debug("MultiLocationUtils", "getFineProvider:" + provider);
                if (!TextUtils.isEmpty(provider)) {
                    location = locationManager.getLastKnownLocation(provider);
                    if (location == null) {
                        Logger.debug("MultiLocationUtils", "location string is" + "null");
                    } else {
                        Logger.debug("MultiLocationUtils", "location string is" + location.toString());
                    }
                }
            }
            // Without a fix no GPS data is touched. With one, old GPS data is removed and the
            // timestamp is set to now in seconds, then replaced by the fix time when that is
            // non-zero.
            if (params != null && location != null) {
                params.removeGpsData();
                params.setGpsTimestamp(System.currentTimeMillis() / 1000);
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // A fix with latitude and longitude both exactly 0 is treated as having no
                    // position, so only the timestamp is set.
                    boolean hasLatLon = (latitude != 0.0d) || (longitude != 0.0d);
                    if (hasLatLon) {
                        params.setGpsLatitude(latitude);
                        params.setGpsLongitude(longitude);
                        String processingMethod = location.getProvider();
                        if (!TextUtils.isEmpty(processingMethod)) {
                            params.setGpsProcessingMethod(processingMethod.toUpperCase());
                        }
                        if (location.hasAltitude()) {
                            params.setGpsAltitude(location.getAltitude());
                        } else {
                            // A fix without altitude is tagged with altitude 0.
                            params.setGpsAltitude(0);
                        }
                        if (location.getTime() != 0) {
                            params.setGpsTimestamp(location.getTime() / 1000);
                        }
                    }
                }
            }
            // apply flash mode
            FlashHelper.applyCurrentFlashMode(cameraParameters);
            cameraDevice.setParameters(cameraParameters);
            cameraDevice.takePicture(new PictureSaveCallback(this), cameraState);
        }
        return result;
    }
    //业务处理封装结束

    // 重新开始预览
    private void restartPreview() {
        // Used after the confirm panel is dismissed. The preview restarts on the open device,
        // focus areas and state are cleared, and the face overlay is emptied.
        if (cameraDevice != null) {
            cameraDevice.startPreview();
        }
        cameraState = 1;
        if (focusManager != null) {
            focusManager.clearFocusAreas();
            focusManager.resetState();
        }
        cameraState = 1;
        if (faceView != null) {
            faceView.clear();
        }
        if (DeviceQuirks.isMiOnePlus()) {
            startFaceDetection();
        }
    }

    // 读取相机支持的功能
    static void initializeCapabilities(MakeupCameraActivity activity) {
        // Metering starts as supported and is turned off below when the system flag or the
        // device's area count rules it out.
        boolean meteringSupported = true;
        if (activity.cameraDevice != null) {
            activity.currentParameters = activity.cameraDevice.getParameters();
        }
        if (!activity.isFrontCamera && activity.currentParameters != null) {
            Camera.Parameters parameters = activity.currentParameters;
            // Focus areas need the system flag, at least one focus area and FOCUS_MODE_AUTO in the
            // supported modes.
            activity.focusAreasSupported = parameters != null && SystemInfo.focusAreaSupported
                    && parameters.getMaxNumFocusAreas() > 0
                    && CameraUtils.isSupported(Camera.Parameters.FOCUS_MODE_AUTO, parameters.getSupportedFocusModes());
            Camera.Parameters meteringParameters = activity.currentParameters;
            if (meteringParameters != null && SystemInfo.meteringAreaSupported) {
                if (meteringParameters.getMaxNumMeteringAreas() <= 0) {
                    meteringSupported = false;
                }
            } else {
                meteringSupported = false;
            }
            activity.meteringAreasSupported = meteringSupported;
            // An empty or null focus-mode list means no autofocus.
            List<String> supportedFocusModes = activity.currentParameters.getSupportedFocusModes();
            if (supportedFocusModes != null && supportedFocusModes.size() > 0) {
                activity.supportsAutoFocus = supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
            } else {
                activity.supportsAutoFocus = false;
            }
        } else {
            activity.focusAreasSupported = false;
            activity.meteringAreasSupported = false;
            activity.supportsAutoFocus = false;
        }
        // Flash is judged for both cameras, but applyParameters never sets a flash mode on the
        // front camera.
        if (activity.currentParameters == null) {
            activity.flashSupported = false;
        } else {
            activity.flashSupported = CameraUtils.isSupported(Camera.Parameters.FLASH_MODE_ON, activity.currentParameters.getSupportedFlashModes());
        }
        activity.switchCameraEnabled = CameraHolder.getInstance().hasMultipleCameras();
    }

    static void applyPictureParameters(MakeupCameraActivity activity) {
        // Runs applyParameters with bit 4 only, which is also the only bit allowed while switching
        // (state 4).
        activity.applyParameters(4);
    }

    static void initializeFocusManager(MakeupCameraActivity activity) {
        // The first call builds the manager and its renderer. Later calls, such as after a camera
        // switch, reset it and update mirroring for the new camera.
        if (activity.focusManager == null) {
            activity.focusRenderer = (FocusRenderer) activity.previewFrame.findViewById(R.id.focus_renderer);
            activity.focusManager = new FocusManager(activity, activity.isFrontCamera, activity.getMainLooper(), activity);
            activity.focusManager.setFocusRenderer(activity.focusRenderer);
        } else {
            activity.focusManager.reset("initializeFocusManager");
            activity.focusManager.setMirror(activity.isFrontCamera);
        }
        // The support flags are read here, so initializeCapabilities has to run first for them to
        // match the open camera.
        activity.focusManager.setFocusModes(activity.focusAreasSupported, activity.meteringAreasSupported, activity.supportsAutoFocus);
    }

    // 根据屏幕旋转计算显示方向
    static void updateDisplayOrientation(MakeupCameraActivity activity) {
        int rotation = 0;
        // Maps the display rotation to degrees, for example ROTATION_90 to 90; any other value,
        // including ROTATION_0, gives 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
            default:
                break;
        }
        activity.displayRotation = rotation;
        // The display orientation combines the screen rotation with the camera id, while the
        // device receives sensorOrientation.
        activity.displayOrientation = CameraUtils.computeRotation(activity.displayRotation, activity.cameraId);
        activity.sensorOrientation = CameraUtils.getCameraOrientation(activity.cameraId);
        if (activity.faceView != null) {
            activity.faceView.setDisplayOrientation(activity.displayOrientation);
        }
        if (activity.focusManager != null) {
            activity.focusManager.setDisplayOrientation(activity.displayOrientation);
        }
        if (activity.cameraDevice != null) {
            activity.cameraDevice.setDisplayOrientation(activity.sensorOrientation);
        }
    }

    static void startPreview(MakeupCameraActivity activity) {
        // A running preview is stopped without resetting focus, because resetState runs at the end
        // anyway.
        if (activity.cameraState != 0) {
            activity.stopPreview(false);
        }
        if (activity.supportsAutoFocus && activity.cameraState == 2) {
            activity.cameraDevice.cancelAutoFocus();
        }
        // Without a surface holder the preview is not started and the state stays 0.
        if (activity.surfaceHolder != null) {
            Logger.info("MakeupCameraActivity", "startPreview--startPreviewAsync");
            activity.cameraDevice.setPreviewDisplay(activity.surfaceHolder);
            activity.cameraDevice.startPreview();
            activity.cameraState = 1;
            activity.startFaceDetection();
        }
        if (activity.focusManager != null) {
            activity.focusManager.resetState();
        }
    }

    static void resetCapturing(MakeupCameraActivity activity) {
        activity.capturing = false;
    }

    static void clearFaceDetectionFlag(MakeupCameraActivity activity) {
        activity.faceDetectionStarted = false;
    }

    //接口回调 start
    @Override
    public final void startAutoFocus() {
        // Needs autofocus support and a running camera; a 2000 ms timeout task is posted in case
        // the callback never comes.
        if (supportsAutoFocus && cameraState != 0) {
            cameraState = 2;
            cameraDevice.autoFocus(autoFocusListener);
            messageHandler.postDelayed(focusTimeoutTask, 2000L);
        }
    }

    @Override
    public final void cancelAutoFocus() {
        // Acts only while focusing; it returns to state 1 and writes the focus and metering areas
        // again with bit 2.
        if (supportsAutoFocus && cameraState == 2) {
            cameraState = 1;
            cameraDevice.cancelAutoFocus();
            applyParameters(2);
        }
    }

    @Override
    public final void onPreviewStarted() {
        cameraState = 1;
    }

    @Override
    public final void onShutterPressed() {
        if (cameraDevice.getParameters() == null) {
            takePicture();
        } else {
            takePicture();
        }
    }

    @Override
    public final void startFaceDetection() {
        // Face detection is not started during a capture.
        if (capturing && cameraState == 3) {
            return;
        }
        // Also needs system support, a device, parameters and at least one detectable face; a
        // start already in effect is skipped.
        if (!SystemInfo.faceDetectionSupported || faceDetectionStarted || cameraDevice == null || cameraParameters == null
                || cameraParameters.getMaxNumDetectedFaces() <= 0) {
            return;
        }
        // The flag is set before the device call, so a second call returns early.
        faceDetectionStarted = true;
        faceView.clear();
        faceView.setDisplayOrientation(displayOrientation);
        faceView.setMirror(isFrontCamera);
        faceView.resume();
        // The focus manager receives the face overlay as well.
        focusManager.setFaceView(faceView);
        cameraDevice.setFaceDetectionListener(new CameraFaceDetectionListener(this));
        cameraDevice.startFaceDetection();
    }

    @Override
    public final void stopFaceDetection() {
        // Mirrors the start conditions, so only a start that actually happened is undone.
        if (!SystemInfo.faceDetectionSupported || !faceDetectionStarted || cameraDevice == null || cameraParameters == null
                || cameraParameters.getMaxNumDetectedFaces() <= 0) {
            return;
        }
        faceDetectionStarted = false;
        cameraDevice.setFaceDetectionListener(null);
        cameraDevice.stopFaceDetection();
        if (faceView != null) {
            faceView.clear();
        }
    }

    @SuppressLint({"NewApi"})
    @Override
    public final void updateFocusParameters() {
        // Only in state 1, with focus-area support and an open device. Fresh parameters are read
        // from the device rather than cameraParameters and written asynchronously.
        if (cameraState != 1) {
            return;
        }
        if (!SystemInfo.focusAreaSupported) {
            return;
        }
        if (cameraDevice == null) {
            return;
        }
        Camera.Parameters params = cameraDevice.getParameters();
        if (params == null) {
            return ;
        }
        if (focusAreasSupported) {
            params.setFocusAreas(focusManager.getFocusAreas());
        }
        if (meteringAreasSupported) {
            params.setMeteringAreas(focusManager.getMeteringAreas());
        }
        cameraDevice.setParametersAsync(params);
    }
    //接口回调 end

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            /** 关闭按钮 **/
            case R.id.iv_camera_back:
                finish();
                break;

            /** 切换摄像头按钮 **/
            case R.id.iv_camera_switch:
                // The returned id is the other camera or -1. The switch is ignored while paused or
                // while a startup thread is still running.
                nextCameraId = CameraSettings.getCameraId(isFrontCamera);
                if(!paused && nextCameraId != -1 && cameraOpenThread == null) {
                    // Message 5 is removed and the old camera is fully stopped and closed before
                    // the new one opens.
                    messageHandler.removeMessages(5);
                    stopPreview(true);
                    closeCamera();

                    // State 4 holds until startup finishes, so applyParameters only applies the
                    // picture bit meanwhile.
                    cameraState = 4;
                    cameraId = nextCameraId;
                    nextCameraId = -1;
                    if (faceView != null) {
                        faceView.clear();
                    }
                    if (focusManager != null) {
                        focusManager.reset("switchCamera");
                    }
                    cameraOpenThread = new CameraStartupThread(this);
                    cameraOpenThread.start();
                }
                break;

            /** 闪光灯开 **/
            case R.id.iv_camera_flash_on:
            /** 闪光灯关 **/
            case R.id.iv_camera_flash_off:
                // The front camera ignores flash presses. The current mode is read from
                // cameraParameters: ON becomes OFF and anything else becomes ON, and the visible
                // button swaps to match.
                if(!isFrontCamera) {
                    if(Camera.Parameters.FLASH_MODE_ON.equals(cameraParameters.getFlashMode())) {
                        flashMode = Camera.Parameters.FLASH_MODE_OFF;
                        flashOffButton.setVisibility(View.GONE);
                        flashOnButton.setVisibility(View.VISIBLE);
                    } else {
                        flashMode = Camera.Parameters.FLASH_MODE_ON;
                        flashOffButton.setVisibility(View.VISIBLE);
                        flashOnButton.setVisibility(View.GONE);
                    }
                    // The new mode is written through fresh device parameters and also copied into
                    // cameraParameters, so the next capture keeps it.
                    Camera.Parameters flashParams = cameraDevice.getParameters();
                    flashParams.setFlashMode(flashMode);
                    cameraDevice.setParameters(flashParams);
                    cameraParameters.setFlashMode(flashMode);
                }
                break;

            /** 拍摄按钮 **/
            case R.id.btn_camera_capture:
                // Both analytics calls get the camera type: the event map holds it and the label
                // call uses it as its label.
                HashMap<String, String> map = new HashMap<String, String>();
                if(isFrontCamera) {
                    map.put("camera_type", "front_camera");
                } else {
                    map.put("camera_type", "back_camera");
                }

                UmengTracker.onEventMap(getApplicationContext(), "camera_shot", map);
                StatsTracker.onEventLabel(getApplicationContext(), "拍摄照片", map.get("camera_type"));

                // There are three paths. The focus manager may take the shot after its own focus;
                // otherwise autofocus runs with a 2000 ms capture timeout; without autofocus the
                // shot is taken at once.
                if (supportsAutoFocus && focusManager.shouldDoSnapAfterShutterDown()) {
                    focusManager.markShutterDown();
                } else if (supportsAutoFocus) {
                    cameraDevice.autoFocus(new CameraAutoFocusFallback(this));
                    messageHandler.postDelayed(captureTimeoutTask, 2000L);
                } else {
                    takePicture();
                }
                break;

            /** 关闭缩略图并重新预览 **/
            case R.id.iv_piccancel:
                // Dismissing the thumbnail goes straight back to a live preview.
                hideThumbnail();
                restartPreview();
                break;

            /** 保存到相册 **/
            case R.id.iv_picok:
                // The file path joins the DCIM directory and a timestamp-based name, and the
                // bitmap is saved asynchronously with the result going to CameraResultCallback.
                String path = StoragePaths.getDcimDir()
                        + StoragePaths.createTimestampName();

                new ImageFile().saveBitmapAsync(this, thumbnail, path, new CameraResultCallback(this));

                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        // The preview layout exists before the startup thread starts, so that thread runs
        // alongside the view lookups below.
        preview = new PreviewLayout();

        cameraOpenThread = new CameraStartupThread(this);
        cameraOpenThread.start();

        closeButton = (ImageView) findViewById(R.id.iv_camera_back);
        flashOnButton = (ImageView) findViewById(R.id.iv_camera_flash_on);
        flashOffButton = (ImageView) findViewById(R.id.iv_camera_flash_off);
        switchButton = (ImageView) findViewById(R.id.iv_camera_switch);
        shutterButton = (ImageView) findViewById(R.id.btn_camera_capture);
        previewFrame = (PreviewFrameLayout) findViewById(R.id.preview_frame_layout);
        previewSurface = (PreviewSurfaceView) previewFrame.findViewById(R.id.preview_surface_view);
        faceView = (FaceView) previewFrame.findViewById(R.id.face_view);

        // 初始化动画
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fadein);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_fadeout);
        // 方向事件
        orientationListener = new CameraOrientationListener(this, this);

        closeButton.setOnClickListener(this);
        flashOnButton.setOnClickListener(this);
        flashOffButton.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        shutterButton.setOnClickListener(this);

        showAnimation.setAnimationListener(new CameraAnimationStartListener(this));
        hideAnimation.setAnimationListener(new CameraAnimationEndListener(this));

        // Opened last, so any block() on cameraReady returns only after the views, animations and
        // listeners are in place.
        cameraReady.open();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the panel hidden this recycles the thumbnail; with it visible it starts the
        // fade-out instead.
        hideThumbnail();
        if (focusManager != null) {
            focusManager.release();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back on a visible confirm panel hides it and restarts the preview instead of leaving the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 捕捉后退按钮
            if (hideThumbnail()) { // 隐藏缩略图
                restartPreview();
                return false;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flags are cleared first so focus results and captures arriving during teardown are
        // ignored.
        paused = true;
        capturing = false;
        orientationListener.disable();

        // 停止线程
        try {
            if (cameraOpenThread != null) {
                // The thread is cancelled and both conditions are opened so any wait in it
                // returns, then the thread is joined before the camera is touched.
                cameraOpenThread.cancel();
                cameraReady.open();
                surfaceReady.open();
                cameraOpenThread.join();
                cameraOpenThread = null;
                cameraState = 1;
            }
        } catch (InterruptedException e) {
            // ignore
        }

        // 停止聚焦
        if (cameraDevice != null && supportsAutoFocus && cameraState == 2) {
            cameraDevice.cancelAutoFocus();
        }

        // 停止预览
        stopPreview(true);

        closeCamera();

        if (focusManager != null) {
            focusManager.reset("onPause");
        }

        // Pending handler messages 1 to 4 are dropped so none runs against the closed camera.
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(2);
        messageHandler.removeMessages(3);
        messageHandler.removeMessages(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        orientationListener.enable();
        // A new startup thread starts only when everything is stopped: state 0, no thread and no
        // open device.
        if (cameraState == 0 && cameraOpenThread == null && cameraDevice == null) {
            cameraOpenThread = new CameraStartupThread(this);
            cameraOpenThread.start();
        }
    }

    //手势
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With autofocus, touches outside the preview bounds are refused, and touches inside go
        // only to the tap detector.
        if (supportsAutoFocus && gestureDetector != null) {
            if (preview.isInBounds(event.getX(), event.getY())) {
                return gestureDetector.onTouchEvent(event);
            } else {
                return false;
            }
        } else {
            return super.onTouchEvent(event);
        }
    }

    /** 预览 **/
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
                               int width, int height) {
        Logger.error("MakeupCameraActivity", "surfaceChanged:" + holder + " width=" + width
                + ". height=" + height);
        // Opening surfaceReady releases any block() waiting for a usable surface.
        surfaceReady.open();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Logger.error("MakeupCameraActivity", "surfaceCreated: " + holder);
        // The holder is stored for later use. It is attached directly only when a camera is open
        // and no startup thread is running.
        surfaceHolder = holder;
        // 设置surface
        if (cameraDevice != null && cameraOpenThread == null) {
            cameraDevice.setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // surfaceReady is closed first, so later waits block until a new surface appears.
        surfaceReady.close();
        if (surfaceHolder != null) {
            // 部分设备需要手动释放 surface
            if (SystemInfo.releaseSurfaceOnDestroy) {
                if (surfaceHolder.getSurface() != null) {
                    surfaceHolder.getSurface().release();
                }
            }
            surfaceHolder = null;
        }
        // The preview is stopped with a focus reset because its surface is gone.
        if (cameraDevice != null) {
            stopPreview(true);
        }
    }
}
