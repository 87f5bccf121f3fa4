package com.calrotec.makeup.image.cache;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.io.File;

/**
 * An activity's image cache, kept across restarts in a retained fragment of its FragmentManager.
 */
public class FragmentImageCache extends ImageCache {
    private static final String FRAGMENT_TAG = "FragmentImageCache";

    public FragmentImageCache(File diskCacheDir) {
        super(diskCacheDir);
    }

    // Removes the retained fragment, so a new activity starts with a new cache.
    public void detach(FragmentManager fragmentManager) {
        // Does nothing when no fragment with this tag was added.
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            // Lets the removal go through even after the activity saved its state, at the cost of
            // it possibly not being kept.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    // Closes the disk cache off the main thread.
    public void recycle() {
        new CacheOperationTask(this).execute(4);
    }
}
