/*
 * Runs one save off the main thread. The params are context, bitmap, Uri and extra. A bitmap is
 * saved as a new file; otherwise the Uri's file is copied. The code is 0 on success, -8 on
 * IOException and -1 on any other failure or when there is no input. onBitmapSaved runs on the
 * worker thread and onUriSaved on the main thread.
 */
package com.calrotec.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;

final class SaveTask extends AsyncTask<Object, Integer, Integer> {

	private Uri resultUri;
	private Object extra;	// 缓存，作为参数
	final ImageSaver owner;

	SaveTask(ImageSaver owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected final Integer doInBackground(Object... params) {
		int code = 0;
		Context context = (Context) params[0];
		Bitmap bitmap = (Bitmap) params[1];
		resultUri = (Uri) params[2];
		extra = params[3];
		try {
			if (bitmap != null) {
				this.resultUri = ImageSaver.saveBitmap(context, bitmap);
			} else if (resultUri != null) {
				this.resultUri = ImageSaver.saveUriCopy(context, resultUri);
			} else {
				// With no bitmap and no Uri, onBitmapSaved is skipped, but onPostExecute still
				// calls onUriSaved(-1, null).
				code = -1;
				return code;
			}
		} catch (IOException e) {
			e.printStackTrace();
			code = -8;
		} catch (Exception e) {
			e.printStackTrace();
			code = -1;
		}
		if (owner.listener != null) {
			owner.listener.onBitmapSaved(code, bitmap, resultUri);
		}
		return code;
	};

	@Override
	protected final void onPostExecute(final Integer result) {
		if (owner.listener != null) {
			owner.listener.onUriSaved(result, resultUri);
			// Dropping the listener makes sure it gets only one onUriSaved call from this task.
			owner.listener = null;
		}
	}

}
