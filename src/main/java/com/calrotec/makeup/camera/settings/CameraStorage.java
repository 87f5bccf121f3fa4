/*
 * Writes a byte array to a file path, replacing any existing contents. It returns false when data
 * is null, the write fails or closing fails, and it logs failures rather than throwing them.
 */
package com.calrotec.makeup.camera.settings;

import com.calrotec.lib.Logger;

import java.io.FileOutputStream;

public final class CameraStorage {
	
	public static boolean writeFile(String fileName, byte data[]) {
		boolean written = true;
		if(data == null) {
			Logger.error("CameraStorage", "data null");
			written = false;
		} else {
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(fileName);
				fos.write(data);
				fos.flush();
			} catch (Exception ex) {
				Logger.error("CameraStorage", "Failed to write data");
				written = false;
			} finally {
				if(fos != null) {
					try {
						fos.close();
					} catch (Exception ex) {
						written = false;
					}
				}
			}
		}
		return written;
	}
	
}
