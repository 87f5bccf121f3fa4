/*
 * Drives MakeupCameraActivity against shadow cameras, a back one at 90 degrees and a front one at
 * 270, registered before each test along with app storage, camera settings and cleared
 * preferences. open() builds the screen, waits for its preview surface to show, then plays the
 * window system's surface callbacks and waits until the camera-open thread has finished with the
 * preview running. Helpers tap views, press the shutter, hand in a real EXIF-rotated JPEG and read
 * pixels, and the tests assert on the activity's fields, camera parameters, results and toasts.
 * tearDown pauses, releases the shared CameraHolder and waits for ImageFile's running tasks to
 * drain, so nothing spills into the next test.
 */
package com.calrotec.makeup.activity;

import static com.calrotec.makeup.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.calrotec.makeup.AppTestSupport;
import com.calrotec.lib.PreferencesWrapper;
import com.calrotec.makeup.R;
import com.calrotec.makeup.camera.CameraHolder;
import com.calrotec.makeup.camera.settings.CameraSettings;
import com.calrotec.makeup.camera.ui.OnLongPressListener;
import com.calrotec.makeup.camera.ui.TwoStateImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import com.calrotec.lib.ImageFile;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** The camera screen, as MakeupMainActivity starts it (request 291), and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraScreenTest {
    /**
     * The most recently built screen; tests that open the screen twice overwrite both fields, and
     * tearDown acts on the last one.
     */
    private ActivityController<MakeupCameraActivity> controller;
    private MakeupCameraActivity a;

    /**
     * Also called directly in the middle of cameraErrorsShowTheDialogWhoseOkFinishes, to register
     * the cameras again after they were cleared.
     */
    @Before
    public void setUp() {
        // The cameras must be registered before any screen opens one, because each shadow camera's
        // facing and sensor orientation come from this info.
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        // What SplashActivity does at the app's start.
        AppTestSupport.setUpApp();
        CameraSettings.init(RuntimeEnvironment.getApplication());
        // Clears stored choices such as the front camera or a picture size, so one test's choice
        // does not change the next test.
        PreferencesWrapper.getInstance(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    @After
    public void tearDown() {
        // Some tests pause the screen themselves, so it is only paused here when it is still
        // running.
        if (controller != null && !a.paused) {
            controller.pause();
        }
        // CameraHolder is a process-wide instance, so its camera is released here or the next test
        // would find it held.
        CameraHolder.getInstance().release();
        // Lets the last photo load reach onPostExecute, which frees ImageFile's shared queue.
        waitFor(() -> ((java.util.Set<?>) ReflectionHelpers.getStaticField(ImageFile.class, "runningTasks")).isEmpty());
    }

    private static void addCamera(int id, int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        ShadowCamera.addCameraInfo(id, info);
    }


    /** Starts the screen, gives it its surface (as the window system does) and waits for the preview. */
    private MakeupCameraActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeupCameraActivity.class);
        controller = Robolectric.buildActivity(MakeupCameraActivity.class, intent).setup();
        a = controller.get();
        // A visible preview surface means the open thread is now waiting for the surface to be
        // created.
        waitFor(() -> a.previewSurface.getVisibility() == View.VISIBLE);
        surface();
        return a;
    }

    private void surface() {
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(a.previewSurface).getFakeSurfaceHolder();
        // Calls surfaceCreated on every registered callback, as a real window would, before
        // reporting a 320x427 size.
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) {
            cb.surfaceCreated(holder);
        }
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 320, 427);
        // Waits until the open thread has finished and been cleared and cameraState is 1, the
        // value the tests treat as an idle preview; while focusing it is 2, and after a shot it is
        // 0.
        waitFor(() -> a.cameraOpenThread == null && a.cameraState == 1);
    }

    private Camera cam() {
        // The platform Camera sits in a private field of cameraDevice; the tests need it to drive
        // and read its shadow.
        return ReflectionHelpers.getField(a.cameraDevice, "camera");
    }

    /**
     * A down and an up at the same point 50 ms apart make a tap; the idle then runs the click
     * handlers the tap posted.
     */
    private static void touch(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        touch(v, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** Shutter, then the camera reports focus: the picture is taken with the shadow's empty JPEG. */
    private void shoot() {
        click(a.findViewById(R.id.btn_camera_capture));
        // The shadow never reports focus by itself, so the successful focus callback is fired
        // here, which lets the picture be taken. The front camera skips this because it does not
        // focus.
        if (a.supportsAutoFocus) {
            shadowOf(cam()).invokeAutoFocusCallback(true, cam());
        }
    }

    /** A 1600x1200 sensor JPEG, red on top, blue below, whose EXIF says "rotate 90". */
    private static byte[] jpeg() throws Exception {
        // Rows 0 to 599 are red and the rest blue. Turned 90 degrees clockwise, the red half ends
        // up on the right of the upright picture.
        Bitmap b = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.BLUE);
        Paint p = new Paint();
        p.setColor(Color.RED);
        new Canvas(b).drawRect(0, 0, 1600, 600, p);
        File f = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(f.getPath());
        // The orientation tag is written after compressing, because compress stores none.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return Files.readAllBytes(f.toPath());
    }

    /** The camera delivers a real JPEG; waits until the confirm panel shows it. */
    private void deliverPhoto() throws Exception {
        // Calls the save callback directly, passing the real JPEG instead of the shadow's empty
        // one.
        new PictureSaveCallback(a).onPictureTaken(jpeg(), cam());
        waitFor(() -> a.thumbnailImage != null && a.thumbnailImage.getDrawable() != null);
    }

    /**
     * Loose thresholds absorb JPEG colour noise near the pure red and blue.
     */
    private static boolean red(Bitmap b, int x, int y) {
        int c = b.getPixel(x, y);
        return Color.red(c) > 200 && Color.blue(c) < 60;
    }

    /**
     * The back camera opens by default, its display orientation matches its 90-degree sensor, and
     * only the flash-on button shows.
     */
    @Test
    public void opensBackCameraPreviewWithButtonsPerCapability() {
        open();
        assertEquals(0, a.cameraId);
        assertFalse(a.isFrontCamera);
        assertTrue(shadowOf(cam()).isPreviewing());
        assertSame(a.surfaceHolder, shadowOf(cam()).getPreviewDisplay());
        assertEquals(90, shadowOf(cam()).getDisplayOrientation());
        assertTrue(a.supportsAutoFocus);
        assertTrue(a.flashOnButton.isEnabled());
        assertEquals(View.VISIBLE, a.flashOnButton.getVisibility());
        assertEquals(View.GONE, a.flashOffButton.getVisibility());
        assertTrue(a.switchButton.isEnabled());
    }

    @Test
    public void switchOpensTheOtherCameraAndIsKeptForNextTime() {
        open();
        Camera back = cam();
        click(a.switchButton);
        waitFor(() -> a.cameraOpenThread == null && a.cameraDevice != null && a.cameraState == 1);
        assertTrue(shadowOf(back).isReleased());
        assertTrue(a.isFrontCamera);
        assertEquals(1, a.cameraId);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(cam()).isPreviewing());
        assertFalse(CameraSettings.isBackCameraSelected());

        controller.pause();
        open();
        assertTrue(a.isFrontCamera);
        assertEquals(1, a.cameraId);
    }

    @Test
    public void flashButtonsToggleTheFlashMode() {
        // Each flash button sets the mode on the camera and swaps itself for the other button.
        open();
        click(a.flashOnButton);
        assertEquals("on", cam().getParameters().getFlashMode());
        assertEquals(View.VISIBLE, a.flashOffButton.getVisibility());
        assertEquals(View.GONE, a.flashOnButton.getVisibility());
        click(a.flashOffButton);
        assertEquals("off", cam().getParameters().getFlashMode());
        assertEquals(View.VISIBLE, a.flashOnButton.getVisibility());
        assertEquals(View.GONE, a.flashOffButton.getVisibility());
    }

    @Test
    public void tapFocusesThereShowsTheRingAndResets() {
        // Camera focus areas use coordinates from -1000 to 1000, so a tap in the middle of the
        // window gives an area centred near 0,0.
        open();
        View root = a.getWindow().getDecorView();
        touch(root, root.getWidth() / 2f, root.getHeight() / 2f);
        assertTrue(shadowOf(cam()).hasRequestedAutoFocus());
        assertEquals(2, a.cameraState);
        assertTrue(a.focusRenderer.isFocusing());
        Camera.Area area = cam().getParameters().getFocusAreas().get(0);
        assertTrue(Math.abs(area.rect.centerX()) < 300 && Math.abs(area.rect.centerY()) < 300);
        assertNotNull(cam().getParameters().getMeteringAreas());

        shadowOf(cam()).invokeAutoFocusCallback(true, cam());
        // After a successful focus, the ring goes to state 2 and the camera returns to idle state
        // 1. 400 ms later the ring is back at 0 and the focus areas are cleared.
        assertEquals(2, (int) ReflectionHelpers.getField(a.focusRenderer, "mState")); // success ring
        assertEquals(1, a.cameraState);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, (int) ReflectionHelpers.getField(a.focusRenderer, "mState"));
        assertNull(a.focusManager.getFocusAreas());

        // A failed focus shows the fail ring.
        touch(root, 20, root.getHeight() / 2f);
        shadowOf(cam()).invokeAutoFocusCallback(false, cam());
        assertEquals(3, (int) ReflectionHelpers.getField(a.focusRenderer, "mState"));

        // A focus that never reports back fails after 2 s; the preview goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(root, root.getWidth() / 2f, root.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(3, (int) ReflectionHelpers.getField(a.focusRenderer, "mState"));
        assertEquals(1, a.cameraState);
        assertTrue(shadowOf(cam()).isPreviewing());
    }

    @Test
    public void shutterFocusesTakesThePictureAndShowsItInThePanel() throws Exception {
        open();
        shoot();
        assertEquals(90, cam().getParameters().getInt("rotation"));
        assertEquals(100, cam().getParameters().getJpegQuality());
        assertEquals(0, a.cameraState);
        assertFalse(a.capturing);
        assertTrue(new File(a.imageUri.getPath()).exists());
        // The shadow's JPEG is empty: it cannot be decoded.
        waitFor(() -> "Could not load the photo.".equals(ShadowToast.getTextOfLatestToast()));

        deliverPhoto();
        Bitmap shown = a.thumbnail;
        // Worked numbers: 1600x1200 turned upright is 1200x1600, and fitting that into 960x1280
        // scales it by 0.8, giving 960x1280.
        assertEquals(960, shown.getWidth()); // 1600x1200 turned upright by EXIF, fitted into 960x1280
        assertEquals(1280, shown.getHeight());
        // Red on the right at x=860 and blue on the left at x=100 match a plain 90-degree turn
        // with no mirroring.
        assertTrue(red(shown, 860, 640) && !red(shown, 100, 640)); // back camera: not mirrored
        assertSame(a.thumbnailView, a.findViewById(R.id.picconfirm));
        assertSame(a.findViewById(R.id.iv_picconfirm), a.thumbnailImage);
        assertEquals(View.VISIBLE, a.thumbnailView.getVisibility());
        assertFalse(a.cameraDevice.isPreviewing()); // the camera stops its preview to take a picture
    }

    @Test
    public void retakeAndBackHideThePanelAndPreviewAgain() throws Exception {
        open();
        shoot();
        deliverPhoto();
        click(a.thumbnailView.findViewById(R.id.iv_piccancel));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.thumbnailView.getVisibility());
        assertTrue(a.cameraDevice.isPreviewing());
        assertEquals(1, a.cameraState);

        shoot(); // a second photo can be taken
        assertEquals(0, a.cameraState);
        deliverPhoto();
        // onKeyUp returns false for back while the panel shows, and the screen does not finish;
        // after the idle the panel is gone.
        assertFalse(a.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.thumbnailView.getVisibility());
        assertTrue(a.cameraDevice.isPreviewing());
    }

    @Test
    public void usePhotoSavesItToDcimAndReturnsItsUri() throws Exception {
        open();
        shoot();
        deliverPhoto();
        click(a.thumbnailView.findViewById(R.id.iv_picok));
        // Saving finishes the screen only after its background work, so the test waits for
        // isFinishing.
        waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent data = shadowOf(a).getResultIntent();
        assertFalse(data.getBooleanExtra("is_front", true));
        File saved = new File(data.getData().getPath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        // The media row is offered with its path; the provider refuses "_data" (as API 29+ does), so the
        // code's fallback asks the media scanner to add the file.
        ShadowContentResolver.InsertStatement row = shadowOf(a.getContentResolver()).getInsertStatements().get(0);
        assertEquals(saved.getPath(), row.getContentValues().getAsString(MediaStore.Images.Media.DATA));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
    }

    @Test
    public void closeFinishesWithCanceled() {
        open();
        click(a.findViewById(R.id.iv_camera_back));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void cameraErrorsShowTheDialogWhoseOkFinishes() {
        ShadowCamera.clearCameraInfo(); // no camera can be opened
        controller = Robolectric.buildActivity(MakeupCameraActivity.class).setup();
        a = controller.get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Cannot connect to the camera.", shadowOf(dialog).getMessage().toString());
        assertNull(a.cameraOpenThread);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());

        setUp();
        open();
        a.errorCallback.onError(Camera.CAMERA_ERROR_SERVER_DIED, cam());
        assertEquals("The camera stopped working. Please open it again.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        a.errorCallback.onError(Camera.CAMERA_ERROR_UNKNOWN, cam()); // other errors are only logged
    }

    // ---- rules the screen rests on ----

    @Test
    public void frontCameraIsMirroredRotated270AndReportedAsFront() throws Exception {
        // Stored as front before opening, so the screen starts on camera 1 without asking.
        CameraSettings.setBackCameraSelected(false); // the stored choice: front
        open();
        assertTrue(a.isFrontCamera);
        assertFalse(a.supportsAutoFocus); // the front camera shoots without focusing
        // For the front camera the display orientation is 90 while the JPEG rotation, asserted
        // below, is 270, the sensor's value.
        assertEquals(90, a.displayOrientation);
        shoot();
        assertFalse(shadowOf(cam()).hasRequestedAutoFocus());
        assertEquals(270, cam().getParameters().getInt("rotation"));
        deliverPhoto();
        // Red on the left and blue on the right, the mirror image of the back camera's result; the
        // result intent then reports is_front true.
        assertTrue(red(a.thumbnail, 100, 640) && !red(a.thumbnail, 860, 640));
        click(a.thumbnailView.findViewById(R.id.iv_picok));
        waitFor(a::isFinishing);
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("is_front", false));
    }

    @Test
    public void pausingBeforeTheSurfaceExistsReleasesTheCameraAndResumeReopensIt() {
        controller = Robolectric.buildActivity(MakeupCameraActivity.class).setup();
        a = controller.get();
        waitFor(() -> a.previewSurface.getVisibility() == View.VISIBLE); // the thread now waits for the surface
        Camera first = ReflectionHelpers.getField(a.cameraDevice, "camera");
        controller.pause();
        assertNull(a.cameraOpenThread);
        assertNull(a.cameraDevice);
        assertTrue(shadowOf(first).isReleased());
        controller.resume();
        waitFor(() -> a.cameraOpenThread == null && a.cameraState == 1);
        assertTrue(a.cameraDevice.isPreviewing());
    }

    @Test
    public void jpegRotationFollowsTheDeviceOrientation() {
        open();
        new CameraOrientationListener(a, a).onOrientationChanged(90); // device turned right
        shoot();
        assertEquals(180, cam().getParameters().getInt("rotation"));

        // Held upright on a device whose preview is turned by 90: as 270 on the others.
        controller.pause();
        ShadowBuild.setModel("SM-P900");
        open();
        new CameraOrientationListener(a, a).onOrientationChanged(0);
        shoot();
        assertEquals(0, cam().getParameters().getInt("rotation"));
    }

    @Test
    public void cancelledTouchReleasesTheButtonAndItsLongPress() {
        open();
        TwoStateImageView shutter = (TwoStateImageView) a.findViewById(R.id.btn_camera_capture);
        shutter.setOnLongPressListener(new OnLongPressListener() {});
        long t = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A parent takes the gesture over: the finger has not moved.
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_CANCEL, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shutter.isPressed());
        assertFalse((boolean) ReflectionHelpers.getField(ReflectionHelpers.getField(shutter, "mLongPressRunnable"), "reachedLong"));
    }

    @Test
    public void noSdCardOrLowStorageGiveTheirToastAndTakeNoPhoto() {
        open();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        shoot();
        waitFor(() -> "No SD card: insert one before taking photos.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(a.imageUri);
        assertEquals(1, a.cameraState);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 1000, 1000);
        shoot();
        waitFor(() -> "Not enough storage space to save the photo.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(a.imageUri);
        assertFalse(a.capturing);
        assertTrue(shadowOf(cam()).isPreviewing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void pictureSizeMatchesTheScreenAndIsStored() {
        // The sizes are set on camera 0 before the screen opens it, so the screen reads this list.
        Camera c = Camera.open(0); // the sizes camera 0 reports
        c.getParameters().set("picture-size-values", "4000x3000,1920x1080,1280x720,640x480");
        c.release();
        open();
        String chosen = CameraSettings.getSetting(44);
        Camera.Size size = cam().getParameters().getPictureSize();
        assertEquals(chosen, size.width + "x" + size.height);
        assertEquals("1920x1080", chosen); // the largest size of the screen's 16:9
        assertEquals("4000x3000,1920x1080,1280x720,640x480", CameraSettings.getSetting(43));

        // Next time the stored size is used as it is.
        controller.pause();
        // A stored size is applied as it is, even though 640x480 is not 16:9.
        CameraSettings.putSetting(44, "640x480");
        open();
        assertEquals(640, cam().getParameters().getPictureSize().width);
    }
}
