/*
 * Holds EXIF fields read from a photo as public strings, among them date, GPS position with its
 * reference, camera make and model, size, orientation and exposure settings; being Serializable,
 * it can be passed in intents or bundles.
 */
package com.calrotec.makeup.utils;

import java.io.Serializable;

/**
 * EXIF信息
 */
public class ExifInfo implements Serializable {

	
	private static final long serialVersionUID = 7445923159249560122L;
	public String datetime;
	public String latitude;
	public String latitudeRef;
	public String longitude;
	public String longitudeRef;
	public String make;
	public String model;
	public String imageWidth;
	public String imageLength;
	public String orientation;
	public String flash;
	public String exposureTime;
	public String apertrue;
	public String iso;
	public String whiteBalance;
}
