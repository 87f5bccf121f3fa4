/*
 * Holds one makeup brand profile (icon, thumbnail, overlay, labels, the material list resource and
 * a default scale pair) and builds lists of them from Android typed-array resources. loadProfiles
 * reads an outer array whose entries are resource ids of per-profile arrays with a fixed field
 * order, fills the public fields directly and recycles each array. Instances can be shallow-copied
 * through copy() and written to a Parcel, and the creator must read the fields back in the order
 * writeToParcel writes them.
 */
package com.calrotec.makeup.data;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.LinkedList;

public class MakeupBrandProfile implements Parcelable, Cloneable
{
    public String title;
    public int iconResId;
    public String iconPath;
    public int thumbResId;
    public String thumbPath;
    public int overlayResId;
    public String label;
    /**
     * Alternative label
     */
    public String altLabel;

    public int previewResId;
    public int materialResId;
    public String materialPath;
    public String materialName;
    public float scaleX;
    public float scaleY;


    /**
     * Prefers altLabel, falls back to label, then to the fixed text "Makeup Master" when both are
     * null or empty.
     */
    public final String getDisplayName() {
        String name = TextUtils.isEmpty(this.altLabel) ? this.label : this.altLabel;
        if (TextUtils.isEmpty(name)) {
            name = "Makeup Master";
        }

        return name;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Shallow copy through Object.clone, so all fields, including the Strings, are shared with the
     * original. The class implements Cloneable, so the catch and the null return are not reached.
     */
    public final MakeupBrandProfile copy() {
        MakeupBrandProfile clone = null;
        try {
            clone = (MakeupBrandProfile)this.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return clone;
    }

    // Parcelable start
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new MakeupBrandProfileCreator();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: fourteen values, from title to scaleY, which the creator
        // must read back in the same order.
        dest.writeString(this.title);
        dest.writeInt(this.iconResId);
        dest.writeString("" + this.iconPath);
        dest.writeInt(this.thumbResId);
        dest.writeString("" + this.thumbPath);
        dest.writeInt(this.overlayResId);
        dest.writeString("" + this.label);
        dest.writeString("" + this.altLabel);
        dest.writeInt(this.previewResId);
        dest.writeInt(this.materialResId);
        dest.writeString("" + this.materialPath);
        dest.writeString("" + this.materialName);
        dest.writeFloat(this.scaleX);
        dest.writeFloat(this.scaleY);
    }
    // Parcelable end

    public static LinkedList loadProfiles(Context context, int resId) {
        LinkedList profiles = new LinkedList();

        final Resources resources = context.getResources();
        TypedArray profileIds = resources.obtainTypedArray(resId);
        TypedArray profileArray;
        MakeupBrandProfile profile;
        int i = 0;
        int length = profileIds.length();
        for (; i < length; i++) {
            // Each outer entry names a nested array with positions 0 title, 1 icon, 2 thumb, 3
            // overlay, 4 label, 5 alt label, 6 preview, 7 material list, 8 material path, 9
            // material name, 10 and 11 scale. Missing resource ids come back as 0.
            profileArray = resources.obtainTypedArray(profileIds.getResourceId(i, 0));
            profile = new MakeupBrandProfile();
            profile.title = profileArray.getString(0);
            profile.iconResId = profileArray.getResourceId(1, 0);
            profile.thumbResId = profileArray.getResourceId(2, 0);
            profile.overlayResId = profileArray.getResourceId(3, 0);
            profile.label = profileArray.getString(4);
            profile.altLabel = profileArray.getString(5);
            profile.previewResId = profileArray.getResourceId(6, 0);
            profile.materialResId = profileArray.getResourceId(7, 0);
            profile.materialPath = profileArray.getString(8);
            profile.materialName = profileArray.getString(9);
            // Missing scale entries default to 2.0 and about 1.667, the same pair
            // MakeupLayerManager.getScale falls back to for unset scales.
            profile.scaleX = profileArray.getFloat(10, 2.0F);
            profile.scaleY = profileArray.getFloat(11, 1.6666666F);
            // Each nested array is recycled before the next one is obtained, so only one is held
            // at a time.
            profileArray.recycle();

            profiles.add(profile);
        }

        profileIds.recycle();

        return profiles;
    }
}
