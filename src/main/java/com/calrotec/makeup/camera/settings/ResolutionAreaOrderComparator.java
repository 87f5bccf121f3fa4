package com.calrotec.makeup.camera.settings;

import java.util.Comparator;

final class ResolutionAreaOrderComparator implements Comparator {

	/**
	 * Same descending area order as ResolutionAreaComparator.
	 */
	public final int compare(Object obj, Object obj2) {
		Resolution resolution = (Resolution) obj;
		Resolution resolution2 = (Resolution) obj2;
		return resolution2.area() - resolution.area();
	}

}
