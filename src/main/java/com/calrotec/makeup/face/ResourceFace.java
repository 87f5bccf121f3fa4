/*
 * Face entries built from a static table of name, description and drawable resource id. The table
 * is empty, so loadResourceFaces returns an empty list.
 */
package com.calrotec.makeup.face;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.LinkedList;
import java.util.List;

public final class ResourceFace implements FaceItem {
    private static Context appContext;
    private static Object[][] resourceFaces = new Object[0][];
    private String description;
    private int iconResId;
    private String name;

    private ResourceFace(String name, String description, int iconResId) {
        this.name = name;
        this.description = description;
        this.iconResId = iconResId;
    }

    public static List loadResourceFaces(Context context) {
        appContext = context;
        List faceList = new LinkedList();
        for (Object[] entry : resourceFaces) {
            // Each row must hold a String, a String and an Integer, in that order, or the casts
            // throw.
            faceList.add(new ResourceFace((String) entry[0], (String) entry[1], ((Integer) entry[2]).intValue()));
        }
        return faceList;
    }

    @Override // com.calrotec.makeup.face.FaceItem
    public final String getLabel() {
        return this.name;
    }

    @Override // com.calrotec.makeup.face.FaceItem
    public final Drawable getIcon() {
        // Uses the context from the latest loadResourceFaces call. Unlike the other face types,
        // the label is the bare name.
        return appContext.getResources().getDrawable(this.iconResId);
    }
}
