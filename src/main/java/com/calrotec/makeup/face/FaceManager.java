/*
 * Lazily builds a shared FaceManager that loads face entries from several sources into two static
 * lists. setContext must be called before getInstance; otherwise getInstance logs and returns
 * null.
 */
package com.calrotec.makeup.face;

import android.content.Context;

import com.calrotec.lib.Logger;
import com.calrotec.makeup.utils.FeatureGate;

import java.util.ArrayList;
import java.util.List;

public final class FaceManager {
    private static Context appContext = null;
    private static FaceManager instance;
    private static List allFaceList;
    private static List faceList;

    private FaceManager() {
        // While the gate is on, faceList stays null, so every getInstance call builds a new, empty
        // manager.
        if (FeatureGate.isDisabled()) {
            return;
        }
        faceList = new ArrayList();
        faceList.addAll(EmoticonEntry.loadEmoticons(appContext));
        faceList.addAll(ExtendFace.loadExtendFaces(appContext));
        faceList.addAll(CustomFace.loadCustomFaces(appContext));
        // allFaceList also holds resource faces, which faceList lacks. Each source is loaded
        // again, so the two lists hold separate objects.
        allFaceList = new ArrayList();
        allFaceList.addAll(EmoticonEntry.loadEmoticons(appContext));
        allFaceList.addAll(ExtendFace.loadExtendFaces(appContext));
        allFaceList.addAll(CustomFace.loadCustomFaces(appContext));
        allFaceList.addAll(ResourceFace.loadResourceFaces(appContext));
    }

    /**
     * Null until getInstance has loaded the lists.
     */
    public static List getFaceList() {
        return faceList;
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    public static FaceManager getInstance() {
        if (faceList == null) {
            if (appContext == null) {
                Logger.log("face manager", "face manager context is null");
                return null;
            }
            instance = new FaceManager();
        }
        return instance;
    }
}
