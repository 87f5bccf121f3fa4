/*
 * Tracks the preview's on-screen geometry: a touch bounds rectangle sized at first from
 * ActivityHelper's screen size, plus layout and display sizes that setters store for other code to
 * read back. The bounds run from top down to height minus bottomInset.
 */
package com.calrotec.makeup.camera;

import android.graphics.Point;
import android.graphics.RectF;

import com.calrotec.makeup.utils.ActivityHelper;

@SuppressWarnings("all")
public final class PreviewLayout {
    private int top;
    private int bottomInset;
    private float width;
    private float height;
    private RectF bounds = new RectF();
    private int layoutWidth;
    private int layoutHeight;
    private int displayWidth;
    private int displayHeight;
    private boolean locked = false;

    public PreviewLayout() {
        float windowWidth = ActivityHelper.screenWidth;
        float windowHeight = ActivityHelper.screenHeight;
        width = windowWidth;
        height = windowHeight;
        updateBounds();
    }

    private void updateBounds() {
        // Example: on a 1080x1920 screen with top and bottomInset at 0, bounds is (0, 0, 1080,
        // 1920), so isInBounds(500, 1919) is true.
        bounds.set(0, top, width, height - bottomInset);
    }

    private boolean ready = false;
    /**
     * Zeroes both insets and rebuilds bounds, so it again covers the full width and height.
     */
    public final void reset() {
        top = 0;
        bottomInset = 0;
        updateBounds();
    }

    /**
     * Set the preview size
     */
    public final void setLayoutSize(int layoutWidth, int layoutHeight) {
        this.layoutWidth = layoutWidth;
        this.layoutHeight = layoutHeight;
    }

    /**
     * Set the size the preview is shown at.
     */
    public final void setDisplaySize(Point point) {
        displayWidth = point.x;
        displayHeight = point.y;
    }

    public final boolean isInBounds(float x, float y) {
        return bounds.contains(x, y);
    }

    public final int getLayoutWidth() {
        return layoutWidth;
    }

    public final int getLayoutHeight() {
        return layoutHeight;
    }

    public final int getDisplayWidth() {
        return displayWidth;
    }

    public final int getDisplayHeight() {
        return displayHeight;
    }
}
