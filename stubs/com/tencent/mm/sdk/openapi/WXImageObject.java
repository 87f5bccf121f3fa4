/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): an image sent by file path.
 */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public final class WXImageObject implements WXMediaMessage.IMediaObject {
	public String imagePath;

	@Override
	public void serialize(Bundle bundle) {
		bundle.putString("imagePath", imagePath);
	}
}
