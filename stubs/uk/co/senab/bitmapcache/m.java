// Stand-in for a helper missing from bitmapcache 2.3 (obfuscated uk.co.senab.bitmapcache.m): runs
// the AsyncTask on the thread pool with its parameters, the caller's array unchanged.
package uk.co.senab.bitmapcache;

import android.os.AsyncTask;

public class m {
    @SuppressWarnings("unchecked")
    public static void a(AsyncTask task, Object... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
