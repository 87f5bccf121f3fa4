/*
 * Shares images to WeChat through the Tencent SDK. The constructor registers the app, and
 * checkApiSupport records in supportLevel whether WeChat can be used. sendImage builds a
 * thumbnail, attaches the full image by its file path and sends it to a chat or to Moments.
 * authorize and doUpload return 0 without doing anything.
 */
package com.calrotec.makeup.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.net.Uri;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.lib.Logger;
import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.PhotoUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 微信分享
 * 
 * 
 */
public final class WeChatShare extends ShareProvider {

	/** Android Context */
	private Context context;
	/** WeChat IApi */
	private IWXAPI api;
	private int supportLevel;

	public WeChatShare(Context context) {
		this.context = context;
		this.api = WXAPIFactory.createWXAPI(this.context, null);
		boolean result = api.registerApp("YOUR_WECHAT_APP_ID");
		if (!result) {
			// 注册应用失败
			supportLevel = 1;
		}
		checkApiSupport();
	}

	/**
	 * Encodes the bitmap as PNG into memory and recycles it, so the caller must not draw with it
	 * afterwards; PNG ignores the quality value.
	 */
	private static byte[] compressToPng(Bitmap bmp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		bmp.recycle();
		byte[] result = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public final int authorize() {
		return 0;
	}

	@Override
	protected final int doUpload(File file, String text) {
		return 0;
	}

	@Override
	public final void attachContext(Context context) {
		this.context = context;
	}

	@Override
	public final void release() {
	}

	@Override
	public final Boolean isLoggedIn() {
		// Returns null, which is neither true nor false, so callers must allow for it.
		return null;
	}

	@Override
	public final String getName() {
		return context.getString(R.string.share_wechat);
	}

	/**
	 * 获取微信支持级别
	 * 
	 * @return 支持等级
	 */
	public final int getSupportLevel() {
		return supportLevel;
	}

	/**
	 * 微信Api支持情况
	 */
	public final void checkApiSupport() {
		// Queried on every call, so calling this again after WeChat is installed or updated
		// refreshes supportLevel.
		int supportApi = this.api.getWXAppSupportAPI();
		if (supportApi == 0) {
			// 当前未安装微信
			supportLevel = 2;
		} else if (supportApi >= 0x21020001) {
			// 发送多媒体消息: 发送图片/音乐/视频/视频播放
			supportLevel = 0;
		} else {
			// 微信版本过低
			supportLevel = 4;
		}
	}

	/**
	 * 分享图片
	 * 
	 * @param source
	 *            原图片
	 * @param thumb
	 *            缩略图片
	 * @param share2Moments
	 *            分享到朋友圈
	 */
	public final void sendImage(Uri source, Uri thumb, boolean share2Moments) {
		WXMediaMessage msg = new WXMediaMessage();
		try {
			Bitmap bitmap = null;
			// The thumbnail is decoded from the thumb file when one is given and readable, and
			// otherwise from the source image. If neither can be decoded, a toast is shown and
			// nothing is sent.
			if (thumb != null) {
				bitmap = BitmapFactory.decodeFile(thumb.getPath());
			}
			if (bitmap == null) {
				bitmap = PhotoUtils.loadBitmap(context, source.getPath());
			}
			if (bitmap == null) {
				ToastUtil.showShortText("无效的图片路径");
				return;
			}
			int bw = bitmap.getWidth();
			int bh = bitmap.getHeight();
			int tw = 0;
			int th = 0;
			// A supplied thumb is stretched to 110 by 110. Otherwise the longer side becomes 110
			// and the other keeps the ratio, so 400 by 300 gives 110 by 82 and 300 by 400 gives 82
			// by 110.
			if (thumb != null) {
				tw = 110;
				th = 110;
			} else if (bw > bh) {
				tw = 110;
				th = (int) ((float) bh / (float) bw * (float) tw);
			} else {
				th = 110;
				tw = (int) ((float) bw / (float) bh * (float) th);
			}
			Bitmap img = Bitmap.createBitmap(tw, th,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(img);
			canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
					Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
			// Draws the whole decoded bitmap, scaled with filtering, into the thumbnail; the
			// decoded bitmap is released after that.
			Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			canvas.drawBitmap(bitmap, rect,
					new Rect(0, 0, tw, th), new Paint(Paint.ANTI_ALIAS_FLAG));
			if (DeviceInfo.canSetNullBitmap) {
				canvas.setBitmap(null);
			}
			BitmapUtils.recycleBitmap(bitmap);
			WXImageObject imageObject = new WXImageObject();
			// The message carries the full image as a file path and the thumbnail as PNG bytes.
			imageObject.imagePath = source.getPath();
			msg.mediaObject = imageObject;
			Logger.e("WeChat", "Thumb Bitmap Size " + img.getWidth() + "*"
					+ img.getHeight());
			msg.thumbData = compressToPng(img);
			Logger.e("WeChat", "Thumb Data Length is " + msg.thumbData.length);
			img.recycle();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			ToastUtil.showShort(R.string.oom_retry);
			return;
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "img" + System.currentTimeMillis();
		req.message = msg;
		if (share2Moments) {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		}
		// A false return from sendReq shows a toast; no other result of the send is reported.
		if (!api.sendReq(req)) {
			ToastUtil.showShort(R.string.share_wechat_not_register);
		}
	}
}
