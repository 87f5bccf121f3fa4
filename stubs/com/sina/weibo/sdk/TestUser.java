/*
 * Stand-in for the Sina Weibo SDK (2.x): the one test user that the stand-in's SSO login signs in
 * and its open API answers for. (The real SDK has no such class: the user comes from Weibo's
 * servers.)
 */
package com.sina.weibo.sdk;

public final class TestUser {
	public static final long UID = 1000000001L;
	public static final String NAME = "test_user";

	private TestUser() {
	}
}
