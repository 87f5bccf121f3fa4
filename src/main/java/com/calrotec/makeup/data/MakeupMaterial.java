/*
 * Describes one makeup material (id, label, icon resources, a display offset, mask and LUT paths,
 * a color and a price type) and parses it from a typed-array resource with variable-length
 * sections. load parses a single array, while loadAll reads an outer array of array resource ids
 * and parses each entry. Equality and hashing cover only id, label and enabled, so
 * MakeupMaterialAdapter.getPosition matches materials by those fields. clone copies the resource
 * id and path arrays but shares the mask and LUT arrays, and writeToParcel writes a count before
 * each array.
 */
package com.calrotec.makeup.data;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;

public class MakeupMaterial implements Parcelable, Cloneable
{
    /**
     * Price codes. MakeupMaterialAdapter switches on the literals 0, 1 and 2 rather than on these
     * fields, so the values must stay in step.
     */
    public static int PRICE_FREE = 0;
    public static int PRICE_PAID = 1;
    public static int PRICE_PURCHASED = 2;

    public String id;
    public String label;
    public int[] resourceIds;
    public String[] resourcePaths;
    public float translateX;
    public float translateY;

    public boolean enabled;
    public String[] maskPaths;
    public String[] lutPaths;
    /**
     * Initial value only: parse overwrites it once it reaches the color entry.
     */
    public int color = 0xff0000;
    public int priceType = PRICE_FREE;


    public MakeupMaterial() {
        enabled = true;
    }

    public static MakeupMaterial load(Resources resources, int resId) {
        TypedArray typedArray = resources.obtainTypedArray(resId);
        MakeupMaterial material = parse(typedArray);
        typedArray.recycle();

        return material;
    }

    private static MakeupMaterial parse(TypedArray array) {
        MakeupMaterial entry = new MakeupMaterial();

        try {
            // layout: id, label, count + resource ids, "x*y" translate,
            // count + masks, count + LUTs, color
            int i = 0;
            entry.id = array.getString(i++);
            entry.label = array.getString(i++);
            // Trace for id, label, 2, @a, @b, "3*4": the count 2 at index 2 reads ids at 3 and 4,
            // then i moves from 2 by 3 to 5, the translate string. A zero count leaves resourceIds
            // null and moves i by 1.
            int size = array.getInt(i, 0);
            if (size > 0) {
                entry.resourceIds = new int[size];
                for (int j = 0; j < size; j++) {
                    entry.resourceIds[j] = array.getResourceId(i + 1 + j, 0);
                }
            }
            size = entry.resourceIds == null ? 1 : (entry.resourceIds.length + 1);
            i += size;
            // Translate is written "x*y". A missing entry or one without '*' throws, and the catch
            // returns the material with its later fields unset.
            String[] translate = array.getString(i++).split("\\*");
            entry.translateX = Float.valueOf(translate[0]);
            entry.translateY = Float.valueOf(translate[1]);

            // maskPaths
            entry.maskPaths = readStringArray(array, i);
            size = (entry.maskPaths == null) ? 1 : (entry.maskPaths.length + 1);
            i += size;

            // lutPaths
            entry.lutPaths = readStringArray(array, i);
            size = (entry.lutPaths == null) ? 1 : (entry.lutPaths.length + 1);
            i += size;

            // color
            entry.color = array.getColor(i++, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entry;
    }

    /**
     * Entries that fail partway through parsing are still added, partly filled.
     */
    public static LinkedList loadAll(Context context, int resId) {
        LinkedList materials = new LinkedList();

        final Resources resources = context.getResources();
        TypedArray materialIds = resources.obtainTypedArray(resId);
        TypedArray materialArray;
        MakeupMaterial entry;
        int i = 0;
        int length = materialIds.length();
        for (; i < length; i++) {
            materialArray = resources.obtainTypedArray(materialIds.getResourceId(i, 0));
            entry = parse(materialArray);
            materialArray.recycle();

            materials.add(entry);
        }

        materialIds.recycle();

        return materials;
    }

    private static String[] readStringArray(final TypedArray array, int position) {
        // The first slot holds the count and the strings follow. A count of 0 gives an empty
        // array.
        int size = array.getInt(position++, 0);
        String[] strings = new String[size];

        if (size > 0) {
            for (int i = 0; i < size; i++) {
                strings[i] = array.getString(position++);
            }
        }

        return strings;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The icon arrays are copied so the clone's lists can change independently. maskPaths and
        // lutPaths stay shared with the original.
        MakeupMaterial entry;
        entry = (MakeupMaterial) super.clone();
        if(this.resourceIds != null) {
            entry.resourceIds = resourceIds.clone();
        }
        if(this.resourcePaths != null) {
            entry.resourcePaths = resourcePaths.clone();
        }
        return entry;
    }

    // Parcelable start
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new MakeupMaterialCreator();

    @Override
    public boolean equals(Object obj) {
        // Only id, label and enabled take part, so two materials with the same id and label but
        // different colors or icons are equal.
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            MakeupMaterial other = (MakeupMaterial) obj;
            if (this.id == null) {
                if (other.id != null) {
                    return false;
                }
            } else if (!this.id.equals(other.id)) {
                return false;
            }

            if (this.label == null) {
                if (other.label != null) {
                    return false;
                }
            } else if (!this.label.equals(other.label)) {
                return false;
            }

            if (this.enabled != other.enabled) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals, using Boolean's hash constants 1231 and 1237
        // for enabled, so equal materials hash alike.
        int prime = 31;
        int result = 1;
        result = prime * result + ((this.id == null) ? 0 : this.id.hashCode());
        result = prime * result + ((this.label == null) ? 0 : this.label.hashCode());

        return prime * result + (this.enabled ? 1231 : 1237);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each array is written as a count followed by the array, or as a lone 0 when null or
        // empty, and enabled takes one byte. The reader must follow exactly this order.
        dest.writeString(this.id);
        dest.writeString(this.label);
        if(null != this.resourceIds && this.resourceIds.length > 0) {
            dest.writeInt(this.resourceIds.length);
            dest.writeIntArray(this.resourceIds);
        } else {
            dest.writeInt(0);
        }

        if(null != this.resourcePaths && this.resourcePaths.length > 0) {
            dest.writeInt(this.resourcePaths.length);
            dest.writeStringArray(this.resourcePaths);
        } else {
            dest.writeInt(0);
        }

        dest.writeFloat(this.translateX);
        dest.writeFloat(this.translateY);

        dest.writeByte((byte) (this.enabled ? 1 : 0));

        if(null != this.maskPaths && this.maskPaths.length > 0) {
            dest.writeInt(this.maskPaths.length);
            dest.writeStringArray(this.maskPaths);
        } else {
            dest.writeInt(0);
        }

        if(null != this.lutPaths && this.lutPaths.length > 0) {
            dest.writeInt(this.lutPaths.length);
            dest.writeStringArray(this.lutPaths);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(this.color);
    }
    // Parcelable end
}
