/*
 * Stores the token and secret obtained at login in the "twitter_token" preferences and reads them
 * back for each upload; login counts as done once a token is stored.
 */
package com.calrotec.makeup.share;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.calrotec.makeup.R;
import com.calrotec.makeup.share.twitter.TwitterAuthorizer;

import java.io.File;

/**
 * Twitter provider; login runs in ShareLoginActivity and reports back through onResult, and posting
 * runs on TwitterPostTask.
 */
public final class TwitterShare extends ShareProvider implements ResultCodeCallback {

	/** Android Context */
	private Context context;
	/** share text */
	private String text;

	private SharedPreferences prefs;

	private TwitterPostTask task = new TwitterPostTask(this);

	/**
	 * Constructor
	 * 
	 * @param context
	 *            Android Context
	 */
	public TwitterShare(Context context) {
		this.context = context;
		prefs = this.context.getSharedPreferences("twitter_token", Context.MODE_PRIVATE);
	}

	@Override
	public final int authorize() {
		// ShareLoginActivity's static callbacks are set before it starts, so its result comes back
		// to onResult here.
		ShareLoginActivity.setLoginCallback(this);
		ShareLoginActivity.setAuthCallback(null);
		Intent intent = new Intent(context, ShareLoginActivity.class);
		intent.putExtra("className", TwitterAuthorizer.class.getName());
		context.startActivity(intent);
		return 4;
	}

	@Override
	protected final int doUpload(File file, String text) {
		name = "Twitter";
		this.text = text;

		// Upload
		String token = prefs.getString("token", "");
		String secret = prefs.getString("secret", "");
		Object[] params = new Object[] { this.text, token, secret, file };

		// While a post is still running, the new upload is not started, yet 4 is still returned. A
		// finished task is replaced because an AsyncTask runs only once.
		if (task.getStatus() != AsyncTask.Status.RUNNING) {
			if (task.getStatus() == AsyncTask.Status.FINISHED) {
				task = new TwitterPostTask(this);
			}
			task.execute(params);
		}

		return 4;
	}

	@Override
	public final void onResult(int code) {
		// Code 0 copies the token and secret held by ShareLoginActivity into preferences before
		// reporting success.
		if (code == 0) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("token", ShareLoginActivity.getToken());
			editor.putString("secret", ShareLoginActivity.getTokenSecret());
			editor.commit();
			loginCallback.onLoginFinish(0);
		} else {
			loginCallback.onLoginFinish(-1);
		}
	}

	@Override
	public final void attachContext(Context context) {
		this.context = context;
	}

	@Override
	public final void release() {
		this.context = null;
	}

	@Override
	public final Boolean isLoggedIn() {
		return prefs.getString("token", null) == null ? false : true;
	}

	@Override
	public final String getName() {
		return context.getString(R.string.share_twitter);
	}
}
