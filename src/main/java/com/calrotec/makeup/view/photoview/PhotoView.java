/*
 * ImageView base for zoomable photo display: it switches to matrix scaling and hands all touch
 * handling to a PhotoViewAttacher. Subclasses reach that attacher and the face data given to
 * setFaceStruct through protected fields. Setting a bitmap records its center in image pixels and,
 * on request, asks the attacher to fit the image size. Detaching from the window makes the
 * attacher clean up.
 */
package com.calrotec.makeup.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.calrotec.makeup.data.FaceLandmarks;

public class PhotoView extends ImageView
{
    protected FaceLandmarks mFaceStruct;
    protected PhotoViewAttacher mAttacher;
    protected float [] mCenterPoint = new float[2];
    
    public PhotoView(Context context) {
        this(context, null);
    }
    
    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ImageView applies its image matrix only with the MATRIX scale type, which the attacher
        // needs to place the image.
        super.setScaleType(ScaleType.MATRIX);
        super.setClickable(true);
        mAttacher = new PhotoViewAttacher(this);
        // The attacher is initialized before it is installed as the touch listener.
        mAttacher.init();
        super.setOnTouchListener(mAttacher);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        if (mAttacher != null) {
            mAttacher.cleanup();
        }
        
        super.onDetachedFromWindow();
    }
    
    public void reset() {
        if (mAttacher != null) {
            mAttacher.reset();
        }
    }
    
    public void setFaceStruct(FaceLandmarks faceStruct) {
        mFaceStruct = faceStruct;
    }
    
    @Override
    public void setImageBitmap(Bitmap bm) {
        setImageBitmap(bm, false);
    }
    
    public void setImageBitmap(Bitmap bitmap, boolean matchViewBounds) {
        super.setImageBitmap(bitmap);
        
        if (bitmap != null) {
            // The center is rounded to whole pixels; e.g. a 1001 x 600 bitmap gives (501, 300).
            mCenterPoint[0] = (float)Math.round(bitmap.getWidth() / 2.0f);
            mCenterPoint[1] = (float)Math.round(bitmap.getHeight() / 2.0f);
            
            // The one-argument override passes false, so only explicit callers trigger fitting.
            if (matchViewBounds) {
                if (mAttacher != null && bitmap != null) {
                    mAttacher.fitImageSize(bitmap.getWidth(), bitmap.getHeight());
                }
            }
        }
    }
    
    public void setOnViewTapListener(OnViewTapListener listener) {
        if (mAttacher != null) {
            mAttacher.setOnViewTapListener(listener);
        }
    }
}
