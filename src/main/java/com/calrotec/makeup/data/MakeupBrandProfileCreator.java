/*
 * Rebuilds a MakeupBrandProfile from a Parcel by reading its fields in one fixed order, so the
 * writing side must emit the same types in the same sequence or every later field is misread.
 * Optional strings go through a helper that maps the text "null" to a real null.
 */
package com.calrotec.makeup.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MakeupBrandProfileCreator implements Parcelable.Creator<MakeupBrandProfile> {
    // 读取字符串，"null" 文本视为 null
    private static String getNullStringIfValueIsNull(Parcel parcel) {
        String value = parcel.readString();
        return "null".equalsIgnoreCase(value) ? null : value;
    }

    @Override
    public final MakeupBrandProfile createFromParcel(Parcel parcel) {
        MakeupBrandProfile profile = new MakeupBrandProfile();
        // title is read directly, so a title of "null" stays a string.
        profile.title = parcel.readString();
        profile.iconResId = parcel.readInt();
        profile.iconPath = getNullStringIfValueIsNull(parcel);
        profile.thumbResId = parcel.readInt();
        profile.thumbPath = getNullStringIfValueIsNull(parcel);
        profile.overlayResId = parcel.readInt();
        profile.label = getNullStringIfValueIsNull(parcel);
        profile.altLabel = getNullStringIfValueIsNull(parcel);
        profile.previewResId = parcel.readInt();
        profile.materialResId = parcel.readInt();
        profile.materialPath = getNullStringIfValueIsNull(parcel);
        profile.materialName = getNullStringIfValueIsNull(parcel);
        profile.scaleX = parcel.readFloat();
        profile.scaleY = parcel.readFloat();
        return profile;
    }

    @Override
    public final MakeupBrandProfile[] newArray(int size) {
        return new MakeupBrandProfile[size];
    }
}
