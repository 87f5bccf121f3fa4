/*
 * Drives MakeupMainActivity under Robolectric, reaching it the way a user does: a share screen is
 * built with a photo and an encoded brand profile, its top-right view is clicked, and the intent
 * it starts is used to build the home screen. One test follows the pick-photo panel from the try
 * button through camera and gallery results into the editor intent. The other walks the Back key
 * through the open panel, a first press and a second one. Both rely on setUp resetting the click
 * guard's static time and reloading the profiles, and on frame() and later() advancing the main
 * looper so the panel's animations finish between steps.
 */
package com.calrotec.makeup.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.calrotec.makeup.AppTestSupport;
import com.calrotec.lib.ThrottleGate;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.utils.BrandProfileCodec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * MakeupMainActivity, the home the share screen's top bar leads to, and its Back rules.
 * No test destroys it: its onDestroy ends the process.
 */
@RunWith(RobolectricTestRunner.class)
public class MakeupMainScreenTest {
    /**
     * Robolectric's application context, used for building intents, loading profiles and reading
     * expected strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Only passed as intent data and expected back unchanged in the editor intent; no test here
     * writes this file.
     */
    private final Uri photo = Uri.fromFile(new File("/sdcard/DCIM/Camera/IMG_1.jpg"));
    /**
     * Reloaded before each test; the first test uses profiles.get(2), so the array needs at least
     * three entries or that call throws.
     */
    private List<?> profiles;

    @Before
    public void setUp() {
        AppTestSupport.setUpApp();
        // Setting -1 makes the first tap of each test pass ThrottleGate, because a static field
        // keeps its value from earlier tests in the same JVM.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "lastAccepted", -1L);
        profiles = MakeupBrandProfile.loadProfiles(app, R.array.brand_profiles);
    }

    /** The share screen's "home" (top bar right) starts the main screen. */
    private MakeupMainActivity openFromShareScreen() {
        // SaveAndShareActivity needs both the data URI and an encoded profile to set up; profile 0
        // is used only to get there.
        Intent result = new Intent(app, SaveAndShareActivity.class).setData(photo)
                .putExtra("brand_profile", BrandProfileCodec.encode((MakeupBrandProfile) profiles.get(0)));
        SaveAndShareActivity share = Robolectric.buildActivity(SaveAndShareActivity.class, result).setup().get();
        // The intent this click starts is handed unchanged to buildActivity below, so its extras
        // and flags reach MakeupMainActivity.
        share.findViewById(R.id.tv_top_right).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        return Robolectric.buildActivity(MakeupMainActivity.class, home).setup().get();
    }

    private static void later(long seconds) {
        // Advances Robolectric's main-looper clock by the given seconds and runs every task posted
        // to be due within that time, so delayed hides elapse without real sleeping.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    /** Draws the screen, as Android does each frame, so the panel's animations run. */
    private static void frame(Activity activity) {
        // Measures and lays out the whole window at a fixed 480x800, then draws it into a bitmap,
        // so the views get real sizes and the animation steps posted while drawing can run in the
        // idle that follows.
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        decor.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800,
                android.graphics.Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tryOpensThePanelAndAPhotoGoesToTheEditorWithTheChosenBrand() {
        MakeupMainActivity home = openFromShareScreen();
        ViewPager pager = home.findViewById(R.id.viewpager_poster);
        // One pager page per loaded profile.
        assertEquals(profiles.size(), pager.getAdapter().getCount());
        assertSame(home.indicator, home.findViewById(R.id.indicator_poster));
        // Page 2 is chosen so the brand the editor receives differs from profile 0, which the
        // share screen was given; this shows the editor gets the pager's current brand, not the
        // incoming one.
        pager.setCurrentItem(2);
        MakeupBrandProfile chosen = (MakeupBrandProfile) profiles.get(2);

        home.findViewById(R.id.btn_try_makeup).performClick();
        View panel = home.findViewById(R.id.pickphoto_menu);
        frame(home);
        // The panel is only checked after a frame, so the drawing-driven animation has had its
        // turn.
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Camera: the camera screen is started for 291, and its photo opens the editor.
        panel.findViewById(R.id.iv_pickphoto_menu_camera).performClick();
        // Reading the next started-for-result entry also removes it from the shadow's queue.
        IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MakeupCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(291, camera.requestCode);
        // receiveResult matches the given intent to its recorded request code (291) and delivers
        // the result to onActivityResult; the is_front extra comes back as from_front_camera.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().setData(photo).putExtra("is_front", true));
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MakeupBeautifyActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo, editor.getData());
        assertTrue(editor.getBooleanExtra("from_camera", false));
        assertTrue(editor.getBooleanExtra("from_front_camera", false));
        // The brand travels as bytes and is decoded with the profile's CREATOR to compare titles.
        MakeupBrandProfile sent = BrandProfileCodec.decode(MakeupBrandProfile.CREATOR, editor.getByteArrayExtra("brand_profile"));
        assertEquals(chosen.title, sent.title);
        // The lipstick layer's static scale now holds the chosen profile's scaleX and scaleY, so
        // choosing a brand also applies its scale to MakeupLayerManager.
        assertArrayEquals(new float[] { chosen.scaleX, chosen.scaleY }, MakeupLayerManager.getScale(LayerType.LIPSTICK), 0f);

        // Gallery: the picker is started for 292; its photo opens the editor, not from the camera.
        later(1);
        frame(home);
        assertEquals(View.GONE, panel.getVisibility());
        home.findViewById(R.id.btn_try_makeup).performClick();
        panel.findViewById(R.id.iv_pickphoto_menu_album).performClick();
        IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(292, gallery.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        editor = shadowOf(home).getNextStartedActivity();
        // The default here is true, so the assertion fails if the extra is missing instead of
        // passing by default.
        assertFalse(editor.getBooleanExtra("from_camera", true));

        // A result without a photo only tells so; a cancelled one does nothing.
        shadowOf(home).clearNextStartedActivities();
        // RESULT_OK whose intent has no data URI.
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.err_file_load_failed), ShadowToast.getTextOfLatestToast());
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backHidesThePanelThenNeedsASecondPressWithinTwoSeconds() {
        MakeupMainActivity home = openFromShareScreen();
        // One ACTION_DOWN event is reused for every press below.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.findViewById(R.id.btn_try_makeup).performClick();
        View panel = home.findViewById(R.id.pickphoto_menu);
        frame(home);

        // With the panel open, Back only closes it.
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        later(1);
        frame(home);
        assertEquals(View.GONE, panel.getVisibility());
        assertNull(ShadowToast.getLatestToast());
        assertFalse(home.isFinishing());

        // Then a first press shows the hint; one more after 2 s (the code reads the wall clock)
        // only hints again; one within 2 s leaves.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(app.getString(R.string.another_click_quit), ShadowToast.getTextOfLatestToast());
        // Moves lastBackPressTime 2.5 s into the past on the wall clock, which idling the looper
        // does not advance; the next press then counts as a first press again.
        ReflectionHelpers.setField(home, "lastBackPressTime", System.currentTimeMillis() - 2500);
        // Reset so the toast read next is a new one, not the hint left from the press before.
        ShadowToast.reset();
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(app.getString(R.string.another_click_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Comes right after the press above, well inside 2 s, so this one finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
