/*
 * Face entry contract: an icon, possibly null, and a text label.
 */
package com.calrotec.makeup.face;

import android.graphics.drawable.Drawable;

public interface FaceItem {
    Drawable getIcon();

    String getLabel();
}
