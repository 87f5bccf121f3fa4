/*
 * Stand-in for the Tencent Open SDK (QQ / QZone): the listener of a login or API request.
 */
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
