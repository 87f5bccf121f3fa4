package com.calrotec.lib;

import android.net.Uri;

/**
 * 主要用于位图对象保存完成后回调。
 */
public interface BitmapSaveListener
{
    /**
     * 保存完成回调
     * @param resultCode
     * @param resultUri
     */
    void onBitmapSaved(final int resultCode, final Uri resultUri);
}
