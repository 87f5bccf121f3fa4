/*
 * Background loader for the share screen's images. It checks the cache directory for the share
 * thumbnail and its blurred background file and returns a two-slot Uri array, with null in any
 * slot whose file is missing. On the UI thread, a missing thumbnail falls back to a bundled
 * drawable, while the background slot is passed to its view as it is.
 */
package com.calrotec.makeup.activity;

import android.net.Uri;
import android.os.AsyncTask;

import com.calrotec.lib.BuildConfig;
import com.calrotec.lib.StoragePaths;
import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.CacheFileNames;

import java.io.File;

final class ThumbLoadTask extends AsyncTask<Object, Object, Object> {

    final SaveAndShareActivity activity;
    private ThumbLoadTask(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is unused; it only selects this package-visible constructor over the
     * private one.
     */
    ThumbLoadTask(SaveAndShareActivity activity, byte unused) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        final Uri[] uris = new Uri[2];
        
        final String fileName = CacheFileNames.getFileName("thumb_share");
        // The cache directory string is joined to the file name with no separator, so the path
        // depends on how getCacheDir ends.
        final String filePath = StoragePaths.getCacheDir() + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            uris[0] = Uri.fromFile(new File(filePath));
        }
        
        final String filePath2 = StoragePaths.getCacheDir()
                + CacheFileNames
                        .getFileName("thumb_share_blurbkg");
        file = new File(filePath2);
        if (file.exists()) {
            uris[1] = Uri.fromFile(new File(filePath2));
        }
        
        return uris;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Uri[] uris = (Uri[]) result;
        if (uris[0] == null) {
            activity.mIvSharePic.setImageResource(R.drawable.share_result_image);
        } else {
            activity.mIvSharePic.setImageURI(uris[0]);
            // mThumbUri is set only when the cached thumbnail exists; when the fallback drawable
            // is used it keeps its previous value.
            activity.mThumbUri = uris[0];
        }
        // uris[1] is null here when the blurred background file is absent.
        activity.mIvBackground.setImageURI(uris[1]);
        
        // The 0.85 alpha is applied only when BuildConfig.alphaSupported is true; otherwise the
        // background keeps its current opacity.
        if (BuildConfig.alphaSupported) {
            activity.mIvBackground.setAlpha(0.85f);
        }
    }
    
}
