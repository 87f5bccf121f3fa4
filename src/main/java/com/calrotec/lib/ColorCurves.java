/*
 * Holds three 256-entry tone curves, one each for red, green and blue, indexed by input level and
 * giving an output level. The no-argument constructor builds them from a fixed formula. The asset
 * constructor picks a loader by file size: a mapped file is 1024 bytes and a plain one is 768, so
 * a cutoff of 800 tells them apart. The getters hand out the internal arrays, and release nulls
 * them, so callers holding an array keep their own reference.
 */
package com.calrotec.lib;

import android.content.Context;

import com.calrotec.makeup.utils.MakeupUtils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ColorCurves {

	int[] curveRed = null;	// null until loaded and after release
	int[] curveGreen = null;
	int[] curveBlue = null;
	
	public ColorCurves() {
		initDefaultCurves();
	}

	/**
	 * @param context Context
	 * @param file    ASSETS PATH
	 */
	public ColorCurves(Context context, String file) {
		try {
			InputStream sizeStream = context.getAssets().open(file);
			// available() on a freshly opened asset stream is used as the file size; the stream is
			// then reopened for the real read.
			int size = sizeStream.available();
			sizeStream.close();
			if (size > 800) {
				this.loadMappedCurves(context.getAssets().open(file));
			} else {
				this.loadCurves(context.getAssets().open(file));
			}
		} catch (IOException e) {
			// A missing asset leaves all three curves null, because the loaders are never reached.
			e.printStackTrace();
		}
	}

	/**
	 * Load color mapped curves:
	 *   index 0~255: color mapping idx
	 *   index 256~1023: red, green and blue curves, looked up through the mapping
	 */
	private void loadMappedCurves(InputStream stream) {
		int[] colorMap = new int[256];
		curveRed = new int[256];
		curveGreen = new int[256];
		curveBlue = new int[256];
		try {
			DataInputStream curvesData = new DataInputStream(new BufferedInputStream(stream));
			for (int i = 0; i < 256; i++) {
				// readByte is signed, so adding 256 turns -1..-128 into 255..128 and keeps every
				// value in 0..255 for use as an index.
				colorMap[i] = curvesData.readByte();
				if (colorMap[i] < 0)
					colorMap[i] += 256;
			}
			for (int i = 0; i < 256; i++) {
				curveRed[i] = curvesData.readByte();
				if (curveRed[i] < 0)
					curveRed[i] += 256;
				// Each stored byte indexes the shared map: a stored byte of 10 makes the entry
				// colorMap[10].
				curveRed[i] = colorMap[curveRed[i]];
			}
			for (int i = 0; i < 256; i++) {
				curveGreen[i] = curvesData.readByte();
				if (curveGreen[i] < 0)
					curveGreen[i] += 256;
				curveGreen[i] = colorMap[curveGreen[i]];
			}
			for (int i = 0; i < 256; i++) {
				curveBlue[i] = curvesData.readByte();
				if (curveBlue[i] < 0)
					curveBlue[i] += 256;
				curveBlue[i] = colorMap[curveBlue[i]];
			}
			// A short stream throws EOFException before this line, leaving later entries at 0; the
			// stream is then closed below.
			curvesData.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			MakeupUtils.closeQuietly(stream);
		}
	}

	/**
	 * Load plain curves:
	 *   index 0~767: red, green and blue curves
	 */
	private void loadCurves(InputStream stream) {
		curveRed = new int[256];
		curveGreen = new int[256];
		curveBlue = new int[256];
		try {
			DataInputStream curvesData = new DataInputStream(new BufferedInputStream(stream));
			for (int i = 0; i < 256; i++) {
				curveRed[i] = curvesData.readByte();
				if (curveRed[i] < 0)
					curveRed[i] += 256;
			}
			for (int i = 0; i < 256; i++) {
				curveGreen[i] = curvesData.readByte();
				if (curveGreen[i] < 0)
					curveGreen[i] += 256;
			}
			for (int i = 0; i < 256; i++) {
				curveBlue[i] = curvesData.readByte();
				if (curveBlue[i] < 0)
					curveBlue[i] += 256;
			}
			curvesData.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			MakeupUtils.closeQuietly(stream);
		}
	}

	private void initDefaultCurves() {
		curveRed = new int[256];
		curveGreen = new int[256];
		curveBlue = new int[256];
		for (int i = 0; i < 128; ++i) {
			// Below level 128, red is scaled down and green and blue are scaled up; above it the
			// lines meet near the top. For example, 100 maps to red 75 and green 125, and 200 maps
			// to red 186 and green 213.
			curveRed[i] = (int) (0.7559 * i);
			curveGreen[i] = (int) (1.252 * i);
			curveBlue[i] = (int) (1.252 * i);
		}
		for (int i = 128; i < 256; ++i) {
			curveRed[i] = (int) (1.2422 * i - 62);
			curveGreen[i] = (int) (0.75 * i + 63);
			curveBlue[i] = (int) (0.75 * i + 63);
		}
	}

	public final int[] getCurveRed() {
		return curveRed;
	}

	public final int[] getCurveGreen() {
		return curveGreen;
	}

	public final int[] getCurveBlue() {
		return curveBlue;
	}

	public final void release() {
		curveRed = null;
		curveGreen = null;
		curveBlue = null;
	}

}
