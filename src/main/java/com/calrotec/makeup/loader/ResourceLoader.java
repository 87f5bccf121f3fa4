package com.calrotec.makeup.loader;

import com.calrotec.lib.FaceDetectManager;
import com.calrotec.makeup.activity.IMakeupApplication;

/**
 * Loads the engine's resources at start (the OpenCV natives and the face detector, through
 * {@link FaceDetectManager}) and releases them.
 */
public final class ResourceLoader {

	private static final ResourceLoader instance = new ResourceLoader();

	private boolean loaded = false;

	public static ResourceLoader getInstance() {
		return instance;
	}

	public synchronized void load() {
		// Obtaining the instance is what loads the resources; the result is not kept.
		FaceDetectManager.getInstance(IMakeupApplication.getInstance());
		loaded = true;
	}

	public synchronized void release() {
		// Only releases after a load. A second call, or a call before load, does nothing.
		if (loaded) {
			FaceDetectManager.getInstance(IMakeupApplication.getInstance()).release(IMakeupApplication.getInstance());
			loaded = false;
		}
	}
}
