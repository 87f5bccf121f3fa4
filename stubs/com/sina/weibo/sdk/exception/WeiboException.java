/*
 * Stand-in for the Sina Weibo SDK (2.x): the (unchecked) error of a login or API request.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
	public WeiboException(String message) {
		super(message);
	}
}
