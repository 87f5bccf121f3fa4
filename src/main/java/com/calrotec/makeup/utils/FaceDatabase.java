/*
 * Caches face detection results in a local SQLite table keyed by the MD5 of the image file, so a
 * photo seen before can reuse its landmarks, face rectangle and scale. getInstance keeps one
 * shared helper, and the load and save methods are synchronized on it. loadFaceData hashes the
 * file through CacheFileNames and reads the first matching row, while saveFaceData inserts a new
 * row. Each call opens the database and closes it, along with any cursor, in a finally block
 * through MakeupUtils.closeQuietly.
 */
package com.calrotec.makeup.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import com.calrotec.makeup.data.MakeupResource;

/**
 * The database for face detection.
 * <p/>
 * Create the database if it doesn't exist.
 */
public final class FaceDatabase extends SQLiteOpenHelper {

	// columns
	private static final String COLUMN_MD5 = "md5";
	private static final String COLUMN_LANDMARK = "landmark";
	private static final String COLUMN_FACE_RECT = "facerect";
	private static final String COLUMN_SCALE = "scalefactor";
	// table name
	private static final String TABLE_FACEPP = "facepp";
	private static final String DATABASE_NAME = "makeup.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * Created on the first getInstance call and reused afterwards; the context given that first
	 * time is the one handed to SQLiteOpenHelper.
	 */
	private static FaceDatabase instance;

	public static synchronized FaceDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new FaceDatabase(context);
		}
		return instance;
	}

	private FaceDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder builder = new StringBuilder();
		// The _id key is the only constraint; md5 is a plain TEXT column with no index.
		builder.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_FACEPP).append(" (")
			   .append("_id").append(" INTEGER PRIMARY KEY autoincrement,")
			   .append(COLUMN_MD5).append(" TEXT,")
			   .append(COLUMN_LANDMARK).append(" TEXT,")
			   .append(COLUMN_FACE_RECT).append(" TEXT,")
			   .append(COLUMN_SCALE).append(" REAL").append(");");
		
		db.execSQL(builder.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Never mind
	}

	/**
	 * Looks up cached face data by the image file's MD5. The returned object is never null; when
	 * nothing is found only the MD5 may be set.
	 */
	public synchronized MakeupResource loadFaceData(String imagePath) {
		MakeupResource result = new MakeupResource();
		if (TextUtils.isEmpty(imagePath)) {
			return result;
		}

		File imageFile = new File(imagePath);
		Cursor cursor = null;
		SQLiteDatabase reader = null;
		try {
			// Hashing can throw IOException, for instance when the file cannot be read, and the
			// result then has no MD5 set.
			String md5 = CacheFileNames.getFileMd5(imageFile);
			result.setMd5(md5);
			if (TextUtils.isEmpty(md5)) {
				return result;
			}

			reader = getReadableDatabase();
			// Column order fixes the cursor indexes read below: 1 landmark, 2 facerect, 3
			// scalefactor.
			String[] columns = new String[] { "md5", "landmark", "facerect", "scalefactor" };
			String selection = "md5 =? ";
			String selectionArgs[] = { md5 };	
			
			cursor = reader.query(TABLE_FACEPP, columns, selection, selectionArgs, null, null, null);
			if (cursor != null && cursor.getCount() != 0) {
				// Only the first row is read when several share the MD5; the query has no ORDER
				// BY, so SQLite decides which comes first.
				cursor.moveToFirst();
				result.setLandmarks(cursor.getString(1));
				result.setFaceRect(cursor.getString(2));
				result.setScale(cursor.getFloat(3));
			}
			return result;
		} catch (IOException e) {
			e.printStackTrace();
			return result;
		} catch (SQLiteException e) {
			e.printStackTrace();
			return result;
		} finally {
			// The finally block runs on every return path, including the early return after
			// hashing.
			MakeupUtils.closeQuietly(reader);
			MakeupUtils.closeQuietly(cursor);
		}
	}
	
	/**
	 * Inserts a row without checking for an existing md5, so repeated saves add duplicates.
	 * Returns true when md5 and landmark are non-empty and the row is inserted.
	 */
	public synchronized boolean saveFaceData(String md5, String landmark, String faceRect, float scaleFactor) {
		boolean success = false;
		SQLiteDatabase writer = null;
		// An empty md5 or landmark skips the write and returns false; faceRect may be null and is
		// then stored as NULL.
		if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(landmark)) {
			success = true;	
			try {
				writer = getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put(COLUMN_MD5, md5);
				values.put(COLUMN_LANDMARK, landmark);
				values.put(COLUMN_FACE_RECT, faceRect);
				values.put(COLUMN_SCALE, scaleFactor);
				// insert reports failure by returning -1 rather than throwing, so the row id is
				// turned into the result here.
				success = writer.insert(TABLE_FACEPP, null, values) != -1;
			} catch (SQLiteException e) {
				success = false;
				e.printStackTrace();
			} finally {
				MakeupUtils.closeQuietly(writer);
			}
		}
		return success;
	}

}
