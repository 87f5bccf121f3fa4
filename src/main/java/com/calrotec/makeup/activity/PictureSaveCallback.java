/*
 * Camera capture callback. It resets the capture state, stops face detection and writes the
 * captured bytes to a timestamp-named .tmp file in the temp directory. If the write succeeds, it
 * records the file Uri and starts an asynchronous bitmap load that reports to
 * CameraBitmapLoadCallback.
 */
package com.calrotec.makeup.activity;

import android.hardware.Camera;
import android.net.Uri;

import com.calrotec.lib.ImageFile;
import com.calrotec.lib.StoragePaths;
import com.calrotec.makeup.camera.settings.CameraStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class PictureSaveCallback implements Camera.PictureCallback {

    final MakeupCameraActivity activity;
    PictureSaveCallback(MakeupCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera camera) {
        // Skips all work once the camera device has been released; a null device still proceeds.
        if (activity.cameraDevice == null || !activity.cameraDevice.isReleased()) {
            // Capture state and face detection are reset first, before any file work, so they are
            // reset even when the write later fails.
            MakeupCameraActivity.resetCapturing(activity);
            activity.stopFaceDetection();
            activity.cameraState = 0;

            String dirPath = StoragePaths
                    .getTempDir();
            long thenTime = System.currentTimeMillis();// since1970
            String tempTime = String.valueOf(thenTime);
            if (tempTime.length() < 10) {// pad short timestamps before cutting
                tempTime += "000";
            }
            // everything after the first 10 digits is appended to the file name
            String crop = tempTime.substring(10);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(thenTime);
            // For example, with millis 1700000000123 the name is IMG_, then the formatted local
            // date and time to the second, then 123, then .tmp. The appended digits are the
            // milliseconds that the seconds-level pattern drops.
            String fName = ("IMG_" +
                    new SimpleDateFormat("yyyyMMdd_HHmmss",
                            Locale.CHINA).format(calendar.getTime())).concat(crop);
            fName += ".tmp";
            final String savePath = dirPath + '/' + fName;
            // If the write fails, nothing more happens: imageUri keeps its previous value and no
            // load starts.
            boolean result = CameraStorage.writeFile(savePath, data);
            if (result) {
                activity.imageUri = Uri.fromFile(new File(savePath));
                // The load runs with the application context, and the activity is passed
                // separately to the callback that receives the bitmap.
                new ImageFile().loadBitmapAsync(activity.getApplicationContext(), activity.imageUri, new CameraBitmapLoadCallback(activity, activity.getApplicationContext()));
            }
        }
    }
    
}
