package com.calrotec.makeup.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names of cache entries and files: the MD5 of a key, or of a file's content.
 */
public final class CacheFileNames {

	/**
	 * The face-data key of an image: the MD5 of its content, as FaceDatabase looks it up; null
	 * when the file can't be read.
	 */
	public static String forImagePath(String path) {
		// An unreadable file gives null instead of an exception, so callers must check for null.
		try {
			return getFileMd5(new File(path));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static String getFileMd5(File file) throws IOException {
		MessageDigest digest = md5();
		InputStream input = new FileInputStream(file);
		try {
			// Reads in 8 KB chunks, so a large image is never held whole in memory.
			byte[] buffer = new byte[8192];
			int read;
			while ((read = input.read(buffer)) > 0) {
				digest.update(buffer, 0, read);
			}
		} finally {
			MakeupUtils.closeQuietly(input);
		}
		return toHex(digest.digest());
	}

	/** The cache file name of a key: the MD5 of its UTF-8 bytes. */
	public static String forKey(String key) {
		// UTF-8 keeps the name the same whatever a device's default charset is.
		return toHex(md5().digest(key.getBytes(StandardCharsets.UTF_8)));
	}

	/** The cache file name of a named entry, by the same rule as forKey. */
	public static String getFileName(String name) {
		return forKey(name);
	}

	private static MessageDigest md5() {
		try {
			return MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}

	private static String toHex(byte[] bytes) {
		// Two lowercase hex digits per byte, so 16 bytes give a 32-character name. For example,
		// 0x0A becomes "0a".
		StringBuilder builder = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		}
		return builder.toString();
	}
}
