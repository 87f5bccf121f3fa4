package com.calrotec.makeup.data;

import android.text.TextUtils;

public final class MakeupResource {
    private String landmarks;
    private String md5;
    private float scale;
    private String faceRect;

    public MakeupResource() {
        // Leaves landmarks and faceRect null and scale at 1.0, so hasLandmarks() is false until
        // landmarks are set.
        setAll(null, null, 1.0F);
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Sets landmarks, faceRect and scale together but leaves md5 untouched.
     */
    public final void setAll(String landmarks, String faceRect, float scale) {
        this.landmarks = landmarks;
        this.faceRect = faceRect;
        this.scale = scale;
    }

    public final boolean hasLandmarks() {
        return !TextUtils.isEmpty(this.landmarks);
    }

    public final String getLandmarks() {
        return this.landmarks;
    }

    public final void setLandmarks(String landmarks) {
        this.landmarks = landmarks;
    }

    public final String getFaceRect() {
        return this.faceRect;
    }

    public final void setFaceRect(String faceRect) {
        this.faceRect = faceRect;
    }

    public final float getScale() {
        return this.scale;
    }
}
