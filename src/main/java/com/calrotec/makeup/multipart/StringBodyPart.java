/*
 * Holds a text field whose value is encoded once, in the constructor, with the named charset; the
 * same charset is named in the part's Content-Type. The stored bytes give both the length and the
 * data.
 */
package com.calrotec.makeup.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A text form field, sent as text/plain in the given charset.
 */
public class StringBodyPart extends FormBodyPart {

	private final byte[] content;

	public StringBodyPart(String name, String value, String charset) {
		super(name, "text/plain", charset, "8bit");
		this.content = value.getBytes(Charset.forName(charset));
	}

	@Override
	protected long getDataLength() {
		return content.length;
	}

	@Override
	protected void writeData(OutputStream out) throws IOException {
		out.write(content);
	}
}
