/*
 * Loads a chosen image in the background for a ShareImageHolder and writes the results into the
 * holder's fields. A small preview, rotated as needed, goes to owner.bitmap. A full-size copy,
 * redrawn on white and rotated the same way, is saved to a temp file whose Uri goes to
 * owner.imageUri. A progress dialog shows meanwhile, and the code handed to the listener is 0 for
 * success, -1 for out of memory, -2 for an unreadable source, -3 for full storage and -4 for other
 * failures.
 */
package com.calrotec.makeup.share;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;

import com.calrotec.lib.ImageFile;
import com.calrotec.lib.Logger;
import com.calrotec.lib.StoragePaths;
import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.PhotoUtils;
import com.calrotec.makeup.utils.OtherException;
import com.calrotec.makeup.utils.SDCardFullException;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ImageLoadTask extends AsyncTask {

	final ShareImageHolder owner;

	public ImageLoadTask(ShareImageHolder owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		Uri[] imageUri = (Uri[]) params;
		// Any failure from decodeFile, including -1 and -2, is reported as -4. saveImage runs only
		// after a successful decode because it reuses the rotation found there.
		if (decodeFile(imageUri[0]) == 0) {
			return saveImage(imageUri[0]);
		}
		// 出现错误说明文件无效
		return -4;
	}

	private ProgressDialog dialog;

	@Override
	protected final void onPreExecute() {
		// Failures while showing the dialog are ignored so loading still proceeds; dismissing it
		// later is guarded the same way.
		try {
			dialog = new ProgressDialog(owner.context);
			dialog.setTitle(owner.context.getString(R.string.dialog_title));
			dialog.setMessage(owner.context.getString(R.string.image_loading));
			dialog.setIndeterminate(true);
			dialog.setCancelable(false);
			dialog.show();
		} catch (Exception e) {
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		Integer code = (Integer) result;
		try {
			dialog.dismiss();
		} catch (Exception e) {
		}
		if (owner.listener != null) {
			owner.listener.onResult(code);
		}
	}

	private Bitmap bitmap;
	private int rotation;

	private int decodeFile(Uri imageUri) {
		int errorCode = 0;
		if (imageUri == null) {
			errorCode = -4;
		} else {
			rotation = 0;
			try {
				// Decodes a preview with a requested size of 90 by 90; a missing file returns -2
				// and an out-of-memory error returns -1 at once.
				owner.bitmap = ImageFile.decodeSampledBitmap(owner.context, imageUri, 90, 90);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return -2;
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
				return -1;
			}
			// Only non-file URIs have their rotation read, so file URIs keep rotation 0 and are
			// not rotated here or in saveImage.
			if (!imageUri.toString().startsWith("file")) {
				rotation = PhotoUtils.readRotation(owner.context, imageUri);
				if (rotation != 0) {
					Matrix matrix = new Matrix();
					matrix.setRotate(rotation);
					owner.bitmap = Bitmap.createBitmap(owner.bitmap, 0, 0, owner.bitmap.getWidth(),
							owner.bitmap.getHeight(), matrix, true);
				}
			}
		}
		return errorCode;
	}

	private int saveImage(Uri imageUri) {
		int res = 0;
		try {
			// 以白色背景重绘, 去除透明通道
			try {
				Bitmap source = BitmapFactory.decodeStream(owner.context.getContentResolver().openInputStream(imageUri));
				bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawColor(Color.WHITE);
				canvas.drawBitmap(source, 0, 0, new com.calrotec.makeup.utils.BitmapPaint());
				source.recycle();
			} catch (IOException e) {
				e.printStackTrace();
				return -2;
			}
			Logger.d("position", "mBit:" + bitmap.getWidth() + " " + bitmap.getHeight());
			// Applies the rotation found by decodeFile so the saved file matches the preview.
			if (rotation != 0) {
				Matrix matrix = new Matrix();
				matrix.setRotate(rotation);
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			}
			// 保存为临时图片
			String path = StoragePaths.getTempImagePath();
			// The OtherException and SDCardFullException caught below are mapped to -4 and -3.
			owner.imageUri = ImageFile.saveBitmap(owner.context, bitmap, path);
			bitmap.recycle();
			bitmap = null;
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			res = -1;
		} catch (OtherException e) {
			e.printStackTrace();
			res = -4;
		} catch (SDCardFullException e) {
			e.printStackTrace();
			res = -3;
		}
		return res;
	}


}
