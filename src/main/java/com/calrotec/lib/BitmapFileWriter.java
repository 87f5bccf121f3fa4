/*
 * Rejects a missing bitmap and low storage before writing anything, then encodes the bitmap to a
 * file at full quality, with each failure surfacing as its own exception type.
 */
package com.calrotec.lib;

import android.graphics.Bitmap;

import com.calrotec.makeup.utils.CacheFileNames;
import com.calrotec.makeup.utils.OtherException;
import com.calrotec.makeup.utils.SDCardFullException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap into a folder under the cache name of its key (CacheFileNames.forKey), where
 * MakeupBrandProfileAdapter looks for it.
 */
public final class BitmapFileWriter {

	private BitmapFileWriter() {
	}

	/**
	 * No separator is added between dir and the cache name, because the path is built by plain
	 * concatenation.
	 */
	public static void save(Bitmap bitmap, String dir, String name, Bitmap.CompressFormat format)
			throws OtherException, SDCardFullException, IOException {
		if (bitmap == null) {
			throw new OtherException("No bitmap to save: " + name);
		}
		if (ImageFile.isStorageLow()) {
			throw new SDCardFullException();
		}
		// The result of mkdirs is ignored. If the folder is still missing, the FileOutputStream
		// constructor throws a FileNotFoundException, which is an IOException.
		new File(dir).mkdirs();
		FileOutputStream out = new FileOutputStream(dir + CacheFileNames.forKey(name));
		try {
			// A false return from compress becomes an OtherException, and the finally block closes
			// the stream on both paths.
			if (!bitmap.compress(format, 100, out)) {
				throw new OtherException("Could not encode " + name);
			}
		} finally {
			out.close();
		}
	}
}
