/*
 * Round-trips a profile through a pooled Parcel: encode returns the marshalled bytes, and decode
 * rebuilds the profile from them with the given creator.
 */
package com.calrotec.makeup.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrotec.makeup.data.MakeupBrandProfile;

/**
 * A brand profile as bytes for an intent extra, through its Parcel form.
 */
public final class BrandProfileCodec {

	public static byte[] encode(MakeupBrandProfile profile) {
		Parcel parcel = Parcel.obtain();
		try {
			profile.writeToParcel(parcel, 0);
			return parcel.marshall();
		} finally {
			parcel.recycle();
		}
	}

	public static MakeupBrandProfile decode(Parcelable.Creator creator, byte[] bytes) {
		Parcel parcel = Parcel.obtain();
		try {
			parcel.unmarshall(bytes, 0, bytes.length);
			// Unmarshalling leaves the read position at the end, so it is rewound before the
			// creator reads.
			parcel.setDataPosition(0);
			return (MakeupBrandProfile) creator.createFromParcel(parcel);
		} finally {
			parcel.recycle();
		}
	}
}
