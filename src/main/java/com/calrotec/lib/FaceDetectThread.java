/*
 * A worker thread that finds face landmarks in one bitmap and reports once to a listener. On start
 * it posts a 6-second timeout message. If the timeout fires first, notifyTimeout sets cancelled,
 * so the finished run reports onCancelled instead of onDetected. pause() suppresses all reporting.
 * The paused and cancelled flags are shared between threads and read only under their own locks.
 * The bitmap and listener are held softly, so either may be gone by the time they are used.
 */
package com.calrotec.lib;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;

import com.calrotec.lib.FaceDetectManager.Result;
import com.calrotec.makeup.activity.IMakeupApplication;
import com.calrotec.makeup.data.MakeupResource;
import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.FaceDatabase;

import java.lang.ref.SoftReference;

final class FaceDetectThread extends Thread {

	private String imagePath = null;
	private SoftReference<Bitmap> bitmapRef = null;
	final FaceDetectManager manager;
	final Object pauseLock = new Object();
	boolean paused = false;
	final Object cancelLock = new Object();
	boolean cancelled = false;
	SoftReference<FaceDetectListener> listenerRef;

	FaceDetectThread(FaceDetectManager manager, String imagePath, Bitmap bitmap, FaceDetectListener listener) {
		super("Face Detect Thread");
		this.manager = manager;
		this.imagePath = imagePath;
		this.bitmapRef = new SoftReference<Bitmap>(bitmap);
		this.listenerRef = new SoftReference<FaceDetectListener>(listener);
	}

	void notifyTimeout() {
		synchronized (cancelLock) {
			// Set before calling onTimeout, so a run still in progress later reports onCancelled
			// instead of onDetected.
			cancelled = true;
		}
		// run() clears and drops listenerRef on its own thread, so it is read once here.
		final SoftReference<FaceDetectListener> ref = listenerRef;
		final FaceDetectListener listener = ref != null ? ref.get() : null;
		if (listener != null) {
			listener.onTimeout();
		}
	}

	private boolean isPaused() {
		synchronized (pauseLock) {
			return paused;
		}
	}

	private void clearCancelled() {
		synchronized (cancelLock) {
			cancelled = false;
		}
	}

	void pause() {
		synchronized (pauseLock) {
			paused = true;
		}
		// removeMessages(1) drops every pending message with what 1 on the shared handler, not
		// only this thread's.
		FaceDetectManager.handler.removeMessages(1);
		manager.clearDetectTask();
	}

	private boolean isCancelled() {
		synchronized (cancelLock) {
			return cancelled;
		}
	}

	@Override
	public final void run() {
		// Cleared first so that a cancelled flag left from before the run starts does not affect
		// it.
		clearCancelled();
		{
			// report a timeout if no landmarks come back within 6 seconds
			Message msg = new Message();
			msg.what = 1;
			msg.obj = this;
			FaceDetectManager.handler.sendMessageDelayed(msg, 6000L);
		}

		long startDetect = System.currentTimeMillis();
		// Stays BITMAP_RELEASED with an empty MakeupResource when the soft reference has already
		// been cleared.
		Result result = Result.BITMAP_RELEASED;
		MakeupResource makeupResource = new MakeupResource();
		if (bitmapRef != null && bitmapRef.get() != null) {
			Bitmap bitmap = bitmapRef.get();

			// ------------ 开始检测人脸，需要一点时间 ------------
			float scale = 1f;
			Bitmap scaledBitmap = bitmap;
			int srcWidth = bitmap.getWidth();
			int srcHeight = bitmap.getHeight();
			// scale the image to a width of about 200 pixels
			if (Math.abs(srcWidth - 200) > 50) {
				// srcWidth / 200 is integer division, so the round has nothing to round. Width
				// 1000 gives scale 5 and a 200-wide image; width 280 gives scale 1, and a
				// same-size copy is still made. Widths from 150 to 250 skip scaling.
				scale = Math.max(1, Math.round(srcWidth / 200));
				scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(srcWidth / scale), Math.round(srcHeight / scale), true);
			}
			String[] landmarks = manager.findLandmarks(scaledBitmap);
			// Only the scaled copy is recycled, never the caller's bitmap.
			if (scaledBitmap != bitmap) {
				BitmapUtils.recycleBitmap(scaledBitmap);
			}
			// ------------ 结束检测人脸 ------------

			if (TextUtils.isEmpty(landmarks[0])) {
				result = FaceDetectManager.Result.FACE_NO;
			} else {
				result = FaceDetectManager.Result.FACE_FOUND;
			}
			// Stores the scale with the landmarks, since they were found on the scaled image.
			makeupResource.setAll(landmarks[0], landmarks[1], scale);
			if (Result.FACE_FOUND.equals(result)) {
				// Only found faces are saved, keyed by imagePath.
				FaceDatabase.getInstance(IMakeupApplication.getInstance()).saveFaceData(imagePath, makeupResource.getLandmarks(), makeupResource.getFaceRect(), makeupResource.getScale());
			}
		}

		int detectLandmarksTime = Long.valueOf(System.currentTimeMillis() - startDetect).intValue();
		// A paused run reports nothing; its listener reference is still released in the cleanup
		// below.
		if (!isPaused()) {
			FaceDetectManager.handler.removeMessages(1);
			if (listenerRef != null && listenerRef.get() != null) {
				// 已取消的检测只回调结果，不回调人脸数据
				if (isCancelled()) {
					listenerRef.get().onCancelled(result, detectLandmarksTime);
				} else {
					listenerRef.get().onDetected(result, makeupResource, detectLandmarksTime);
				}
				listenerRef.clear();
			}
			listenerRef = null;
			clearCancelled();
		}
		// Clears the manager's task only if it still points at this thread, so a newer task is
		// left in place.
		if (this == manager.detectTask) {
			manager.clearDetectTask();
		}

		if (bitmapRef != null) {
			bitmapRef.clear();
			bitmapRef = null;
		}
		if (listenerRef != null) {
			listenerRef.clear();
			listenerRef = null;
		}
	}

}
