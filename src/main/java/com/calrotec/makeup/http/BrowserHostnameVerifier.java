/*
 * Host name verifier that HttpExecutor installs on its HTTPS socket factory. Each of its four
 * verify overloads passes straight to HttpClient's browser-compatible verifier. The void overloads
 * throw SSLException on a mismatch, and the session overload returns false.
 */
package com.calrotec.makeup.http;

import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;

final class BrowserHostnameVerifier implements X509HostnameVerifier {
	final HttpExecutor owner;
	// Host name checks are delegated to HttpClient's browser-compatible verifier.
	private final X509HostnameVerifier verifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;

	BrowserHostnameVerifier(HttpExecutor owner) {
		this.owner = owner;
	}

	/**
	 * TlsSocketFactory calls this right after creating a layered socket, so a mismatch aborts the
	 * connection with an exception.
	 */
	@Override
	public final void verify(String host, SSLSocket ssl)
			throws IOException {
		verifier.verify(host, ssl);
	}

	@Override
	public final void verify(String host, X509Certificate cert) throws SSLException {
		verifier.verify(host, cert);
	}

	@Override
	public final void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
		verifier.verify(host, cns, subjectAlts);
	}

	@Override
	public final boolean verify(String host, SSLSession session) {
		return verifier.verify(host, session);
	}
}
