/*
 * Assembles the whole request body: each part in order with one shared boundary, then the closing
 * delimiter. The boundary is fixed in the constructor and written into the Content-Type, so
 * getContentLength and writeTo stay in step as long as the parts' lengths do not change.
 */
package com.calrotec.makeup.multipart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.params.HttpParams;

/**
 * A multipart/form-data request body made of the given parts. The boundary is taken from the
 * parameter "http.method.multipart.boundary" when set, else made at random.
 */
public class MultipartEntity extends AbstractHttpEntity {

	public static final String MULTIPART_BOUNDARY = "http.method.multipart.boundary";
	private static final char[] BOUNDARY_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
			.toCharArray();

	private final FormBodyPart[] parts;
	private final String boundary;

	public MultipartEntity(FormBodyPart[] parts, HttpParams params) {
		this.parts = parts;
		Object given = params == null ? null : params.getParameter(MULTIPART_BOUNDARY);
		if (given != null) {
			this.boundary = given.toString();
		} else {
			// Thirty characters are drawn from a 64-symbol alphabet of letters, digits, '-' and
			// '_'.
			Random random = new Random();
			char[] chars = new char[30];
			for (int i = 0; i < chars.length; i++) {
				chars[i] = BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)];
			}
			this.boundary = new String(chars);
		}
		setContentType("multipart/form-data; boundary=" + this.boundary);
	}

	private byte[] getEnd() {
		return ("--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII);
	}

	@Override
	public boolean isRepeatable() {
		// The body can be written again because each write rebuilds the headers and rereads file
		// parts.
		return true;
	}

	@Override
	public long getContentLength() {
		// The closing line is '--', the boundary, '--' and CRLF, which is 36 bytes for a
		// 30-character boundary.
		long length = getEnd().length;
		for (FormBodyPart part : parts) {
			length += part.length(boundary);
		}
		return length;
	}

	@Override
	public InputStream getContent() throws IOException {
		// The whole body is built in memory, so a large file costs its full size here.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeTo(out);
		return new ByteArrayInputStream(out.toByteArray());
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		for (FormBodyPart part : parts) {
			part.writeTo(out, boundary);
		}
		out.write(getEnd());
		out.flush();
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
