package com.calrotec.lib;

import android.content.Context;

import com.calrotec.lib.gpu.GPUCanvasLoader;
import com.calrotec.lib.gpu.MatUtils;

import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Blurs ARGB pixel arrays with OpenCV.
 */
public final class ImageBlur {

	/**
	 * A Gaussian blur of the given radius over all four channels, written back into argb.
	 */
	public static void blurIntArray(Context context, int[] argb, int width, int height, int radius) {
		// The natives are loaded on first use, before any Mat is made.
		if (!GPUCanvasLoader.isInited()) {
			GPUCanvasLoader.initGPULoader();
		}
		Mat mat = MatUtils.argbToMat(argb, width, height);
		// The kernel side is 2 * radius + 1, so it is always odd: radius 3 gives 7 x 7, and radius
		// 0 leaves the pixels unchanged. Sigma 0 lets OpenCV derive it from the kernel size.
		Imgproc.GaussianBlur(mat, mat, new Size(2 * radius + 1, 2 * radius + 1), 0);
		MatUtils.matToArgb(mat, argb);
		mat.release();
	}
}
