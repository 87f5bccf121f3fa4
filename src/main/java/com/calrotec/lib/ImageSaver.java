package com.calrotec.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.calrotec.makeup.dialog.PromptDialog;
import com.calrotec.makeup.utils.MakeupUtils;
import com.calrotec.makeup.utils.OtherException;
import com.calrotec.makeup.utils.SDCardFullException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

public final class ImageSaver extends ImageFile {

    private SaveTask saveTask;
    /** The last save started by any saver; a share waits while it runs. */
    private static SaveTask lastTask;
    SaveCallback listener;

    public static Uri saveBitmap(final Context context, final Bitmap bmp) throws OtherException, SDCardFullException, IOException {
        return saveBitmapWithQuality(context, bmp, createImagePath(".png"), 1, 100);
    }

    /**
     * Copies the image behind a file Uri into the makeup folder, keeping a png/jpg/jpeg extension.
     * Returns null if no file can be resolved; a failed copy throws its IOException.
     */
    public static Uri saveUriCopy(Context context, Uri imageUri) throws IOException {
        Uri uri = null;
        // This only warns. The copy is still attempted.
        if (isStorageLow()) {
            new PromptDialog(context).show();
        }
        File localFile = null;
        try {
            localFile = new File(new URI(imageUri.toString()));
        } catch (URISyntaxException e) {
            e.printStackTrace();
            try {
                // A content or other non-file Uri is turned into a file path first.
                final String url = getRealPathFromUri(context, imageUri);
                imageUri = Uri.fromFile(new File(url));
                localFile = new File(new URI(imageUri.toString()));
            } catch (URISyntaxException e2) {
                return uri;
            } catch (Exception e2) {
                return uri;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                final String url = getRealPathFromUri(context, imageUri);
                imageUri = Uri.fromFile(new File(url));
                localFile = new File(new URI(imageUri.toString()));
            } catch (Exception e2) {
                return uri;
            }
        }
        final String localPath = localFile.getAbsolutePath();
        // A path with no "." gives an empty extension, which createImagePath turns into ".png".
        final int dot = localPath.lastIndexOf(".");
        final String extension = dot < 0 ? "" : localPath.substring(dot, localPath.length());
        // ----- create the save path -----
        File saveFile = new File(createImagePath(extension));
        // The Uri is returned only when the copy below succeeds.
        uri = Uri.fromFile(saveFile);

        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(localFile);
            out = new FileOutputStream(saveFile);
            // Transfer bytes from in to out
            final int bufSize = 10240;
            final byte[] buf = new byte[bufSize];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            MakeupUtils.closeQuietly(in);
            MakeupUtils.closeQuietly(out);
        }
        return uri;
    }

    // ==================== Private Static ====================

    private static String createImagePath(String extension) {
        // Anything other than png/jpg/jpeg, case-insensitive, is saved as ".png".
        boolean isLegalExtension = false;
        if (!TextUtils.isEmpty(extension)) {
            if (".png".equalsIgnoreCase(extension) || ".jpg".equalsIgnoreCase(extension) ||
                ".jpeg".equalsIgnoreCase(extension)) {
                isLegalExtension = true;
            }
        }
        if (!isLegalExtension) {
            extension = ".png";
        }
        return StoragePaths.getMakeupDir() + StoragePaths.createTimestampName() + extension;
    }

    // ==================== Interface ====================

    public static boolean isBusy() {
        return lastTask != null && lastTask.getStatus() != AsyncTask.Status.FINISHED;
    }

    public final boolean startSaveTask(Context context, Bitmap bitmap, SaveCallback listener) {
        // Refuses a new save while one is running; the running save keeps its listener.
        if (saveTask == null || saveTask.getStatus() != AsyncTask.Status.RUNNING) {
            this.listener = listener;
            saveTask = new SaveTask(this);
            lastTask = saveTask;
            saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, bitmap, null, null);
            return true;
        }
        return false;
    }

}
