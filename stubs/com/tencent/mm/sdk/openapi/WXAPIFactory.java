/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): makes the IWXAPI handle. The API level
 * is that of the installed WeChat ("com.tencent.mm"): its version code, or 0 when it is absent.
 * sendReq hands the request to WeChat ("com.tencent.mm") as the extras of an activity start and
 * returns true; registerApp accepts any non-empty app id.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public final class WXAPIFactory {
	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new WXApi(context, appId);
	}

	private static final class WXApi implements IWXAPI {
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
			try {
				return context.getPackageManager().getPackageInfo("com.tencent.mm", 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				return 0;
			}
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
