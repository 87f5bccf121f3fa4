/*
 * Finds face landmarks for the beautify activity's current image off the UI thread. Stored face
 * data for the image path is applied first and triggers a face refresh. Without it, detection is
 * requested asynchronously with the activity as listener when a network is available; otherwise
 * the activity initialises its face data.
 */
package com.calrotec.makeup.activity;

import com.calrotec.lib.FaceDetectManager;
import com.calrotec.lib.Logger;
import com.calrotec.makeup.data.MakeupResource;
import com.calrotec.makeup.utils.CacheFileNames;
import com.calrotec.makeup.utils.FaceDatabase;
import com.calrotec.makeup.utils.NetworkUtils;

/**
 * {@code Thread} to detect all faces in the picture(get the face landmarks).
 */
final class FaceDetectThread extends Thread {
	final MakeupBeautifyActivity activity;

	public FaceDetectThread(MakeupBeautifyActivity activity) {
		super("DetectorThread");
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Looks up stored face data for the image.
		MakeupResource faceData = FaceDatabase.getInstance(
				activity.getApplicationContext()).loadFaceData(activity.imagePath);

		if (faceData.hasLandmarks()) {
			Logger.info("sina", "has data");
			activity.applyFaceData(faceData);
			activity.refreshFaceTask();
		} else if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
			// The detection request is keyed by a cache name derived from the image path.
			String detectPath = CacheFileNames.forImagePath(activity.imagePath);
			FaceDetectManager.getInstance(activity.getApplicationContext()).detectAsync(detectPath,
					activity.originalBitmap, activity);
		} else {
			// no network
			activity.initFaceData();
		}
	}
}
