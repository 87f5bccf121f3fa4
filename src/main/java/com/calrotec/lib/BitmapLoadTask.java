/*
 * Decodes an image URI on a worker thread through ImageFile.loadBitmap and reports the bitmap,
 * null on failure, to the owner's loadCallback twice: first onBitmapLoaded from the worker thread,
 * then onBitmapLoadedWithExtra on the main thread, after which the callback is cleared. On
 * finishing it removes its owner's request from the shared ImageFile.runningTasks set and starts a
 * pending task from that set, so queued loads start one after another.
 */
package com.calrotec.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.calrotec.makeup.utils.OtherException;

import java.io.FileNotFoundException;
import java.util.Iterator;

/**
 * 后台加载图像文件任务。
 */
final class BitmapLoadTask extends AsyncTask
{

	private int resultCode;

	private Object extra;
	final ImageFile owner;

	BitmapLoadTask(final ImageFile imageSaver)
	{
		super();
		owner = imageSaver;
	}

	/**
	 * args follow the TaskRequest built in ImageFile.startLoadTask: context, URI, view width, view
	 * height, face width, then an optional extra.
	 */
	private Bitmap decodeInBackground(Object args[])
	{
		Context dstContext = (Context) args[0];
		Uri uri = (Uri) args[1];
		Integer viewWidth = (Integer) args[2];
		Integer viewHeight = (Integer) args[3];
		Integer faceWidth = (Integer) args[4];
		if (args.length == 6)
		{
			extra = args[5];
		}
		Bitmap bitmap = null;
		try
		{
			bitmap = ImageFile.loadBitmap(dstContext, uri, viewWidth.intValue(), viewHeight.intValue(), faceWidth.intValue());
			resultCode = 0;
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			resultCode = -5;
		}
		catch (OtherException e)
		{
			e.printStackTrace();
			resultCode = -1;
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			resultCode = -2;
		}
		if (owner.loadCallback != null)
		{
			owner.loadCallback.onBitmapLoaded(bitmap);
		}
		return bitmap;
	}

	@Override
	protected final Object doInBackground(Object args[])
	{
		return decodeInBackground(args);
	}

	@Override
	protected final void onPostExecute(Object obj)
	{
		Bitmap bitmap = (Bitmap) obj;
		synchronized (ImageFile.runningTasks)
		{
			ImageFile.runningTasks.remove(owner.currentRequest);
			if (ImageFile.runningTasks.size() > 0)
			{
				Iterator iterator = ImageFile.runningTasks.iterator();
				while (iterator.hasNext())
				{
					TaskRequest newtask = (TaskRequest) iterator.next();
					// HashSet iteration order is unspecified, so the load started here need not be
					// the oldest waiting one.
					if (newtask.task.getStatus() == android.os.AsyncTask.Status.PENDING)
					{
						newtask.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, newtask.args);
						break;
					}
				}

			}
		}

		if (owner.loadCallback != null)
		{
			owner.loadCallback.onBitmapLoadedWithExtra(bitmap, extra);
			owner.loadCallback = null;
		}
	}
}
