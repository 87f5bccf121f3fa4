package com.calrotec.makeup.share;

/**
 * Codes: 0 success, -1 out of memory, -2 not found, -3 storage full, -4 invalid.
 */
public interface ImageLoadListener {

	/**
	 * 加载结果回调
	 * 
	 * @param result
	 *            0 表示成功, 负数为错误码
	 */
	void onResult(int result);
}
