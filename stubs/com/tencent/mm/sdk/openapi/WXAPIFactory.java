/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): makes the IWXAPI handle. WeChat counts
 * as installed, at the API level that supports sending media to chats and Moments (0x21020001).
 * sendReq hands the request to WeChat ("com.tencent.mm") as the extras of an activity start and
 * returns true; registerApp accepts any non-empty app id.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApi(context, appId);
	}

	private static final class WXApi implements IWXAPI {
		private static final int SUPPORTED_API = 0x21020001;
		private final Context context;
		private String appId;

		WXApi(Context context, String appId) {
			this.context = context;
			this.appId = appId;
		}

		@Override
		public boolean registerApp(String appId) {
			if (TextUtils.isEmpty(appId)) {
				return false;
			}
			this.appId = appId;
			return true;
		}

		@Override
		public int getWXAppSupportAPI() {
			return SUPPORTED_API;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			Bundle extras = new Bundle();
			extras.putString("appId", appId);
			req.toBundle(extras);
			Intent intent = new Intent().setPackage("com.tencent.mm").putExtras(extras)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				return false;
			}
			return true;
		}
	}
}
