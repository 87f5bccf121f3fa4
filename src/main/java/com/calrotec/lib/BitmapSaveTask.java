/*
 * Saves a bitmap on a worker thread through ImageFile.saveBitmapWithQuality, then on the main
 * thread gives the owner's saveCallback a result code and the file URI and clears the callback.
 * Codes are 0 for success, -1 for OtherException and -7 for SDCardFullException; savedUri stays
 * null after a failure.
 */
package com.calrotec.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.calrotec.makeup.utils.OtherException;
import com.calrotec.makeup.utils.SDCardFullException;

/**
 * 后台保存图像文件任务。
 */
final class BitmapSaveTask extends AsyncTask
{

	private Uri savedUri;

	final ImageFile owner;

	BitmapSaveTask(final ImageFile imageSaver)
	{
		super();
		owner = imageSaver;
	}

	/**
	 * Argument order matches ImageFile.saveBitmapAsync: context, bitmap, path, format code,
	 * quality.
	 */
	private Integer saveInBackground(Object[] args)
	{
		int resultCode = 0;
		Context dstContext = (Context) args[0];
		Bitmap bitmap = (Bitmap) args[1];
		String outFile = (String) args[2];
		Integer fmt = (Integer) args[3];
		Integer quality = (Integer) args[4];
		try
		{
			savedUri = ImageFile.saveBitmapWithQuality(dstContext, bitmap, outFile, fmt.intValue(), quality.intValue());
		}
		catch (OtherException e)
		{
			e.printStackTrace();
			return -1;
		}
		catch (SDCardFullException e)
		{
			e.printStackTrace();
			resultCode = -7;
			return resultCode;
		}
		return resultCode;
	}

	@Override
	protected final Object doInBackground(Object[] args)
	{
		return saveInBackground(args);
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		int resultCode = ((Integer) obj).intValue();
		if (owner.saveCallback != null)
		{
			owner.saveCallback.onBitmapSaved(resultCode, savedUri);
			owner.saveCallback = null;
		}
	}

}
