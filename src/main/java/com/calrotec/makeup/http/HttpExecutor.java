/*
 * Builds an Apache DefaultHttpClient with http on port 80 and https on 443 through
 * TlsSocketFactory and BrowserHostnameVerifier, then runs a request and returns the whole response
 * body. HttpRequestThread creates a new executor for each request and calls execute once. execute
 * shuts down the connection manager after both a 200 and any other status.
 */
package com.calrotec.makeup.http;

import java.io.IOException;
import java.net.SocketException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class HttpExecutor {
	protected boolean aborted = false;
	private DefaultHttpClient httpClient;

	/**
	 * To get a new http executor.
	 */
	public HttpExecutor() {
		// Any setup failure is printed and leaves httpClient null. execute then throws
		// NullPointerException, which HttpRequestThread catches and reports as a null result.
		try {
			// create a ThreadSafeClientConnManager
			HttpParams params = new BasicHttpParams();

			// Allows up to 50 pooled connections per route and 100 in total.
			ConnManagerParams.setMaxConnectionsPerRoute(params,
					new ConnPerRouteBean(50));
			ConnManagerParams.setMaxTotalConnections(params, 100);
			// Connecting, reading and waiting for a pooled connection are each limited to 60000
			// ms, one minute.
			HttpConnectionParams.setConnectionTimeout(params, 60000);
			HttpConnectionParams.setSoTimeout(params, 60000);
			// Sockets use 2048-byte buffers.
			HttpConnectionParams.setSocketBufferSize(params, 2048);
			ConnManagerParams.setTimeout(params, 60000);

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			KeyStore trustStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// Loading with a null stream creates an empty keystore. Certificate trust comes from
			// DefaultTrustManager, which uses the platform defaults.
			trustStore.load(null, null);
			// The empty store goes to the superclass; the sockets themselves come from
			// TlsSocketFactory's own TLS context.
			SSLSocketFactory sf = new TlsSocketFactory(trustStore);
			sf.setHostnameVerifier(new BrowserHostnameVerifier(this));

			schemeRegistry.register(new Scheme("https", sf, 443));
			ClientConnectionManager manager = new ThreadSafeClientConnManager(
					params, schemeRegistry);
			this.httpClient = new DefaultHttpClient(manager, params);
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
		}
	}

	/**
	 * Execute this http request and get the data from server. The connection
	 * manager is shut down afterwards.
	 * @param request The request that user want to get data.
	 * @return The data from server.
	 */
	public final byte[] execute(final HttpUriRequest request) throws IOException {
		// Network and protocol failures propagate as IOException to the caller.
		HttpResponse response = this.httpClient.execute(request);
		// The entity is read fully into memory before the status is checked, so error bodies are
		// also read before being discarded.
		byte[] entity = EntityUtils.toByteArray(response.getEntity());
		response.getEntity().consumeContent();
		int code = response.getStatusLine().getStatusCode();
		// Any status other than 200, including another 2xx, becomes a SocketException carrying the
		// code.
		if (code != HttpStatus.SC_OK) {
			this.httpClient.getConnectionManager().shutdown();
			throw new SocketException("error code:" + code);
		}
		this.httpClient.getConnectionManager().shutdown();
		return entity;
	}

}
