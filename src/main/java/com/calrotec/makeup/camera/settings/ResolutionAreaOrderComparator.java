/*
 * Orders Resolutions largest area first, then wider first. Only equal width and height compare as
 * 0, so a TreeSet drops exact repeats.
 */
package com.calrotec.makeup.camera.settings;

import java.util.Comparator;

final class ResolutionAreaOrderComparator implements Comparator {

	public final int compare(Object obj, Object obj2) {
		Resolution resolution = (Resolution) obj;
		Resolution resolution2 = (Resolution) obj2;
		int diff = resolution2.area() - resolution.area();
		return diff != 0 ? diff : resolution2.width - resolution.width;
	}

}
