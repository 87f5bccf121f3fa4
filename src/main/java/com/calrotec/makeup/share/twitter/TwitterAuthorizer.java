/*
 * Supplies Twitter's OAuth 1.0a settings. The consumer key doubles as the app key. The
 * request-token, access-token and authorize endpoints are all built from one API base, which
 * TwitterClient also uses for posting.
 */
package com.calrotec.makeup.share.twitter;

import com.calrotec.makeup.share.ShareConfig;

/**
 * Twitter's OAuth 1.0a setup for ShareLoginActivity, which creates it by class name. The server is
 * https://api.twitter.com/ unless the system property "twitter.api" names another base URL.
 */
public final class TwitterAuthorizer implements ShareConfig {

	private static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	private static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";

	public TwitterAuthorizer() {
	}

	static String getApiBase() {
		// Paths are appended directly, so a base given through the property must end with a slash.
		// The request-token endpoint, for example, is the base followed by oauth/request_token.
		return System.getProperty("twitter.api", "https://api.twitter.com/");
	}

	@Override
	public String getAppKey() {
		return CONSUMER_KEY;
	}

	@Override
	public String getRedirectUrl() {
		return "shareapp://auth";
	}

	@Override
	public String getScope() {
		return null;
	}

	@Override
	public String getTitle() {
		return "Twitter";
	}

	@Override
	public String getDescription() {
		return null;
	}

	@Override
	public int getMaxLength() {
		return 140;
	}

	@Override
	public String getConsumerKey() {
		return CONSUMER_KEY;
	}

	@Override
	public String getConsumerSecret() {
		return CONSUMER_SECRET;
	}

	@Override
	public String getRequestTokenUrl() {
		return getApiBase() + "oauth/request_token";
	}

	@Override
	public String getAccessTokenUrl() {
		return getApiBase() + "oauth/access_token";
	}

	@Override
	public String getAuthorizeUrl() {
		return getApiBase() + "oauth/authorize";
	}
}
