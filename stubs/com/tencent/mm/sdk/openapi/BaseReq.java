/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): base of a request to WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseReq {
	public String transaction;

	/** Writes the request into the extras handed to WeChat. */
	public void toBundle(Bundle bundle) {
		bundle.putString("transaction", transaction);
	}
}
