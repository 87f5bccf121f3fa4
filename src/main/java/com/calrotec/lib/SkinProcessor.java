package com.calrotec.lib;

import android.content.Context;

import com.calrotec.lib.gpu.GPUCanvasLoader;
import com.calrotec.lib.gpu.MatUtils;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Skin smoothing on ARGB pixel arrays: an edge-preserving smoothed copy (the template) is blended
 * into the skin-coloured pixels through colour curves, then the image is brightened. It also
 * names the mouth landmarks the lip effects work with.
 */
public final class SkinProcessor {

	/**
	 * Mouth landmarks as indices into FacePointUtils' 83 points. Plain mode: 0 and 4 the corners,
	 * 1-3 the upper lip's top edge, 5-7 the lower lip's bottom edge, 8-10 the upper lip's lower
	 * edge, 11-13 the lower lip's upper edge.
	 */
	private static final int[] MOUTH = {76, 4, 36, 19, 54, 67, 81, 29, 11, 46, 21, 72, 64, 26};
	/**
	 * Alternate mode: 0 and 6 the corners, 1-5 the upper lip's top edge, 7-11 the lower lip's
	 * bottom edge (right to left), 12-14 the upper lip's lower edge, 15-17 the lower lip's upper
	 * edge.
	 */
	private static final int[] MOUTH_ALTERNATE = {76, 5, 4, 36, 19, 20, 54, 24, 29, 81, 67, 69, 11, 46, 21, 26, 64, 72};
	/** Slots that can be dragged: the corners, the middle of each edge. */
	private static final int[] DRAGGABLE = {0, 4, 2, 6, 9, 12};
	/**
	 * Same slots as DRAGGABLE, for the alternate point set.
	 */
	private static final int[] DRAGGABLE_ALTERNATE = {0, 6, 3, 9, 13, 16};

	/** The smoothed copy made by buffingTemplate, until releaseSource. */
	private static int[] template;

	/**
	 * Fills indices with [count, centre slot, landmark indices...] and draggable with the slots
	 * that can be corrected; mode 1 is the alternate point set.
	 */
	public static void initProcessor(Context context, int[] indices, int[] draggable, int width, int height, int mode) {
		// Every mode other than 1 selects the plain set.
		int[] points = mode == 1 ? MOUTH_ALTERNATE : MOUTH;
		// indices must hold at least 16 entries in plain mode and 20 in alternate mode.
		indices[0] = points.length;
		// the centre is the middle of the upper lip's lower edge
		indices[1] = mode == 1 ? 13 : 9;
		System.arraycopy(points, 0, indices, 2, points.length);
		// draggable.length entries are copied, so an array longer than six makes arraycopy throw.
		System.arraycopy(mode == 1 ? DRAGGABLE_ALTERNATE : DRAGGABLE, 0, draggable, 0, draggable.length);
	}

	/**
	 * Keeps a smoothed copy of pixels: passes bilateral filters of the given diameter.
	 */
	public static void buffingTemplate(Context context, int[] pixels, int width, int height, int diameter, int passes) {
		// The GPU loader is initialised on the first call only.
		if (!GPUCanvasLoader.isInited()) {
			GPUCanvasLoader.initGPULoader();
		}
		Mat rgba = MatUtils.argbToMat(pixels, width, height);
		Mat rgb = new Mat();
		// OpenCV's bilateralFilter takes only one or three 8-bit channels, so the alpha is dropped
		// first.
		Imgproc.cvtColor(rgba, rgb, Imgproc.COLOR_RGBA2RGB);
		for (int i = 0; i < passes; i++) {
			Mat smoothed = new Mat();
			// Both sigmas are three times the diameter: diameter 5 gives sigma 15. Zero passes
			// keeps an unsmoothed copy.
			Imgproc.bilateralFilter(rgb, smoothed, diameter, diameter * 3, diameter * 3);
			// Each pass's input is released; rgb always holds the latest result.
			rgb.release();
			rgb = smoothed;
		}
		Imgproc.cvtColor(rgb, rgba, Imgproc.COLOR_RGB2RGBA);
		// Sized to the pixels; faceBuffingWeight uses the template only when the lengths match.
		template = new int[pixels.length];
		MatUtils.matToArgb(rgba, template);
		rgb.release();
		rgba.release();
	}

	/**
	 * Moves each pixel towards the template, mapped through the curves, by strength percent times
	 * how skin-like the pixel is (its Cb/Cr chroma). Alpha is kept.
	 */
	public static void faceBuffingWeight(Context context, int[] pixels, int width, int height, int[] red, int[] green, int[] blue, int strength) {
		// Without a matching template the pixel is its own source, so only the curves act.
		int[] source = template != null && template.length == pixels.length ? template : pixels;
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
			// r 200, g 150, b 120 gives Cb about 104.6 and Cr about 155.4, inside the skin box, so
			// full weight.
			float cb = 128 - 0.1687f * r - 0.3313f * g + 0.5f * b;
			float cr = 128 + 0.5f * r - 0.4187f * g - 0.0813f * b;
			// full weight inside the usual skin box Cb 77..127, Cr 133..173, fading over 10 levels
			float weight = Math.min(edge(cb, 77, 127), edge(cr, 133, 173)) * strength / 100f;
			// Non-skin pixels, and any pixel when strength is zero or below, are left unchanged.
			if (weight <= 0) {
				continue;
			}
			int s = source[i];
			int sr = (s >> 16) & 0xFF, sg = (s >> 8) & 0xFF, sb = s & 0xFF;
			// The curves apply only when all three are given; each needs 256 entries.
			if (red != null && green != null && blue != null) {
				sr = red[sr];
				sg = green[sg];
				sb = blue[sb];
			}
			pixels[i] = (p & 0xFF000000) | mix(r, sr, weight) << 16 | mix(g, sg, weight) << 8 | mix(b, sb, weight);
		}
	}

	private static float edge(float v, float low, float high) {
		// 1 between low and high, falling to 0 over 10 levels outside: with low 77, 72 gives 0.5
		// and 67 gives 0.
		return Math.max(0f, Math.min(1f, Math.min(v - low + 10, high + 10 - v) / 10f));
	}

	private static int mix(int from, int to, float weight) {
		// 100 towards 200 at weight 0.3 gives 130.
		return Math.round(from + (to - from) * weight);
	}

	/**
	 * Lifts the mid tones: v + level/255 * v * (255 - v) / 255 per channel.
	 */
	public static void brightEffect(Context context, int[] pixels, int width, int height, int level) {
		int[] curve = new int[256];
		for (int v = 0; v < 256; v++) {
			// Level 255 lifts 128 to 192; 0 and 255 stay fixed.
			curve[v] = Math.min(255, Math.round(v + level / 255f * v * (255 - v) / 255f));
		}
		for (int i = 0; i < pixels.length; i++) {
			int p = pixels[i];
			pixels[i] = (p & 0xFF000000) | curve[(p >> 16) & 0xFF] << 16 | curve[(p >> 8) & 0xFF] << 8 | curve[p & 0xFF];
		}
	}

	/**
	 * After this, faceBuffingWeight blends towards the pixels themselves until a new template is
	 * made.
	 */
	public static void releaseSource() {
		template = null;
	}
}
