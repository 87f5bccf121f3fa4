/*
 * Overlays draggable face landmark handles on a zoomable photo and lets the user move one handle
 * to correct its position. Landmarks are a flat int array of x,y pairs in image coordinates:
 * drawing and hit testing map them to view coordinates through the attacher's draw matrix, and
 * correct maps the dragged view point back through its inverse. showLandmark(true) zooms onto the
 * face and takes a working copy of the landmarks. inCorrectPoints selects a handle on touch,
 * onDrag moves it, and correct depends on that selection to write the point back, redraw and ask
 * the hosting activity to refresh.
 */
package com.calrotec.makeup.view.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.calrotec.makeup.activity.MakeupBeautifyActivity;
import com.calrotec.makeup.data.FaceLandmarks;
import com.calrotec.makeup.utils.ActivityHelper;

public class CorrectPhotoView extends PhotoView
{
    /**
     * Handle radius in pixels; a white circle 3 px larger is drawn under the colored dot, so it
     * shows as a white ring.
     */
    protected final float RADIUS = ActivityHelper.dpToPx(4.0f);
    private static final int COLOR_CIRCLE_FILL = Color.WHITE;
    private static final int COLOR_CIRCLE_STROKE = -16724792;
    /**
     * Half the side of the square hit area around each handle, in view coordinates.
     */
    private final float DISTANCE = 35.0f;
    private Paint mPaintFill;
    private Paint mPaintStroke;
    /**
     * Working copy of the landmarks (x at even indices, y at odd ones), edited by correct; null
     * while landmarks are hidden or after detach.
     */
    private int[] mMouthmarks;
    /**
     * Even array index of the selected landmark's x value, or -1 when none is selected.
     */
    private int index;
    /**
     * Current view position of the selected handle, moved by onDrag.
     */
    private float pointX;
    private float pointY;
    private OnCorrectListener mListener;
    
    public CorrectPhotoView(Context context) {
        this(context, null);
    }
    
    public CorrectPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public CorrectPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.index = -1;
        this.mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaintFill.setColor(COLOR_CIRCLE_FILL);
        
        this.mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.mPaintStroke.setColor(COLOR_CIRCLE_STROKE);
    }
    
    // Only landmark points listed as draggable can be corrected
    private boolean isDraggable(int point) {
        boolean inSet = false;
        // Linear scan; callers pass landmark numbers, i.e. array index / 2.
        for (int p : FaceLandmarks.draggablePoints) {
            if (p == point) {
                inSet = true;
                break;
            }
        }
        
        return inSet;
    }
    
    public void correct() {
        if(this.mMouthmarks != null) {
            if (mListener != null) {
                mListener.onRelease();
            }
            final float[] ps = {pointX, pointY};
            // The draw matrix maps image to view coordinates, so its inverse maps back; e.g. under
            // a plain 2x scale a handle dragged to (300, 400) is stored as (150, 200).
            Matrix inverse = new Matrix();
            Matrix drawMatrix = mAttacher.getDrawMatrix();
            drawMatrix.invert(inverse);
            inverse.mapPoints(ps);
            // Coordinates are truncated to int when stored.
            this.mMouthmarks[index] = (int) ps[0];
            this.mMouthmarks[index + 1] = (int) ps[1];
            
            // After the face data takes the edited array, the selection is cleared; getContext()
            // has to be a MakeupBeautifyActivity or the cast throws ClassCastException.
            mFaceStruct.updateLandmarks(this.mMouthmarks);
            
            index = -1;
            invalidate();
            ((MakeupBeautifyActivity) getContext()).refreshFaceTask();
        }
    }
    
    /**
     * Returns true on the first draggable landmark whose square of side 2 * DISTANCE holds the touch;
     * it becomes the selection and its screen position the drag start.
     */
    public boolean inCorrectPoints(float touchX, float touchY) {
        if(mMouthmarks == null) {
            return false;
        }
        int length = mMouthmarks.length;
        
        Matrix drawMatrix = mAttacher.getDrawMatrix();
        
        // Steps two ints at a time: i is the x index and i / 2 the landmark number.
        for(int i = 0; i < length; i = i + 2) {
            if (!isDraggable(i/2)) {
                continue;
            }
            
            final float[] ps = {mMouthmarks[i], mMouthmarks[i + 1]};
            drawMatrix.mapPoints(ps);
            
            // e.g. a handle mapped to (100, 200) accepts touches with x from 65 up to 135 and y
            // from 165 up to 235.
            RectF rf = new RectF(ps[0] - DISTANCE, ps[1] - DISTANCE, ps[0] + DISTANCE, ps[1] + DISTANCE);
            if(rf.contains(touchX, touchY)) {
                // The drag starts from the handle's mapped center, not the touch point, so drag
                // deltas move the handle itself.
                pointX = ps[0];
                pointY = ps[1];
                index = i;
                return true;
            }
        }
        
        return false;
    }
    
    public boolean isLandmarkShown() {
        return mAttacher.isLandmarkShown();
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // Drops the working landmarks before the parent cleans up the attacher.
        mMouthmarks = null;
        super.onDetachedFromWindow();
    }
    
    /**
     * Deltas are in view coordinates and add up on the selected handle; the landmark array is not
     * touched until correct.
     */
    public void onDrag(float dx, float dy) {
        pointX = pointX + dx;
        pointY = pointY + dy;
        invalidate();
        if (mListener != null) {
            mListener.onMove(pointX, pointY);
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAttacher != null && mAttacher.isLandmarkShown() && mFaceStruct != null && mMouthmarks != null) {
            int length = mMouthmarks.length;
            
            Matrix drawMatrix = mAttacher.getDrawMatrix();
            
            float[] points = new float[2];
            for(int i = 0; i < length; i = i + 2) {
                if (!isDraggable(i/2)) {
                    continue;
                }
                
                points[0] = (float) mMouthmarks[i];
                points[1] = (float) mMouthmarks[i + 1];
                drawMatrix.mapPoints(points);
                
                // The selected handle is drawn at its dragged position instead of its stored one.
                if(index == i) {
                    canvas.drawCircle(pointX, pointY, RADIUS + 3.0f, mPaintFill);
                    canvas.drawCircle(pointX, pointY, RADIUS, mPaintStroke);
                }else {
                    canvas.drawCircle(points[0], points[1], RADIUS + 3.0f, mPaintFill);
                    canvas.drawCircle(points[0], points[1], RADIUS, mPaintStroke);
                }
            }
        }
    }
    
    public void onTouchDown(float x, float y, boolean inMouth) {
        if (mListener != null) {
            mListener.onPress(x, y, inMouth);
        }
    }
    
    public void onTouchUp() {
        if (mListener != null) {
            mListener.onRelease();
        }
    }
    
    public void setOnCorrectListener(OnCorrectListener listener) {
        mListener = listener;
    }
    
    public void showLandmark(boolean show) {
        if (show) {
            // Zooms so the face rect spans three quarters of the screen width, about the face
            // center mapped through the base matrix; e.g. screen width 1080 and face width 270
            // give scale 3.
            Matrix matrix = mAttacher.getDrawMatrix();
            matrix.set(mAttacher.getBaseMatrix());
            float [] centerPoint = mFaceStruct.getCenterPoint();
            matrix.mapPoints(centerPoint);
            
            final Rect faceRect = mFaceStruct.getFaceRect();
            float scale = ActivityHelper.screenWidth * 3.0f / 4.0f / faceRect.width();
            mAttacher.setScale(scale, centerPoint[0], centerPoint[1], false);
            
            float [] currentCenterPoint = mFaceStruct.getCenterPoint();
            float [] temp = new float[]{
                    mCenterPoint[0], mCenterPoint[1]};
            // Then translates by mCenterPoint minus a fresh getCenterPoint() value.
            float dx = temp[0] - currentCenterPoint[0];
            float dy = temp[1] - currentCenterPoint[1];
            mAttacher.translate(dx,dy);
            
            // A copy is taken only when the working array is reported empty, so edits already in
            // it are kept.
            if(FaceLandmarks.isEmpty(mMouthmarks)) {
                mMouthmarks = mFaceStruct.getLandmarksCopy();
            }
            
            mAttacher.setLandmarkShown(show);
        }else {
            // Hiding restores the saved matrix and drops the working landmarks, so the next show
            // copies them afresh.
            mAttacher.setLandmarkShown(show);
            mAttacher.restoreMatrix();
            mMouthmarks = null;
        }
    }
}
