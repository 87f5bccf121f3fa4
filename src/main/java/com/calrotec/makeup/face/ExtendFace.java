/*
 * Extended face entries read from the extendFaceConfig shared preferences. Each entry exposes a
 * label wrapping its name and an icon decoded from a file path built from that name.
 */
package com.calrotec.makeup.face;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.calrotec.makeup.utils.FeatureGate;

import java.util.LinkedList;
import java.util.List;

public final class ExtendFace implements FaceItem {
    /**
     * Set on each load and shared by all instances, so getIcon uses the context from the latest
     * loadExtendFaces call.
     */
    private static Context appContext;
    private String description;
    private String name;

    private ExtendFace(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public static List loadExtendFaces(Context context) {
        appContext = context;
        List faceList = new LinkedList();
        SharedPreferences sp = context.getSharedPreferences("extendFaceConfig", Context.MODE_PRIVATE);
        // Entries are stored as count plus efn and efd keys indexed from 0. A missing key yields
        // the key itself, so entry 2 without a stored name is named efn2.
        int faceCount = sp.getInt("count", 0);
        for (int i = 0; i < faceCount; i++) {
            faceList.add(new ExtendFace(sp.getString("efn" + i, "efn" + i), sp.getString("efd" + i, "efd" + i)));
        }
        return faceList;
    }

    @Override // com.calrotec.makeup.face.FaceItem
    public final String getLabel() {
        // A name of smile gives the label (smile).
        return "(" + this.name + ")";
    }

    @Override // com.calrotec.makeup.face.FaceItem
    public final Drawable getIcon() {
        if (FeatureGate.isDisabled()) {
            return null;
        }
        // Each extended face's image is named after the face.
        return new BitmapDrawable(appContext.getResources(), "/images/extension/" + this.name);
    }
}
