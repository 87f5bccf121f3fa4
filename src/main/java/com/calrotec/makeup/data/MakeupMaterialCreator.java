/*
 * Rebuilds a MakeupMaterial from a Parcel in a fixed order: two strings, an int array, a string
 * array, two floats, a byte flag, two more string arrays and a color. Each array is preceded by
 * its own count.
 */
package com.calrotec.makeup.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MakeupMaterialCreator implements Parcelable.Creator<MakeupMaterial> {
    @Override
    public final MakeupMaterial createFromParcel(Parcel parcel) {
        MakeupMaterial material = new MakeupMaterial();
        material.id = parcel.readString();
        material.label = parcel.readString();
        // A count of zero or less reads no array data and leaves the field as the constructor set
        // it; Parcel's array readers also read a length of their own first.
        int count = parcel.readInt();
        if (count > 0) {
            material.resourceIds = new int[count];
            parcel.readIntArray(material.resourceIds);
        }

        count = parcel.readInt();
        if (count > 0) {
            material.resourcePaths = new String[count];
            parcel.readStringArray(material.resourcePaths);
        }

        material.translateX = parcel.readFloat();
        material.translateY = parcel.readFloat();
        // Any nonzero byte counts as true.
        material.enabled = parcel.readByte() != 0;
        count = parcel.readInt();
        if (count > 0) {
            material.maskPaths = new String[count];
            parcel.readStringArray(material.maskPaths);
        }

        count = parcel.readInt();
        if (count > 0) {
            material.lutPaths = new String[count];
            parcel.readStringArray(material.lutPaths);
        }

        material.color = parcel.readInt();
        return material;
    }

    @Override
    public final MakeupMaterial[] newArray(int size) {
        return new MakeupMaterial[size];
    }
}
