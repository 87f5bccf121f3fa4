/*
 * Sends HTTP requests for the QWeibo sharing code through Apache HttpClient and returns the
 * response body as a string, or null when the status is not 200. Each call builds its own
 * DefaultHttpClient, so no connection state is shared between calls. The multipart post turns the
 * query string into form parts with QWeiboUtils and appends picture files, then also treats a
 * nonzero errcode in the JSON reply as failure. Any exception is wrapped in a plain Exception and
 * thrown unchecked through rethrow, so callers see it without a throws clause.
 */
package com.calrotec.makeup.share.qweibo;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.calrotec.makeup.multipart.FileBodyPart;
import com.calrotec.makeup.multipart.FormBodyPart;
import com.calrotec.makeup.multipart.MultipartEntity;
import com.calrotec.makeup.multipart.StringBodyPart;

public final class QWeiboHttp {

	public static String httpGet(String url, String content) {
		if (content != null && !content.equals("")) {
			url += "?" + content;
		}
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(url);
		// Socket read timeout of 8000 ms, set through the raw parameter name.
		request.getParams().setParameter("http.socket.timeout", new Integer(8000));

		try {
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				return null;
			}
			return EntityUtils.toString(response.getEntity());
		} catch (Exception e) {
			// rethrow never returns; the throw keyword only lets the compiler see that the method
			// ends here.
			throw rethrow(new Exception(e));
		}
	}

	public static String httpPostMultipart(String baseUrl, String content, List picList) {
		// The whole query string stays on the URL as well as going into the body parts below.
		String finalUrl = baseUrl + '?' + content;
		HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(finalUrl);

		try {
			List queryParams = QWeiboUtils.parseQueryParams(content);
			// Sized for one part per parsed parameter plus one per picture, and index fills it in
			// that order, text parts first.
			FormBodyPart[] formParts = new FormBodyPart[queryParams.size() + (picList == null ? 0 : picList.size())];

			String responseStr;
			int index = 0;
			for (Iterator it = queryParams.iterator(); it.hasNext();) {
				QParameter parameter = (QParameter) it.next();
				String name = parameter.getName();
				String value = parameter.getValue();
				// Values arrive URL-encoded from the query string and are decoded so each form
				// part carries the literal UTF-8 text.
				formParts[index++] = new StringBodyPart(name, QWeiboUtils.urlDecode(value), "UTF-8");
			}

			if (picList != null) {
				for (Iterator it = picList.iterator(); it.hasNext();) {
					QParameter parameter = (QParameter) it.next();
					// Each picture entry holds the form field name and a file path, and the file
					// is sent with a fixed image/jpeg type.
					File file = new File(parameter.getValue());
					String name = parameter.getName();
					formParts[index++] = new FileBodyPart(name, file, "image/jpeg", "utf-8");
				}
			}
			httpPost.setEntity(new MultipartEntity(formParts, httpPost.getParams()));

			HttpResponse response = httpClient.execute(httpPost);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				System.err.println("HttpPost Method failed: " + response.getStatusLine());
				responseStr = null;
			} else {
				responseStr = EntityUtils.toString(response.getEntity());
				JSONObject jsonObj = new JSONObject(responseStr);
				// A 200 reply still counts as failure unless its JSON errcode is 0; a body that is
				// not JSON or lacks errcode throws and is rethrown below.
				if (jsonObj.getInt("errcode") != 0)
					responseStr = null;
			}
			return responseStr;
		} catch (Exception e) {
			throw rethrow(new Exception(e));
		}
	}

	public static String httpPost(String url, String content) {
		HttpClient client = new DefaultHttpClient();
		HttpPost request = new HttpPost(url);
		HttpParams params = new BasicHttpParams();
		request.setHeader("Content-Type", "application/x-www-form-urlencoded");
		// A fresh parameter set replaces the request's own, so the timeout below is the only
		// parameter on it.
		request.setParams(params);
		request.getParams().setParameter("http.socket.timeout", new Integer(8000));
		if (content != null && !content.equals("")) {
			// The body is the raw query string encoded by getBytes with the platform default
			// charset; null or empty content sends no body.
			request.setEntity(new ByteArrayEntity(content.getBytes()));
		}
		try {
			String responseStr;
			HttpResponse response = client.execute(request);
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				System.err.println("HttpPost Method failed: " + response.getStatusLine());
				responseStr = null;
			} else {
				responseStr = EntityUtils.toString(response.getEntity());
			}
			return responseStr;
		} catch (Exception e) {
			throw rethrow(new Exception(e));
		}
	}

	// Throws the given (possibly checked) exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Generics are erased, so the cast does nothing at runtime and the checked exception
		// propagates as is; at the call sites T is inferred as RuntimeException, so no throws
		// clause is needed.
		throw (T) thrown;
	}

}
