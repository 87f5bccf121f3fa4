/*
 * Posts a tweet with an image off the UI thread using TwitterClient, and reports a status code to
 * the owning TwitterShare's statusCallback unless the task was cancelled.
 */
package com.calrotec.makeup.share;

import android.os.AsyncTask;

import com.calrotec.makeup.share.twitter.TwitterClient;

import java.io.File;
import java.io.IOException;

import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;

final class TwitterPostTask extends AsyncTask {

	final TwitterShare owner;
	private boolean cancelled = false;

	TwitterPostTask(TwitterShare owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return postTweet(params);
	}

	/**
	 * params must be, in order, the text, the OAuth token, the token secret and the image File, as
	 * built by TwitterShare.doUpload. The result is 0 on success, 2 for OAuth signing or
	 * expectation failures, and 1 for communication, HTTP, I/O or JSON failures.
	 */
	private static Integer postTweet(Object... params) {
		String text = (String) params[0];
		String token = (String) params[1];
		String secret = (String) params[2];
		File file = (File) params[3];
		int result = 0;
		TwitterClient client = new TwitterClient(token, secret);
		try {
			client.updateStatus(text, file);
		} catch (OAuthMessageSignerException e) {
			e.printStackTrace();
			result = 2;
		} catch (OAuthExpectationFailedException e) {
			e.printStackTrace();
			result = 2;
		} catch (OAuthCommunicationException e) {
			e.printStackTrace();
			result = 1;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			result = 1;
		} catch (IOException e) {
			e.printStackTrace();
			result = 1;
		} catch (JSONException e) {
			e.printStackTrace();
			result = 1;
		}
		return result;
	}

	@Override
	protected final void onCancelled() {
		this.cancelled = true;
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (owner.statusCallback != null && !cancelled) {
			owner.statusCallback.onStatus((Integer) result, 0);
		}
	}
}
