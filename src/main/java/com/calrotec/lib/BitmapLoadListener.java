package com.calrotec.lib;

import android.graphics.Bitmap;

/**
 * 主要用于位图对象加载完成后回调。
 */
public interface BitmapLoadListener
{
    /**
     * 加载完成回调
     * @param bitmap
     */
    void onBitmapLoaded(final Bitmap bitmap);
    
    /**
     * 加载完成回调
     * @param bitmap
     * @param extra
     */
    void onBitmapLoadedWithExtra(final Bitmap bitmap, Object extra);
}
