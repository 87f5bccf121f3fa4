/*
 * Handles float arrays stored as text: parseFloatArray reads a bracketed, comma-separated list,
 * and isEmptyArray treats null and zero-length arrays alike.
 */
package com.calrotec.makeup.utils;

import android.text.TextUtils;

public final class FloatArrayUtils {

	public static boolean isEmptyArray(float[] array) {
		if (array == null || array.length <= 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 把一个字符串的表示的float型数组的字符串转换为float型数组
	 * 
	 * @param arrayStr
	 *            形如 "[0.5, 0.6, 0.6, 0.9]"这样字符串数组
	 * @return 相应的float型数组
	 */
	public static float[] parseFloatArray(String arrayStr) {
		if (TextUtils.isEmpty(arrayStr) || "null".equalsIgnoreCase(arrayStr)) {
			return null;
		}

		float[] result = null;
		// 去掉字符串两边的中括号得到一系列以逗号分开的字符串
		String[] tempStrs = arrayStr.substring(1, arrayStr.length() - 1).split(",");
		result = new float[tempStrs.length];
		int i = 0;
		for (String tempStr : tempStrs) {
			try {
				// i advances before parsing, so an unparsable entry leaves 0.0 in its slot and the
				// length still equals the entry count; "[]" yields one failed empty entry and
				// returns {0.0}.
				result[i++] = Float.parseFloat(tempStr.trim());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
