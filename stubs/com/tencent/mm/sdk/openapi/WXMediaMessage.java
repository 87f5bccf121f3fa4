/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): a media message (object + thumbnail).
 */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public final class WXMediaMessage {
	public IMediaObject mediaObject;
	public byte[] thumbData;

	public interface IMediaObject {
		void serialize(Bundle bundle);
	}
}
