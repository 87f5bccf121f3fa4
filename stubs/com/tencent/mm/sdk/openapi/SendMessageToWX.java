/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): the request to send a message to a
 * chat (WXSceneSession) or to Moments (WXSceneTimeline).
 */
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public final class SendMessageToWX {
	private SendMessageToWX() {
	}

	public static final class Req extends BaseReq {
		public static final int WXSceneSession = 0;
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;

		@Override
		public void toBundle(Bundle bundle) {
			super.toBundle(bundle);
			bundle.putInt("scene", scene);
			if (message != null) {
				bundle.putByteArray("thumbData", message.thumbData);
				if (message.mediaObject != null) {
					message.mediaObject.serialize(bundle);
				}
			}
		}
	}
}
