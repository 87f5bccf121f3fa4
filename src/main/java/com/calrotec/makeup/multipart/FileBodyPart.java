/*
 * Streams a file as one multipart field: the file name is added to the Content-Disposition header,
 * the length is read from the file on disk, and the bytes are copied in 4 KB chunks on every
 * write, so the file must not change between measuring and writing.
 */
package com.calrotec.makeup.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file form field; the file is read each time the body is written.
 */
public class FileBodyPart extends FormBodyPart {

	private final File file;

	public FileBodyPart(String name, File file, String contentType, String charset) {
		super(name, contentType, charset, "binary");
		this.file = file;
	}

	@Override
	protected String getDispositionParams() {
		return "; filename=\"" + file.getName() + "\"";
	}

	@Override
	protected long getDataLength() {
		return file.length();
	}

	@Override
	protected void writeData(OutputStream out) throws IOException {
		// The stream is closed in finally, even when a write to out fails.
		InputStream in = new FileInputStream(file);
		try {
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		} finally {
			in.close();
		}
	}
}
