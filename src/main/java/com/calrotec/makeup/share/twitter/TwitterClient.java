package com.calrotec.makeup.share.twitter;

import com.calrotec.makeup.multipart.FileBodyPart;
import com.calrotec.makeup.multipart.FormBodyPart;
import com.calrotec.makeup.multipart.MultipartEntity;
import com.calrotec.makeup.multipart.StringBodyPart;

import java.io.File;
import java.io.IOException;

import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.signature.HmacSha1MessageSigner;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts tweets for the user whose access token and secret it holds, signed with OAuth 1.0a.
 */
public final class TwitterClient {

	private final String token;
	private final String tokenSecret;

	public TwitterClient(String token, String tokenSecret) {
		this.token = token;
		this.tokenSecret = tokenSecret;
	}

	/**
	 * Posts the text with the image as one multipart request and returns the tweet the server
	 * answers with. A status other than 200 throws HttpResponseException.
	 */
	public final JSONObject updateStatus(String text, File image) throws OAuthMessageSignerException,
			OAuthExpectationFailedException, OAuthCommunicationException, IOException, JSONException {
		// A new consumer for each post, so no signing state is shared between calls.
		TwitterAuthorizer config = new TwitterAuthorizer();
		CommonsHttpOAuthConsumer consumer = new CommonsHttpOAuthConsumer(config.getConsumerKey(),
				config.getConsumerSecret());
		// Requests are signed with HMAC-SHA1.
		consumer.setMessageSigner(new HmacSha1MessageSigner());
		consumer.setTokenWithSecret(token, tokenSecret);

		// Text and image go in one request. The image is sent as a JPEG under the form name
		// media[].
		HttpPost post = new HttpPost(TwitterAuthorizer.getApiBase() + "1.1/statuses/update_with_media.json");
		FormBodyPart[] parts = new FormBodyPart[] { new StringBodyPart("status", text, "UTF-8"),
				new FileBodyPart("media[]", image, "image/jpeg", null) };
		post.setEntity(new MultipartEntity(parts, post.getParams()));
		// Only the oauth_* values and the URL are signed: a multipart body is not part of the
		// signature base string.
		consumer.sign(post);

		// A new client for each call. The body is read in full before the status check so that an
		// error can carry it.
		HttpResponse response = new DefaultHttpClient().execute(post);
		String body = EntityUtils.toString(response.getEntity(), "UTF-8");
		int status = response.getStatusLine().getStatusCode();
		if (status != HttpStatus.SC_OK) {
			throw new HttpResponseException(status, body);
		}
		// The success body is parsed as one JSON object; a malformed body throws JSONException.
		return new JSONObject(body);
	}
}
