/*
 * Mutable width-height pair with area, width-to-height ratio and "WxH" text, where equality
 * compares both fields. A height of 0 makes aspectRatio infinite or NaN under double division.
 */
package com.calrotec.makeup.camera.settings;

public final class Resolution {
	public int width, height;

	public Resolution(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public final int area() {
		return width * height;
	}

	public final double aspectRatio() {
		return (double) width / (double) height;
	}

	public final boolean equals(Object obj) {
		if (obj instanceof Resolution) {
			Resolution resolution = (Resolution) obj;
			return width == resolution.width && height == resolution.height;
		} else {
			return false;
		}
	}

	public final String toString() {
		return (new StringBuilder(String.valueOf(width))).append("x").append(height).toString();
	}
}
