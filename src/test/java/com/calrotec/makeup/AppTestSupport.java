package com.calrotec.makeup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.calrotec.lib.LibInitializer;
import com.calrotec.lib.ToastUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the app has set up when a screen starts (storage, lib), a saved picture, and a wait for async answers. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void setUpApp() {
        // Storage is mounted and has free space, as it has at the app's start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This registers 100000 blocks with 90000 free and available, so storage checks pass.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        LibInitializer.init(app());
        ToastUtil.init(app());
    }

    /** A saved picture as the save step leaves it: a file Uri. */
    public static Uri savedImage(int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 90));
        // The fixed name means each call overwrites the same file.
        File file = new File(app().getExternalFilesDir(null), "RealMakeup_1.png");
        writePng(bitmap, file);
        return Uri.fromFile(file);
    }

    public static void writePng(Bitmap bitmap, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The activity's window as one frame draws it. */
    public static Bitmap drawScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out. A width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Runs the main looper until done, letting background tasks finish meanwhile. */
    public static void waitFor(BooleanSupplier done) {
        // This allows up to 2000 rounds with a 5 ms sleep each, at least 10 s, before the final
        // assert fails.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The sleep gives background threads time to finish and post their results to the
                // main looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs a result posted during the final round before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Lets the click guard (ThrottleGate) accept the next tap. */
    public static void pause() {
        // This moves the main looper's clock on by 1 s, running anything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
