package com.calrotec.lib;

import android.content.Context;

import java.util.Arrays;

/**
 * Paints lipstick into ARGB pixels. The lip masks are centred on the mouth; where they cover the
 * image, the lipstick colour, shaded by the image and glossed by the overlay, is laid over the
 * pixels at the opacity. The last painted layer is kept, so the opacity can be changed later on a
 * fresh copy of the same image without the masks.
 */
public final class LipStickM {

	/** FacePointUtils' indices of the mouth corners. */
	private static final int LEFT_CORNER = 76;
	private static final int RIGHT_CORNER = 54;

	// the last layer: covered pixel index, its lipstick colour and its coverage 0..1
	private static int layerSize;
	/**
	 * The three layer arrays run in parallel, all of the same length, one entry per covered pixel.
	 */
	private static int[] layerIndex;
	private static int[] layerColor;
	private static float[] layerAlpha;

	/**
	 * Paints the same way as lipStickPlain; the context is not read.
	 */
	public static void lipStickAlternate(Context context, int[] pixels, int width, int height, int[] landmarks, int[] upMask, int[] downMask, int maskWidth, int maskHeight,
			int[] upOverlay, int[] downOverlay, int overlayWidth, int overlayHeight, int color, int opacity) {
		paint(pixels, width, height, landmarks, upMask, downMask, maskWidth, maskHeight, upOverlay, downOverlay, overlayWidth, overlayHeight, color, opacity);
	}

	public static void lipStickPlain(Context context, int[] pixels, int width, int height, int[] landmarks, int[] upMask, int[] downMask, int maskWidth, int maskHeight,
			int[] upOverlay, int[] downOverlay, int overlayWidth, int overlayHeight, int color, int opacity) {
		paint(pixels, width, height, landmarks, upMask, downMask, maskWidth, maskHeight, upOverlay, downOverlay, overlayWidth, overlayHeight, color, opacity);
	}

	private static void paint(int[] pixels, int width, int height, int[] landmarks, int[] upMask, int[] downMask, int maskWidth, int maskHeight,
			int[] upOverlay, int[] downOverlay, int overlayWidth, int overlayHeight, int color, int opacity) {
		// Landmarks are x,y pairs, point i at 2*i and 2*i+1, so the centre is the integer mean of
		// the two corners.
		int centreX = (landmarks[2 * LEFT_CORNER] + landmarks[2 * RIGHT_CORNER]) / 2;
		int centreY = (landmarks[2 * LEFT_CORNER + 1] + landmarks[2 * RIGHT_CORNER + 1]) / 2;
		// Centres the mask on the mouth: centre (300, 400) with a 120x60 mask gives left 240 and
		// top 370.
		int left = centreX - maskWidth / 2;
		int top = centreY - maskHeight / 2;
		int count = 0;
		// Sized for a fully covered mask; the copies below trim the buffers to the pixels actually
		// painted.
		int[] index = new int[maskWidth * maskHeight];
		int[] colors = new int[index.length];
		float[] alphas = new float[index.length];
		for (int my = 0; my < maskHeight; my++) {
			int y = top + my;
			for (int mx = 0; mx < maskWidth; mx++) {
				int x = left + mx;
				// Mask pixels that fall outside the image are skipped, so the mask may hang over
				// any edge.
				if (x < 0 || y < 0 || x >= width || y >= height) {
					continue;
				}
				float up = coverage(upMask[my * maskWidth + mx]);
				float down = coverage(downMask[my * maskWidth + mx]);
				// Where the two lip masks overlap, the stronger coverage wins.
				float alpha = Math.max(up, down);
				if (alpha <= 0) {
					continue;
				}
				// The gloss comes from the lip whose mask dominates here; on a tie the upper lip's
				// overlay is used.
				int[] overlay = up >= down ? upOverlay : downOverlay;
				// Nearest-neighbour scaling of the overlay to the mask: mask 120 wide, overlay 60
				// wide, mx 100 reads overlay column 50.
				int gloss = overlay[(my * overlayHeight / maskHeight) * overlayWidth + mx * overlayWidth / maskWidth];
				int p = pixels[y * width + x];
				// the lipstick takes the image's light: 40% of its colour always, 60% by luminance
				float light = 0.4f + 0.6f * (((p >> 16) & 0xFF) * 0.299f + ((p >> 8) & 0xFF) * 0.587f + (p & 0xFF) * 0.114f) / 255f;
				// The overlay's alpha channel sets how strongly its gloss is screened in.
				float glossAlpha = (gloss >>> 24) / 255f;
				index[count] = y * width + x;
				colors[count] = 0xFF000000 | shade((color >> 16) & 0xFF, light, (gloss >> 16) & 0xFF, glossAlpha) << 16
						| shade((color >> 8) & 0xFF, light, (gloss >> 8) & 0xFF, glossAlpha) << 8 | shade(color & 0xFF, light, gloss & 0xFF, glossAlpha);
				alphas[count] = alpha;
				count++;
			}
		}
		// The layer is swapped under the class lock that lipAlphaChange also holds, so it never
		// sees a half-written layer.
		synchronized (LipStickM.class) {
			layerSize = width * height;
			layerIndex = Arrays.copyOf(index, count);
			layerColor = Arrays.copyOf(colors, count);
			layerAlpha = Arrays.copyOf(alphas, count);
		}
		// The first application goes through lipAlphaChange, so painting and later opacity changes
		// blend identically.
		lipAlphaChange(pixels, width, height, opacity);
	}

	/** A mask pixel's coverage: its brightest colour channel. */
	private static float coverage(int maskPixel) {
		// The alpha channel is ignored; a pixel whose brightest channel is 128 covers about 0.5.
		return Math.max((maskPixel >> 16) & 0xFF, Math.max((maskPixel >> 8) & 0xFF, maskPixel & 0xFF)) / 255f;
	}

	/** The shaded colour, then the gloss screened over it. */
	private static int shade(int colour, float light, int gloss, float glossAlpha) {
		// Screen blend: c 100 with gloss 128 at alpha 0.5 gives 255 - 155 * 191 / 255, rounded to
		// 139.
		float c = Math.min(255f, colour * light);
		return Math.round(255f - (255f - c) * (255f - gloss * glossAlpha) / 255f);
	}

	/**
	 * Lays the last painted layer over pixels at opacity percent; pixels of another size than the
	 * layer's image, or no layer, are left as they are.
	 */
	public static synchronized void lipAlphaChange(int[] pixels, int width, int height, int opacity) {
		// A wrong-sized image would make the stored indices point at the wrong pixels or run past
		// the array.
		if (layerIndex == null || layerSize != width * height || pixels.length != layerSize) {
			return;
		}
		// Opacity is clamped to 0..100: 150 paints at full strength, -5 paints nothing.
		float strength = Math.max(0, Math.min(100, opacity)) / 100f;
		for (int i = 0; i < layerIndex.length; i++) {
			int p = pixels[layerIndex[i]];
			int c = layerColor[i];
			float a = layerAlpha[i] * strength;
			// This blends over whatever the pixels hold, so running it twice on one array stacks
			// the lipstick; the image alpha is kept.
			pixels[layerIndex[i]] = (p & 0xFF000000) | blend(p >> 16, c >> 16, a) << 16 | blend(p >> 8, c >> 8, a) << 8 | blend(p, c, a);
		}
	}

	private static int blend(int from, int to, float a) {
		// Callers pass whole shifted pixels, so only the low eight bits are channel data.
		from &= 0xFF;
		to &= 0xFF;
		// 200 towards 100 at a 0.25 gives 175.
		return Math.round(from + (to - from) * a);
	}
}
