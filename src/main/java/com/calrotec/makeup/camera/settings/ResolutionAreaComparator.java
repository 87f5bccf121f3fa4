package com.calrotec.makeup.camera.settings;

import java.util.Comparator;

final class ResolutionAreaComparator
	implements Comparator {
	
	/**
	 * Descending by area, then by width, so sizes of equal area stay apart; subtraction can
	 * overflow for very large areas.
	 */
	public final int compare(Object obj, Object obj2) {
		Resolution resolution = (Resolution)obj;
		Resolution resolution2 = (Resolution)obj2;
		int diff = resolution2.area() - resolution.area();
		return diff != 0 ? diff : resolution2.width - resolution.width;
	}
}
