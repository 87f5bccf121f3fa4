package com.calrotec.makeup.share.qweibo;

import com.calrotec.makeup.share.ShareConfig;

/**
 * Tencent Weibo's OAuth 2.0 setup (browser login with the token in the redirect). The server is
 * https://open.t.qq.com/ unless the system property "qweibo.api" names another base URL. The
 * OAuth 1.0 getters have nothing to give.
 */
public final class QWeiboAuthorizer implements ShareConfig {

	public static final String APP_KEY = "YOUR_QWEIBO_APP_KEY";

	public QWeiboAuthorizer() {
	}

	/**
	 * Read on each call, so setting the property later changes every URL built afterwards.
	 */
	public static String getApiBase() {
		return System.getProperty("qweibo.api", "https://open.t.qq.com/");
	}

	@Override
	public String getAppKey() {
		return APP_KEY;
	}

	@Override
	public String getRedirectUrl() {
		return "shareapp://auth";
	}

	@Override
	public String getScope() {
		return "all";
	}

	@Override
	public String getTitle() {
		return "Tencent Weibo";
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public int getMaxLength() {
		// The post length limit this setup reports.
		return 140;
	}

	@Override
	public String getConsumerKey() {
		// The browser login needs no consumer key, secret or token URLs, so these four return
		// null.
		return null;
	}

	@Override
	public String getConsumerSecret() {
		return null;
	}

	@Override
	public String getRequestTokenUrl() {
		return null;
	}

	@Override
	public String getAccessTokenUrl() {
		return null;
	}

	@Override
	public String getAuthorizeUrl() {
		// Built on each call from the base, which must end with a slash.
		return getApiBase() + "cgi-bin/oauth2/authorize";
	}
}
