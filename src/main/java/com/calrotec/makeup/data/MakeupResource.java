package com.calrotec.makeup.data;

import android.text.TextUtils;

public final class MakeupResource {
    private String name;
    private String path;
    private float scale;
    private String thumbnail;

    public MakeupResource() {
        // Leaves name and thumbnail null and scale at 1.0, so hasName() is false until a name is
        // set.
        setAll(null, null, 1.0F);
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    /**
     * Sets name, thumbnail and scale together but leaves path untouched.
     */
    public final void setAll(String name, String thumbnail, float scale) {
        this.name = name;
        this.thumbnail = thumbnail;
        this.scale = scale;
    }

    public final boolean hasName() {
        return !TextUtils.isEmpty(this.name);
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public final float getScale() {
        return this.scale;
    }
}
