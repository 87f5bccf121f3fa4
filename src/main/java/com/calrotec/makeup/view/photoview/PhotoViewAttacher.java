package com.calrotec.makeup.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Drives the matrix of an ImageView: the base matrix fits the image into the view, the user
 * matrix adds pinch zoom and drag on top of it, and a single tap goes to the
 * {@link OnViewTapListener}. While landmarks are shown, a press on a landmark of a
 * {@link CorrectPhotoView} drags that landmark instead of the image.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * Zoom limits of the user matrix, relative to the fitted size. A pinch stays between the fit
     * and 3 times the fit.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    /** The user matrix as it was before the landmarks were shown. */
    private final Matrix mSavedMatrix = new Matrix();
    /**
     * Scratch array for matrix reads. Its content holds only right after a getValues.
     */
    private final float[] mValues = new float[9];

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private OnViewTapListener mViewTapListener;

    private int mImageWidth;
    private int mImageHeight;
    private boolean mLandmarkShown;
    private boolean mPointHit;
    /**
     * NaN means there is no last position, so the next move only records one.
     */
    private float mLastX = Float.NaN;
    private float mLastY = Float.NaN;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * Must run before the first touch, since onTouch uses both detectors.
     */
    public void init() {
        mGestureDetector = new GestureDetector(mImageView.getContext(), new TapListener());
        mScaleDetector = new ScaleGestureDetector(mImageView.getContext(), new ScaleListener());
        mImageView.addOnLayoutChangeListener(this);
    }

    /**
     * After this, size changes no longer refit the image and taps go nowhere.
     */
    public void cleanup() {
        mImageView.removeOnLayoutChangeListener(this);
        mViewTapListener = null;
    }

    /** Back to the fitted image. */
    public void reset() {
        mSuppMatrix.reset();
        // The saved matrix is cleared too, so a later restoreMatrix also returns to the fit.
        mSavedMatrix.reset();
        applyMatrix();
    }

    /** Fits an image of this size into the view, at no zoom. */
    public void fitImageSize(int width, int height) {
        mImageWidth = width;
        mImageHeight = height;
        // Needs a laid-out view. Before layout the base stays identity, and onLayoutChange refits
        // once the size is known.
        updateBaseMatrix();
        reset();
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        mViewTapListener = listener;
    }

    /** Image to view: a new matrix each call, so callers may change it. */
    public Matrix getDrawMatrix() {
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postConcat(mSuppMatrix);
        return matrix;
    }

    public Matrix getBaseMatrix() {
        // The live matrix, not a copy; changes to it show at the next applyMatrix.
        return mBaseMatrix;
    }

    /**
     * Zooms to scale times the fitted size around the focus (view coordinates). The view is set
     * at once; animate asks for no more than that here.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // While landmarks are shown the saved matrix is kept, so restoreMatrix returns to the view
        // from before them.
        if (!mLandmarkShown) {
            mSavedMatrix.set(mSuppMatrix);
        }
        // Replaces any earlier zoom and drag instead of adding to them. The pinch limits are not
        // applied here.
        mSuppMatrix.setScale(scale, scale, focalX, focalY);
        applyMatrix();
    }

    /** Moves the image by an offset in image pixels, measured at the fitted size. */
    public void translate(float dx, float dy) {
        mBaseMatrix.getValues(mValues);
        // Scaled by the fit: at a fit of 0.5, 10 image pixels move the image 5 view pixels.
        mSuppMatrix.postTranslate(dx * mValues[Matrix.MSCALE_X], dy * mValues[Matrix.MSCALE_Y]);
        applyMatrix();
    }

    public boolean isLandmarkShown() {
        return mLandmarkShown;
    }

    public void setLandmarkShown(boolean shown) {
        mLandmarkShown = shown;
        // Any landmark drag in progress is dropped when landmarks are toggled.
        mPointHit = false;
    }

    /** Back to the zoom and position from before the landmarks were shown. */
    public void restoreMatrix() {
        mSuppMatrix.set(mSavedMatrix);
        applyMatrix();
    }

    /** Image x to view x. */
    public float toViewX(int x) {
        float[] point = {x, 0};
        // Maps through the base and user matrices together, so zoom and drag are included.
        getDrawMatrix().mapPoints(point);
        return point[0];
    }

    /** Image y to view y. */
    public float toViewY(int y) {
        float[] point = {0, y};
        getDrawMatrix().mapPoints(point);
        return point[1];
    }

    /** An image width in view pixels. */
    public float toViewWidth(int width) {
        getDrawMatrix().getValues(mValues);
        // Only the x scale is read, since the fit and the zoom scale both axes alike.
        return width * mValues[Matrix.MSCALE_X];
    }

    private void updateBaseMatrix() {
        int viewWidth = mImageView.getWidth();
        int viewHeight = mImageView.getHeight();
        mBaseMatrix.reset();
        // Until both the view and the image have a size, the base stays identity.
        if (viewWidth > 0 && viewHeight > 0 && mImageWidth > 0 && mImageHeight > 0) {
            // CENTER keeps the aspect ratio. A 1000x500 image in a 500x500 view is scaled by 0.5
            // and sits 125 pixels down.
            mBaseMatrix.setRectToRect(new RectF(0, 0, mImageWidth, mImageHeight),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
    }

    private void applyMatrix() {
        mImageView.setImageMatrix(getDrawMatrix());
    }

    /** After a user zoom or drag: no gap at the sides of an image wider than the view, else centred. */
    private void checkBounds() {
        // The image's rectangle in view coordinates, including the change just made.
        RectF rect = new RectF(0, 0, mImageWidth, mImageHeight);
        getDrawMatrix().mapRect(rect);
        // The shift goes into the user matrix, after the zoom or drag that caused it.
        mSuppMatrix.postTranslate(boundShift(rect.left, rect.right, mImageView.getWidth()),
                boundShift(rect.top, rect.bottom, mImageView.getHeight()));
    }

    private static float boundShift(float start, float end, int size) {
        // An image that fits is centred. Example: 300 wide in a 500-wide view, starting at 50, is
        // shifted by 100 - 50 = 50.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        // An image larger than the view first closes a gap at the start, otherwise one at the end.
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    /** Press, drag and release of a landmark; false where the image itself should move. */
    private boolean onLandmarkTouch(CorrectPhotoView view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Decided on the press alone: a drag that starts off a landmark moves the image
                // until the next press.
                mPointHit = view.inCorrectPoints(x, y);
                view.onTouchDown(x, y, mPointHit);
                mLastX = x;
                mLastY = y;
                return mPointHit;
            case MotionEvent.ACTION_MOVE:
                if (mPointHit) {
                    // The landmark gets the step since the last event, not the total movement.
                    view.onDrag(x - mLastX, y - mLastY);
                    mLastX = x;
                    mLastY = y;
                }
                return mPointHit;
            case MotionEvent.ACTION_UP:
                if (mPointHit) {
                    mPointHit = false;
                    // correct ends a landmark drag, and onTouchUp ends any other press.
                    view.correct();
                    return true;
                }
                view.onTouchUp();
                return false;
            case MotionEvent.ACTION_CANCEL:
                mPointHit = false;
                view.onTouchUp();
                return false;
            default:
                return mPointHit;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With no drawable nothing is consumed, so the touch stays with the view.
        if (mImageView.getDrawable() == null) {
            return false;
        }
        // A landmark drag takes the whole gesture. The detectors never see its events, so no tap
        // or pinch starts from it.
        if (mLandmarkShown && mImageView instanceof CorrectPhotoView
                && onLandmarkTouch((CorrectPhotoView) mImageView, event)) {
            return true;
        }
        // Both detectors see every remaining event, so a tap or pinch is recognised alongside the
        // drag.
        mGestureDetector.onTouchEvent(event);
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // One finger drags. During a pinch, or right after a finger change, a move only
                // records the position.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress() && !Float.isNaN(mLastX)) {
                    mSuppMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    checkBounds();
                    applyMatrix();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The remaining finger takes over at its next move.
                mLastX = Float.NaN;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Only a size change refits the image, not a move. The user zoom stays on top of the new
        // fit.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            updateBaseMatrix();
            applyMatrix();
        }
    }

    private final class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap is confirmed only after the double-tap wait, so a double tap gives no
            // call.
            if (mViewTapListener != null) {
                mViewTapListener.onViewTap(mImageView, e.getX(), e.getY());
            }
            return true;
        }
    }

    private final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mSuppMatrix.getValues(mValues);
            float scale = mValues[Matrix.MSCALE_X];
            // Clamps the total scale: at 2.5 with a pinch factor of 1.6 the result would be 4,
            // which is cut to 3, so 1.2 is applied.
            float factor = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
            // Scales around the fingers' focus point, so the spot under them stays put.
            mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            checkBounds();
            applyMatrix();
            return true;
        }
    }
}
