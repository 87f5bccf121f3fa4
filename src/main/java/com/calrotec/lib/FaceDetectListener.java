/*
 * Callbacks for one detection run: landmarks found or not, a timeout, or the result of a run that
 * was cancelled.
 */
package com.calrotec.lib;

import com.calrotec.makeup.data.MakeupResource;

public interface FaceDetectListener {
	
	void onDetected(FaceDetectManager.Result result, MakeupResource makeupResource, int detectTimeMillis);
	
	void onTimeout();
	
	void onCancelled(FaceDetectManager.Result result, int detectTimeMillis);
	
}
