/*
 * Picks and lists camera sizes as Resolution objects. findSizeForRatio and filterPictureSizes both
 * sort largest area first through a TreeSet, so the biggest sizes are returned or scanned before
 * smaller ones.
 */
package com.calrotec.makeup.camera.settings;

import android.hardware.Camera;

import com.calrotec.lib.DeviceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public final class SizeUtils {

	/**
	 * Returns the largest size within 0.02 of targetRatio, else the largest near 4:3 or 16:9, else
	 * null; elements must be Resolution. Target 1.6 over 1920x1080, 1600x1200 and 1280x800 returns
	 * 1280x800, while target 1.5 over the same sizes returns 1920x1080.
	 */
	public static Resolution findSizeForRatio(List sizes, double targetRatio) {
		Resolution needed = null;
		if (sizes != null && sizes.size() != 0) {
			// Sizes of equal area are kept apart by width (e.g. 1280x720 and 960x960); only a
			// repeated size is dropped.
			TreeSet treeset = new TreeSet(new ResolutionAreaOrderComparator());
			treeset.addAll(sizes);
			Iterator iterator = (new ArrayList(treeset)).iterator();
			// first 4:3 or 16:9 size, used when nothing matches the target ratio
			Resolution fallbackSize = null;
			while (iterator.hasNext()) {
				Resolution current = (Resolution) iterator.next();
				if (Math.abs(targetRatio - current.aspectRatio()) < 0.02D)
					return current;
				if (fallbackSize == null && Math.abs(1.3333333333333333D - current.aspectRatio()) < 0.02D)
					fallbackSize = current;
				else if (fallbackSize == null && Math.abs(1.7777777777777777D - current.aspectRatio()) < 0.02D)
					fallbackSize = current;
			}
			needed = fallbackSize;
		}
		return needed;
	}

	/**
	 * Joins sizes as "WxH" with commas and drops the trailing comma, so [640x480, 320x240] gives
	 * "640x480,320x240". Null or empty input gives null.
	 */
	public static String formatSizes(List list) {
		String fmt = null;
		if (list != null && list.size() != 0) {
			StringBuilder bd = new StringBuilder();
			Resolution resolution;
			for (Iterator iterator = list.iterator(); iterator.hasNext(); bd.append((new StringBuilder(String.valueOf(resolution.width))).append("x").append(resolution.height).append(",").toString()))
				resolution = (Resolution) iterator.next();
			int lastIndex = bd.length() - 1;
			if (lastIndex >= 0)
				bd.deleteCharAt(lastIndex);
			fmt = bd.toString();
		}
		return fmt;
	}

	/**
	 * Returns largest first; widths must exceed 320, or be at least 640 for the back camera when
	 * DeviceInfo.requireLargePreview is set.
	 */
	public static List filterPictureSizes(boolean isFrontCamera, List sizes) {
		if (sizes == null || sizes.size() == 0)
			return null;
		TreeSet treeset = new TreeSet(new ResolutionAreaComparator());
		java.util.Iterator iterator = sizes.iterator();
		do {
			if (!iterator.hasNext())
				break;
			Camera.Size size = (Camera.Size)iterator.next();
			// A back camera with requireLargePreview uses only the 640 test and skips the 320 one.
			// 640x480 and 480x640 share an area, but both stay, the wider one first.
			if (DeviceInfo.requireLargePreview && !isFrontCamera) {
				if (size.width >= 640)
					treeset.add(new Resolution(size.width, size.height));
				continue;
			}
			if (size.width > 320)
				treeset.add(new Resolution(size.width, size.height));
		} while (true);
		return new ArrayList(treeset);
	}

}
