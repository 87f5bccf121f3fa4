/*
 * Holds the image a user chose to share and runs ImageLoadTask to fill in its preview bitmap and
 * temp-file Uri, notifying the listener when loading ends.
 */
package com.calrotec.makeup.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

public final class ShareImageHolder {

	Context context;
	// 临时保存的图片地址
	Uri imageUri;
	// Bitmap
	Bitmap bitmap;

	private ImageLoadTask loadTask;
	ImageLoadListener listener;

	public ShareImageHolder(Context context) {
		this.context = context;
		loadTask = new ImageLoadTask(this);
	}

	public final Uri getImageUri() {
		return imageUri;
	}

	public final Bitmap getBitmap() {
		return bitmap;
	}

	public final void setListener(ImageLoadListener listener) {
		this.listener = listener;
	}

	public final boolean load(Uri source) {
		boolean result = false;
		if (source != null) {
			// Returns true for any non-null source, but while a load is running the new source is
			// ignored. A finished task is replaced because an AsyncTask runs only once.
			if (loadTask.getStatus() != AsyncTask.Status.RUNNING) {
				if (loadTask.getStatus() == AsyncTask.Status.FINISHED) {
					loadTask = new ImageLoadTask(this);
				}
				loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Uri[] { source });
			}
			result = true;
		}
		return result;
	}
}
