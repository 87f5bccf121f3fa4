package com.calrotec.makeup.camera.settings;

import java.util.Comparator;

final class ResolutionAreaComparator
	implements Comparator {
	
	/**
	 * Descending by area; subtraction can overflow for very large areas.
	 */
	public final int compare(Object obj, Object obj2) {
		Resolution resolution = (Resolution)obj;
		Resolution resolution2 = (Resolution)obj2;
		return resolution2.area() - resolution.area();
	}
}
