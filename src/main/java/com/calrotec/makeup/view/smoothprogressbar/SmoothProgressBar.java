/*
 * Animates by redrawing every frame while running, and derives the segment from the time since
 * progressiveStart, so the start time is the only animation state.
 */
package com.calrotec.makeup.view.smoothprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin indeterminate bar: a segment sweeps from left to right while the bar runs.
 * progressiveStart() starts it, progressiveStop() stops it and clears the bar.
 */
public class SmoothProgressBar extends View {

    private static final long SWEEP_MILLIS = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private boolean running;

    private long startTime;

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff33b5e5);
    }

    public void progressiveStart() {
        running = true;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    public void progressiveStop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) {
            return;
        }
        int width = getWidth();
        float fraction = ((SystemClock.uptimeMillis() - startTime) % SWEEP_MILLIS) / (float) SWEEP_MILLIS;
        float segment = width / 3f;
        // The third-width segment travels the width plus its own length, from just off the left
        // edge to just off the right. For example, width 300 at fraction 0.5 gives left = 0.5 ×
        // 400 − 100 = 100.
        float left = fraction * (width + segment) - segment;
        canvas.drawRect(Math.max(0, left), 0, Math.min(width, left + segment), getHeight(), paint);
        // Asks for the next frame; the loop ends once running is false, because onDraw then
        // returns early.
        postInvalidateOnAnimation();
    }
}
