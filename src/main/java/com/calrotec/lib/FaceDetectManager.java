package com.calrotec.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.calrotec.lib.gpu.GPUCanvasLoader;
import com.calrotec.makeup.utils.FacePointUtils;

/**
 * Runs face landmark detection on one {@link FaceDetectThread} at a time and posts its timeouts
 * on the main thread.
 */
public final class FaceDetectManager {

	public enum Result {
		FACE_FOUND, FACE_NO, BITMAP_RELEASED
	}

	static FaceDetectManager instance;
	static Handler handler;

	FaceDetectThread detectTask;
	private final Context context;

	private FaceDetectManager(Context context) {
		this.context = context;
		// The natives come first: the detector's cascade is an OpenCV object.
		GPUCanvasLoader.initGPULoader();
		FaceDetector.init(context);
	}

	/**
	 * The handler is made once on the main looper and outlives release(). Only the instance is
	 * recreated, which runs native and detector init again.
	 */
	public static synchronized FaceDetectManager getInstance(Context context) {
		if (instance == null) {
			if (handler == null) {
				handler = new FaceDetectHandler(Looper.getMainLooper());
			}
			// The application context is kept, so the singleton holds no activity.
			instance = new FaceDetectManager(context.getApplicationContext());
		}
		return instance;
	}

	synchronized void clearDetectTask() {
		detectTask = null;
	}

	/**
	 * Stores a found face under key; a task still running is paused, so its result is dropped.
	 */
	public synchronized void detectAsync(String key, Bitmap bitmap, FaceDetectListener listener) {
		if (detectTask != null) {
			detectTask.pause();
		}
		detectTask = new FaceDetectThread(this, key, bitmap, listener);
		detectTask.start();
	}

	/**
	 * Returns {landmark JSON, face rectangle text} as FaceDatabase stores them; both are null when
	 * no face is found or the detector is not ready.
	 */
	String[] findLandmarks(Bitmap bitmap) {
		String[] result = new String[2];
		if (!FaceDetector.isReady()) {
			return result;
		}
		int[][] faces = FaceDetector.detectFaces(context, bitmap);
		// faces[0] is the face rectangle {x, y, width, height} and faces[1] the landmarks. A
		// rectangle shorter than 4 or no landmarks counts as no face.
		if (faces[0].length < 4 || faces[1].length == 0) {
			return result;
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] rect = faces[0];
		result[0] = FacePointUtils.formatFacePoints(faces[1], w, h);
		// Corners become fractions of the image. Example: rect {100, 200, 300, 400} in a 1000 x
		// 800 bitmap gives [0.1, 0.25, 0.4, 0.75].
		result[1] = "[" + (float) rect[0] / w + ", " + (float) rect[1] / h + ", "
				+ (float) (rect[0] + rect[2]) / w + ", " + (float) (rect[1] + rect[3]) / h + "]";
		return result;
	}

	public synchronized void release(Context context) {
		if (detectTask != null) {
			detectTask.pause();
		}
		FaceDetector.release();
		instance = null;
	}
}
