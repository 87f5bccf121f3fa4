/*
 * Background startup task for the splash screen. It prepares storage, compares the stored update
 * version with the installed version code, loads resources unless a newer version is known, and
 * keeps the splash up for at least one second. Back on the UI thread, it releases the resource
 * loader if the splash is finishing. Otherwise it opens NaviActivity with a show_update flag and
 * posts the splash runnable.
 */
package com.calrotec.makeup.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.lib.UpdateStore;
import com.calrotec.makeup.loader.ResourceLoader;

final class SplashUpdateTask extends AsyncTask<Object, Object, Object> {

    final SplashActivity activity;
    private SplashUpdateTask(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte parameter is unused; it only selects this package-visible constructor over the
     * private one.
     */
    SplashUpdateTask(SplashActivity activity, byte unused) {
        this(activity);
    }

	@Override
	protected final Object doInBackground(Object... params) {
		return checkUpdate();
	}

	@Override
	protected final void onPostExecute(Object result) {
	    // The unboxing always succeeds, because checkUpdate always returns a non-null Integer,
	    // either 0 or 1.
	    int update = (Integer) result;
        if (activity.isFinishing()) {
    	    ResourceLoader.getInstance().release();
    	} else {
            Intent intent = new Intent();
            intent.setClass(activity, NaviActivity.class);
            // show_update is true only when checkUpdate returned 1, that is, when a newer version
            // was found.
            intent.putExtra("show_update", (update == 1));
            activity.startActivity(intent);
            activity.handler.postDelayed(activity.splashRunnable, 0);
    	}
	}
	
	private Integer checkUpdate() {
        final long then = System.currentTimeMillis();
        int state = 0;
        activity.prepareStorage();
        final int currentVerCode = DeviceInfo.readVersionCode(activity);
        // Resources load now if the update store is not ready or its version is not newer. A newer
        // version, for example stored 12 against installed 11, sets state 1 and skips loading.
        if (UpdateStore.isReady()) {
            int version = UpdateStore.getVersionCode();
            if (version > currentVerCode) {
                state = 1;
            } else {
                ResourceLoader.getInstance().load();
            }
        } else {
            ResourceLoader.getInstance().load();
        }
        // keep the splash screen up for at least one second
        long elapsedTime = System.currentTimeMillis() - then;
        if (elapsedTime < 1000L) {
            try {
                // For example, if the work took 300 ms the thread sleeps 700 ms; at 1000 ms or
                // more it does not sleep.
                Thread.sleep(1000L - elapsedTime);
            } catch (InterruptedException e) {
                // An interrupt cuts the wait short and is only logged; the state is still
                // returned.
                e.printStackTrace();
            }
        }
        return state;
    }

}
