/*
 * Stand-in for the Sina Weibo SDK (2.x): the share API handle (the app calls none of its members).
 */
package com.sina.weibo.sdk.api.share;

public interface IWeiboShareAPI {
}
