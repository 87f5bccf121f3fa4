/*
 * Robolectric tests that drive the app's start-up and home screens (splash, poster pager, photo
 * panel, drawer, feedback and web page) through clicks, key presses, looper time and faked
 * activity results. Each test starts a local UpdateServer and points the "makeup.update.url"
 * system property at it, mounts external storage with registered free space, and clears
 * ThrottleGate's static "lastAccepted" so clicks are accepted. The static helpers build
 * activities, advance the main looper, send back presses and draw frames, and later steps rely on
 * what earlier ones leave behind, such as an opened panel or a shown toast.
 */
package com.calrotec.makeup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.ThrottleGate;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.utils.BrandProfileCodec;
import com.calrotec.makeup.view.smoothprogressbar.SmoothProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import updateserver.UpdateServer;

/** The home screens as the app starts them: splash, poster home, drawer, feedback, web page. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * A fresh server for each test, stopped in tearDown, so the request count asserted in the
     * splash test only counts that test's requests.
     */
    private UpdateServer server;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives the external storage directory 100000 blocks, 90000 of them free and available, so
        // the app finds room on the card.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        // Static state outlives a test, so an accept time left by an earlier test could otherwise
        // make this test's first click be dropped.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "lastAccepted", -1L);
        // The server is built with the app's own version code; the splash test expects the home
        // intent's "show_update" to come out false against it.
        server = new UpdateServer(DeviceInfo.getVersionCode(), "1.0", "Current");
        System.setProperty("makeup.update.url", server.getUrl());
    }

    @After
    public void tearDown() {
        // The setting keeps pointing at loopback (the stopped server), never at UpdateRequest's address.
        server.stop();
    }

    /** Runs the main looper until the activity has started another one (the splash's task is real). */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        // Up to 400 rounds with a 25 ms real sleep each, about ten seconds, because the splash's
        // work runs on a real thread that looper idling alone does not wait for.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        // The return after fail is never reached; it only satisfies the compiler.
        fail("no activity started");
        return null;
    }

    /** What the launcher starts: the manifest's MAIN/LAUNCHER activity. */
    static Intent launcher() {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher entry, so the splash test also
        // checks which activity that entry names.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
    }

    static NaviActivity home(Intent intent) {
        NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
        // Runs 100 ms of main-looper time after setup so work the home screen posts during
        // start-up has run before the test looks at its views.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return navi;
    }

    static void back(Activity activity) {
        // Sends both halves of a real key press, down then up, so the activity sees a full back
        // press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Draws a second of frames: the drawer slides in computeScroll, which only drawing calls. */
    private static void frames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out at a non-zero size, since Bitmap.createBitmap
        // rejects a zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 rounds of 16 ms of looper time, each followed by a draw, make about one second of
        // animation.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    private static void click(View view) {
        // Cleared before every click so that two clicks in quick succession in one test both pass
        // the throttle.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "lastAccepted", -1L);
        view.performClick();
        // Runs whatever the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherShowsSplashPreparesStorageAndOpensHomeAfterAtLeastASecond() throws Exception {
        long start = System.currentTimeMillis();
        assertEquals(SplashActivity.class.getName(), launcher().getComponent().getClassName());
        // Only created, not started, so the back press below comes before the splash's timed work
        // begins.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher()).create();
        SplashActivity splash = controller.get();
        assertNotNull(splash.findViewById(R.id.iv_logo));
        back(splash);
        // A back press during the splash is ignored, and the activity stays open.
        assertFalse(splash.isFinishing());
        controller.start().postCreate(null).resume().visible();

        Intent next = awaitStarted(splash);
        // Real elapsed time since the test began, which includes the splash's minimum one-second
        // display.
        assertTrue(System.currentTimeMillis() - start >= 1000);
        assertEquals(NaviActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is true, so this only passes if the extra is present and set to
        // false.
        assertFalse(next.getBooleanExtra("show_update", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertTrue(StoragePaths.getTempDir().startsWith(Environment.getExternalStorageDirectory().getPath()));
        assertTrue(new java.io.File(StoragePaths.getCacheDir()).isDirectory());
        // Exactly one request reached the local server during the splash.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homePagesBrandPostersAndThePanelLeadsToCameraGalleryAndTheEditor() throws Exception {
        NaviActivity navi = home(new Intent());
        ViewPager pager = (ViewPager) navi.findViewById(R.id.viewpager_poster);
        assertEquals(4, pager.getAdapter().getCount());
        ImageView poster = (ImageView) pager.getChildAt(0).findViewById(R.id.iv_brand_poster);
        // Polls for up to about five seconds (200 rounds of 25 ms) while the poster image loads
        // off the main thread.
        for (int i = 0; i < 200 && poster.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(poster.getDrawable() instanceof BitmapDrawable);
        assertEquals("L'Oreal Paris", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_profile_brand_name)).getText());
        // The cache recycles a poster that its view does not report as shown; drawing one then throws.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        frames(navi);

        // Page 1, without animation; the brand passed to the editor below ("lancome") is this
        // page's brand.
        pager.setCurrentItem(1, false);
        click(navi.findViewById(R.id.btn_try_makeup));
        View panel = navi.findViewById(R.id.pickphoto_menu);
        assertEquals(View.VISIBLE, panel.getVisibility());

        click(panel.findViewById(R.id.iv_pickphoto_menu_camera));
        Intent camera = shadowOf(navi).getNextStartedActivityForResult().intent;
        assertEquals(MakeupCameraActivity.class.getName(), camera.getComponent().getClassName());
        // A photo result from the camera screen, with the front-camera flag the editor intent must
        // pass on as "from_front_camera".
        Intent photo = new Intent().setData(Uri.parse("file:///sdcard/photo.jpg")).putExtra("is_front", true);
        shadowOf(navi).receiveResult(camera, Activity.RESULT_OK, photo);
        Intent editor = shadowOf(navi).getNextStartedActivity();
        assertEquals(MakeupBeautifyActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(photo.getData(), editor.getData());
        assertTrue(editor.getBooleanExtra("from_camera", false));
        assertTrue(editor.getBooleanExtra("from_front_camera", false));
        // The brand reaches the editor as a byte array and is read back with the same codec and
        // the profile's CREATOR.
        MakeupBrandProfile brand = BrandProfileCodec.decode(MakeupBrandProfile.CREATOR, editor.getByteArrayExtra("brand_profile"));
        assertEquals("lancome", brand.title);

        click(navi.findViewById(R.id.btn_try_makeup));
        click(panel.findViewById(R.id.iv_pickphoto_menu_album));
        Intent gallery = shadowOf(navi).getNextStartedActivityForResult().intent;
        // The gallery is reached through a chooser, and the GET_CONTENT request is the intent
        // wrapped inside it.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) gallery.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // An OK result with no data Uri gives the file-load failure toast instead of opening the
        // editor.
        shadowOf(navi).receiveResult(gallery, Activity.RESULT_OK, new Intent());
        assertEquals(navi.getString(R.string.err_file_load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void panelHidesOnATouchOrBackThenBackExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        NaviActivity navi = home(new Intent());
        click(navi.findViewById(R.id.btn_try_makeup));
        View panel = navi.findViewById(R.id.pickphoto_menu);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A touch down at (5, 5) on the panel hides it; one second of looper time lets the hide
        // finish.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, panel.getVisibility());

        click(navi.findViewById(R.id.btn_try_makeup));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With the panel open, back only closes it, and no exit toast appears.
        back(navi);
        assertNull(ShadowToast.getLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, panel.getVisibility());

        back(navi);
        // The first back with nothing open shows the "press again to quit" toast rather than
        // exiting.
        assertEquals(navi.getString(R.string.another_click_quit), ShadowToast.getTextOfLatestToast());
        // A real sleep of 2100 ms, longer than the two-second window, so the next press counts as
        // a new first press.
        Thread.sleep(2100);
        back(navi);
        assertFalse(navi.isFinishing());
        // This press comes straight after the previous one, inside the window, so the activity
        // finishes.
        back(navi);
        assertTrue(navi.isFinishing());
    }

    @Test
    public void tryWithoutAnSdCardShowsItsDialogInsteadOfThePanel() {
        NaviActivity navi = home(new Intent());
        // The card is removed only after the home screen is open, so the check happens at the
        // click, not at start-up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(navi.findViewById(R.id.btn_try_makeup));
        // The panel's view is not in the hierarchy at all; the no-card dialog is shown in its
        // place.
        assertNull(navi.findViewById(R.id.pickphoto_menu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(navi.getString(R.string.err_no_sdcard),
                ((TextView) dialog.findViewById(R.id.tv_dialog_description)).getText());
    }

    @Test
    public void drawerTogglesFromTheTopBarAndItsItemsOpenFeedbackAndAbout() {
        NaviActivity navi = home(new Intent());
        DrawerLayout drawer = (DrawerLayout) navi.findViewById(R.id.drawer_layout);
        ListView menu = (ListView) navi.findViewById(R.id.left_drawer);
        assertEquals(3, menu.getAdapter().getCount());
        click(navi.findViewById(R.id.tv_top_left));
        // Drawing frames is needed here because the drawer only moves while the view is drawn.
        frames(navi);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
        // The activity's own drawerOpen flag follows the drawer's real state in both directions.
        assertTrue(navi.drawerOpen);

        click(navi.findViewById(R.id.tv_top_left));
        frames(navi);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
        assertFalse(navi.drawerOpen);
        click(navi.findViewById(R.id.tv_top_left));
        frames(navi);
        // Item 0 closes the open drawer; items 1 and 2 then open feedback and the about dialog.
        menu.performItemClick(null, 0, 0);
        frames(navi);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        menu.performItemClick(null, 1, 1);
        assertEquals(FeedbackActivity.class.getName(), shadowOf(navi).getNextStartedActivity().getComponent().getClassName());
        menu.performItemClick(null, 2, 2);
        Dialog about = ShadowDialog.getLatestDialog();
        // The about text is the app_version string formatted with the app's version name.
        assertEquals(navi.getString(R.string.app_version, DeviceInfo.getVersionName()),
                ((TextView) about.findViewById(R.id.tv_dialog_description)).getText());
    }

    @Test
    public void feedbackSendsNonEmptyTextAndRefusesEmptyText() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // Outside a Chinese locale the group button stays hidden.
        assertEquals(View.GONE, feedback.findViewById(R.id.btn_addqq).getVisibility());
        click(feedback.findViewById(R.id.btn_feedback));
        // Sending empty text only shows a toast and keeps the screen open.
        assertEquals(feedback.getString(R.string.content_is_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.edit_feedback)).setText("More shades please");
        click(feedback.findViewById(R.id.btn_feedback));
        // Sending text records it as the conversation's first reply, marks it sent, thanks the
        // user and closes the screen.
        assertEquals("More shades please", feedback.conversation.getReplyList().get(0).content);
        assertTrue(feedback.conversation.getReplyList().get(0).sent);
        assertEquals(feedback.getString(R.string.thank_feedback), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    @Config(qualifiers = "zh")
    public void qqGroupButtonShowsInChineseAndOpensTheGroup() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View qq = feedback.findViewById(R.id.btn_addqq);
        assertEquals(View.VISIBLE, qq.getVisibility());
        click(qq);
        // Under the "zh" qualifier the button is shown, and clicking it opens a Uri with this
        // scheme and path.
        assertTrue(shadowOf(feedback).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?"));
    }

    @Test
    public void webPageLoadsWithTheSpinnerToastsErrorsAndBackWalksHistory() {
        // A loopback address, so nothing leaves the machine; only the shadow records what is
        // loaded.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/a").putExtra("title", "Shop");
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("Shop", ((TextView) web.findViewById(R.id.tv_top_title)).getText());
        WebView view = (WebView) web.findViewById(R.id.comment_web);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("http://127.0.0.1/a", shadow.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        shadow.getWebViewClient().onPageStarted(view, "http://127.0.0.1/a", null);
        SmoothProgressBar spinner = (SmoothProgressBar) web.findViewById(R.id.spbar_googlenow);
        // "running" is a private field of the progress bar, read by reflection, because it is not
        // shown on screen in a visible way.
        assertTrue(spinner.isShown() && (Boolean) ReflectionHelpers.getField(spinner, "running"));
        // An error code of -2 stops the bar and shows the page-load failure toast.
        shadow.getWebViewClient().onReceivedError(view, -2, "unreachable", "http://127.0.0.1/a");
        assertFalse((Boolean) ReflectionHelpers.getField(spinner, "running"));
        assertEquals(web.getString(R.string.err_page_load_failed), ShadowToast.getTextOfLatestToast());

        // Returning true means the link is loaded by this activity's own WebView, as the next
        // assertion confirms.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/b"));
        assertEquals("http://127.0.0.1/b", shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory("http://127.0.0.1/a");
        shadow.pushEntryToHistory("http://127.0.0.1/b");
        // With two history entries, the first back calls goBack once and keeps the page open.
        back(web);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // The second back finishes the activity instead of going back again.
        back(web);
        assertTrue(web.isFinishing());
    }
}
