/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the handle the app talks to WeChat by.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);

	int getWXAppSupportAPI();

	boolean sendReq(BaseReq req);
}
