/*
 * Shows the splash layout, starts an update check and runs SplashUpdateTask on the thread pool.
 * The handler and splashRunnable are created in the constructor. onDestroy removes any pending
 * post of the runnable, so it cannot run after the activity is gone. The back key is swallowed
 * while the splash is showing.
 */
package com.calrotec.makeup.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.calrotec.lib.LibInitializer;
import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.camera.settings.CameraSettings;
import com.calrotec.makeup.update.UpdateChecker;

public class SplashActivity extends BaseMakeupActivity {

    private final long delayMillis = 1000;
    private final long startOffsetMillis = 0;
    Handler handler;
    Runnable splashRunnable;

    public SplashActivity() {
        handler = new Handler();
        splashRunnable = new SplashRunnable(this);
    }

    // Initializes the shared helpers used by the app.
    static void initHelpers(Context context) {
        LibInitializer.init(context);
        ToastUtil.init(context);
        CameraSettings.init(context);
    }

    // Runs on the splash task's worker thread before anything reads the storage paths.
    final void prepareStorage() {
        initHelpers(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UpdateChecker.check();
        
        SplashUpdateTask task = new SplashUpdateTask(this, (byte) 0);
        // Runs on the thread pool so it does not wait behind other AsyncTasks on the serial
        // executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(splashRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Returning false without calling super skips the default back handling, so back does
            // not close the splash.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
