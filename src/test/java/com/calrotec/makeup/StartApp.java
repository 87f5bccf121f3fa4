package com.calrotec.makeup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.calrotec.lib.DeviceInfo;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import updateserver.UpdateServer;

/**
 * The app's start (README "Start"), not a test: with the update stand-in on loopback, Android's
 * launcher intent opens the app, each screen it reaches is drawn to target/screens/NAME.png and
 * named on stdout, until the home screen. Run with: mvn -q test -Dtest=StartApp
 * (-Dstart.latestVersion=N makes the stand-in offer version N; default: the installed one).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This sets the same storage state as AppTestSupport.setUpApp.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        // Integer.getInteger falls back to the installed version code when the property is missing
        // or not a number.
        int latest = Integer.getInteger("start.latestVersion", DeviceInfo.getVersionCode());
        UpdateServer server = new UpdateServer(latest, "1." + latest, "Version " + latest);
        System.setProperty("makeup.update.url", server.getUrl());
        File dir = new File(System.getProperty("start.screens", "target/screens"));
        dir.mkdirs();
        // The finally block stops the server and clears the property even when a screen fails.
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            while (intent != null) {
                // The intent's component names the activity class. A class that is not an Activity
                // throws ClassCastException here.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                Intent next = null;
                // The screen gets up to 100 rounds of 50 ms, about 5 s, to start the next
                // activity. The loop ends as soon as one is started.
                for (int i = 0; i < 100 && next == null; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idle();
                    next = shadowOf(activity).getNextStartedActivity();
                }
                File png = new File(dir, type.getSimpleName() + ".png");
                AppTestSupport.writePng(AppTestSupport.drawScreen(activity), png);
                System.out.println("screen: " + type.getName() + " -> " + png.getPath());
                // A screen that starts nothing, or an intent without a component, ends the walk.
                // The last screen drawn is the final one reached.
                intent = next != null && next.getComponent() != null ? next : null;
            }
        } finally {
            server.stop();
            System.clearProperty("makeup.update.url");
        }
    }

}
