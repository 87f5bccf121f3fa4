/*
 * HttpClient socket factory that HttpExecutor registers for https. Plain and layered sockets are
 * made by a TLS context whose only trust manager is DefaultTrustManager. Layered sockets are
 * checked against the host name before being returned.
 */
package com.calrotec.makeup.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * SSL socket factory whose sockets come from its own TLS context, which uses DefaultTrustManager.
 */
public final class TlsSocketFactory extends SSLSocketFactory {
	/**
	 * This initializer runs after super(truststore), so a missing TLS provider surfaces as
	 * NoSuchAlgorithmException from the constructor.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TlsSocketFactory(KeyStore truststore)
			throws NoSuchAlgorithmException, KeyManagementException,
			KeyStoreException, UnrecoverableKeyException {
		super(truststore);

		TrustManager tm = new DefaultTrustManager(this);
		// Null key managers and random source leave both to the provider's defaults.
		this.sslContext.init(null, new TrustManager[] { tm }, null);
	}

	@Override
	public final Socket createSocket() throws IOException {
		return this.sslContext.getSocketFactory().createSocket();
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException {
		SSLSocket sslSocket = (SSLSocket) this.sslContext.getSocketFactory().createSocket(socket, host,
				port, autoClose);
		// A host mismatch throws SSLException here, so the socket is not returned to HttpClient.
		getHostnameVerifier().verify(host, sslSocket);
		return sslSocket;
	}
}
