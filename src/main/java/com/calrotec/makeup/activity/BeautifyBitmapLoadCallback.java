/*
 * Prepares a newly chosen photo for the beautify screen and writes it into the activity's shared
 * fields. processBitmap takes the decoded bitmap and falls back to a bundled raw image when it is
 * null. It then caches a background-scaled copy under the key beautify_bg and creates the face
 * engine if there is none. onBitmapLoaded swaps in the new original bitmap, recycles the old
 * original and corrected bitmaps, shows the cached background and starts a FaceDetectThread.
 * Whether loading worked or not, it then gives the face engine to the photo view and sends message
 * 1 to the activity's handler.
 */
package com.calrotec.makeup.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calrotec.lib.AppConfig;
import com.calrotec.lib.BitmapProcessor;
import com.calrotec.lib.FaceDetectManager;
import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.FaceLandmarks;
import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.PhotoUtils;
import com.calrotec.makeup.utils.MakeupUtils;

import java.io.InputStream;

/**
 * {@link BitmapProcessor} that loads the image from path and updates the
 * {@link MakeupBeautifyActivity#originalBitmap}, {@link MakeupBeautifyActivity#correctedBitmap}, etc.
 *
 */
final class BeautifyBitmapLoadCallback extends BitmapProcessor {

    /**
     * Activity whose fields this callback reads and replaces directly.
     */
    final MakeupBeautifyActivity activity;

    /**
     * Default constructor.
     *
     * @param context
     *            {@code Context}.
     */
    public BeautifyBitmapLoadCallback(MakeupBeautifyActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void processBitmap(Bitmap bitmap) {
        // attempts to load the default image.
        if (bitmap == null) {
            // When no bitmap is passed in, the bundled default image is decoded instead, and the
            // stream is closed right after decoding.
            InputStream is = activity.getApplicationContext().getResources()
                    .openRawResource(R.raw.default_image);
            bitmap = BitmapFactory.decodeStream(is);
            MakeupUtils.closeQuietly(is);
        }

        if (bitmap != null) {
            // caches the background image.
            bitmap = PhotoUtils.scaleForBackground(activity.getApplicationContext(), bitmap);
            // The cache entry is written only for a non-null scaled result, so onBitmapLoaded
            // reads whatever beautify_bg already holds if scaling returned null.
            if (bitmap != null) {
                cacheBitmap("beautify_bg", bitmap);
            }
        }
        // The face engine is created and initialised once and then reused for later images;
        // onBitmapLoaded resets it rather than replacing it.
        if (activity.faceEngine == null) {
            activity.faceEngine = new FaceLandmarks();
            activity.faceEngine.init(activity.getApplicationContext(), false);
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Object data) {
        if (bitmap == null) {
            ToastUtil.showCentered(R.string.err_file_load_failed);
            activity.setProgressDialogVisible(false);
        } else {
            if ("use_default_image".equals(data)) {
                ToastUtil.showCentered(R.string.err_file_load_default);
            }

            // The view's drawable is cleared and its state reset before the old bitmaps are
            // recycled, so it never draws a recycled bitmap.
            activity.photoView.setImageDrawable(null);
            activity.photoView.reset();

            // The old original is recycled only after the field points to the new bitmap; the
            // corrected bitmap is recycled and nulled so BeautifyTask copies a fresh one matching
            // the new image.
            Bitmap old = activity.originalBitmap;
            activity.originalBitmap = bitmap;
            BitmapUtils.recycleBitmap(old);
            BitmapUtils.recycleBitmap(activity.correctedBitmap);
            activity.correctedBitmap = null;

            // Width and height must track originalBitmap because BeautifyTask sizes its pixel
            // buffer and getPixels/setPixels calls from them.
            if (activity.originalBitmap != null) {
                activity.width = activity.originalBitmap.getWidth();
                activity.height = activity.originalBitmap.getHeight();
            } else {
                activity.width = 0;
                activity.height = 0;
            }

            activity.backgroundImage.setImageDrawable(BitmapProcessor.getCachedDrawable("beautify_bg"));
            if (AppConfig.debug) {
                activity.backgroundImage.setAlpha(0.85f);
            }
            activity.photoView.setImageBitmap(bitmap, true);

            // Clearing the buffer makes the next BeautifyTask read and skin-smooth the new image
            // instead of reusing the previous image's pixels.
            activity.pixels = null;

            if (activity.faceEngine != null) {
                activity.faceEngine.reset();
            }
            FaceDetectManager.getInstance(activity.getApplicationContext());
            // Starts the face detect thread {@link FaceDetectThread}.
            new FaceDetectThread(activity).start();
        }
        
        // These two lines run for both branches, so the handler's case 1 (onImageLoaded) is posted
        // even when loading failed.
        activity.photoView.setFaceStruct(activity.faceEngine);
        activity.handler.sendEmptyMessage(1);
    }

}
