/*
 * Builds the bytes of one multipart/form-data part for MultipartEntity. The header block holds the
 * boundary line and the Content-Disposition, Content-Type and Content-Transfer-Encoding headers;
 * the subclass's data and a CRLF follow it. length and writeTo both rebuild the same header, so
 * the announced size matches the written bytes as long as getDataLength agrees with writeData.
 */
package com.calrotec.makeup.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One part of a multipart/form-data body: its headers, then its data, then CRLF.
 */
public abstract class FormBodyPart {

	static final byte[] CRLF = { '\r', '\n' };

	private final String name;
	private final String contentType;
	private final String charset;
	private final String transferEncoding;

	protected FormBodyPart(String name, String contentType, String charset, String transferEncoding) {
		this.name = name;
		this.contentType = contentType;
		this.charset = charset;
		this.transferEncoding = transferEncoding;
	}

	/** Extra Content-Disposition parameters, such as a file name; none by default. */
	protected String getDispositionParams() {
		return "";
	}

	protected abstract long getDataLength();

	protected abstract void writeData(OutputStream out) throws IOException;

	/**
	 * With a 30-character boundary the first line is 2 + 30 + 2 = 34 bytes. The header is encoded
	 * as UTF-8, so non-ASCII names count in bytes, not characters.
	 */
	private byte[] getHeader(String boundary) {
		StringBuilder sb = new StringBuilder();
		sb.append("--").append(boundary).append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"").append(name).append('"')
				.append(getDispositionParams()).append("\r\n");
		sb.append("Content-Type: ").append(contentType);
		if (charset != null) {
			sb.append("; charset=").append(charset);
		}
		sb.append("\r\n");
		sb.append("Content-Transfer-Encoding: ").append(transferEncoding).append("\r\n\r\n");
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	final long length(String boundary) {
		return getHeader(boundary).length + getDataLength() + CRLF.length;
	}

	final void writeTo(OutputStream out, String boundary) throws IOException {
		out.write(getHeader(boundary));
		writeData(out);
		out.write(CRLF);
	}
}
