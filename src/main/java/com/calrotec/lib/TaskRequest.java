/*
 * Pairs a queued load task with its ImageFile owner and the arguments later passed to
 * executeOnExecutor.
 */
package com.calrotec.lib;

import android.os.AsyncTask;

final class TaskRequest
{

	final ImageFile owner;

	public AsyncTask task;

	public Object args[];

	public TaskRequest(ImageFile imagesaver, AsyncTask task, Object... args)
	{
		owner = imagesaver;
		this.task = task;
		this.args = args;
	}
}
