package com.calrotec.lib;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Both callbacks fire for each save: first on the worker thread, then on the main thread.
 */
public interface SaveCallback {
	/**
	 * 在后台线程完成保存图片任务时被调用
	 * @param code : 结果码
	 * @param srcBitmap : 保存的原图
	 * @param uri : 保存后的图片地址
	 */
	void onBitmapSaved(int code, Bitmap srcBitmap, Uri uri);
	/**
	 * 在主线程完成保存图片任务时被调用
	 * @param code : 结果码
	 * @param uri : 保存后的图片地址
	 */
	void onUriSaved(final int code, final Uri uri);
}
