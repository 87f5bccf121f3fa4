package com.calrotec.lib;

import android.content.Context;

/**
 * Native helpers of the original library.
 */
public final class CPUMonitor {

	private CPUMonitor() {
	}

	/**
	 * The key for the encrypted assets is hidden in the original native library and is not part
	 * of this build: there is no key, so null comes back and the encrypted loads fail.
	 */
	public static String getGPUCanvasFlag(Context context, Object arg1, Object arg2) {
		return null;
	}

	/**
	 * Where the 83 landmarks sit in a face rectangle, as x,y fractions of its width and height, in
	 * FacePointUtils' order. The mouth points are drawn around a mouth line at 0.78 of the height.
	 */
	private static final float[] FACE_TEMPLATE = {
		0.450f, 0.420f, 0.430f, 0.520f, 0.310f, 0.280f, 0.450f, 0.650f, 0.440f, 0.715f,
		0.360f, 0.740f, 0.310f, 0.360f, 0.630f, 0.370f, 0.690f, 0.440f, 0.500f, 0.660f,
		0.760f, 0.290f, 0.420f, 0.770f, 0.240f, 0.260f, 0.380f, 0.290f, 0.250f, 0.370f,
		0.550f, 0.420f, 0.370f, 0.370f, 0.570f, 0.520f, 0.550f, 0.650f, 0.560f, 0.715f,
		0.640f, 0.740f, 0.580f, 0.770f, 0.180f, 0.300f, 0.370f, 0.430f, 0.650f, 0.825f,
		0.410f, 0.620f, 0.580f, 0.790f, 0.310f, 0.400f, 0.750f, 0.430f, 0.590f, 0.850f,
		0.590f, 0.620f, 0.440f, 0.300f, 0.630f, 0.430f, 0.690f, 0.360f, 0.420f, 0.400f,
		0.820f, 0.300f, 0.500f, 0.720f, 0.800f, 0.400f, 0.345f, 0.963f, 0.422f, 0.991f,
		0.200f, 0.400f, 0.310f, 0.440f, 0.240f, 0.290f, 0.095f, 0.691f, 0.146f, 0.780f,
		0.206f, 0.857f, 0.500f, 0.775f, 0.273f, 0.918f, 0.794f, 0.857f, 0.854f, 0.780f,
		0.006f, 0.367f, 0.750f, 0.370f, 0.905f, 0.691f, 0.024f, 0.482f, 0.700f, 0.780f,
		0.946f, 0.590f, 0.054f, 0.590f, 0.976f, 0.482f, 0.500f, 1.000f, 0.994f, 0.367f,
		0.690f, 0.280f, 0.690f, 0.250f, 0.500f, 0.600f, 0.580f, 0.400f, 0.500f, 0.785f,
		0.620f, 0.260f, 0.690f, 0.400f, 0.410f, 0.850f, 0.250f, 0.430f, 0.350f, 0.825f,
		0.310f, 0.250f, 0.310f, 0.400f, 0.420f, 0.790f, 0.560f, 0.300f, 0.690f, 0.400f,
		0.760f, 0.260f, 0.300f, 0.780f, 0.380f, 0.260f, 0.727f, 0.918f, 0.655f, 0.963f,
		0.578f, 0.991f, 0.500f, 0.860f, 0.620f, 0.290f,
	};

	/**
	 * Indices into the landmark list, not into FACE_TEMPLATE. The y fraction of landmark i sits at
	 * 2 * i + 1.
	 */
	private static final int[] MOUTH_POINTS = {4, 5, 11, 19, 20, 21, 24, 26, 29, 36, 46, 54, 64, 67, 69, 72, 76, 81};

	/**
	 * Places the landmarks (x,y pairs in FacePointUtils' order, in pixels) in the face rectangle
	 * {x, y, width, height} of a w x h gray image: the template, with the mouth moved to the
	 * darkest row of the lower face, the gap between the lips.
	 */
	public static int[] computeCpuData(Context context, byte[] gray, int w, int h, int[] face) {
		int fx = face[0], fy = face[1], fw = face[2], fh = face[3];
		// Only the middle columns are summed for each row: 38% to 62% of the face width, clamped
		// to the image.
		int left = Math.max(0, fx + fw * 38 / 100), right = Math.min(w, fx + fw * 62 / 100);
		float mouthLine = 0.78f;
		long darkest = Long.MAX_VALUE;
		// Rows from 68% to 88% of the face height, clamped to the image, are the candidates for
		// the mouth line.
		for (int y = Math.max(0, fy + fh * 68 / 100); y < Math.min(h, fy + fh * 88 / 100); y++) {
			long sum = 0;
			for (int x = left; x < right; x++) {
				sum += gray[y * w + x] & 0xFF;
			}
			// An empty column range sums to 0 on every row. The right > left check keeps that from
			// moving the mouth line, so it stays at 0.78.
			if (right > left && sum < darkest) {
				darkest = sum;
				mouthLine = (float) (y - fy) / fh;
			}
		}
		float[] fractions = FACE_TEMPLATE.clone();
		for (int index : MOUTH_POINTS) {
			// Example: with fh = 200 and the darkest row 150 below fy, mouthLine is 0.75. Every
			// mouth point then moves up by 0.03, about 6 pixels.
			fractions[2 * index + 1] += mouthLine - 0.78f;
		}
		int[] points = new int[fractions.length];
		for (int i = 0; i < points.length; i += 2) {
			points[i] = fx + Math.round(fractions[i] * (fw - 1));
			// Scaling by the size minus 1 maps fraction 1.0 to the last column or row. Y fractions
			// pushed past 1 by the mouth shift are capped at the bottom edge.
			points[i + 1] = fy + Math.round(Math.min(1f, fractions[i + 1]) * (fh - 1));
		}
		return points;
	}
}
