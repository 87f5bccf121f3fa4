/*
 * Starts an activity from an intent and reports through a boolean whether a matching activity was
 * found, instead of letting ActivityNotFoundException escape.
 */
package com.calrotec.makeup.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class IntentUtils {

	/**
	 * 启动指定类型为象的intent.
	 * @param context
	 * @param intent
	 * @return 如果启动成功则返回true
	 */
	public static boolean startActivitySafely(Context context, Intent intent) {
		boolean success = true;
		try {
			// Only ActivityNotFoundException is caught; any other failure from startActivity still
			// propagates to the caller.
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
			success = false;

			Uri data = intent.getData();
			if (data != null) {
				String uri = data.toString();
				if (uri.startsWith("http://") || uri.startsWith("https://")) {
					
				}	
			}
		}
		return success;
	}
}
