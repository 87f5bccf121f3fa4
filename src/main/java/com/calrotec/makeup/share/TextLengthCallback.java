package com.calrotec.makeup.share;

/**
 * 输入文字长度回调
 * 
 * 
 */
public interface TextLengthCallback {

	/**
	 * 输入文字更新回调
	 * 
	 * @param text
	 *            文字内容
	 */
	public void onTextUpdated(String text);

	/**
	 * 可输入文字长度变量回调
	 * 
	 * @param remaining
	 *            剩余可输入文字长度
	 */
	public void onRemainingChanged(int remaining);
}
