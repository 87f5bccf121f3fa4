/*
 * Tests SaveAndShareActivity under Robolectric's native graphics mode, so PNG files written by the
 * test decode into real bitmaps. setUp writes two small solid-colour PNGs into the makeup
 * directory, the saved image and its watermarked copy under Share/, and shareIntent builds the
 * intent the screen reads from them plus an encoded profile. open() builds the screen and holds
 * back until its preview has a drawable; the grid helpers read the share channels through the
 * adapter, and tap clicks one and returns what it started, or null when nothing was. pause()
 * advances the looper so the click guard lets the next button through. The tests cover the
 * editor-to-share path, the brand checkbox, locale-specific channel lists and login results.
 */
package com.calrotec.makeup.activity;

import static com.calrotec.makeup.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrotec.makeup.AppTestSupport;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.ThrottleGate;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.share.SendMsgActivity;
import com.calrotec.makeup.share.ShareTarget;
import com.calrotec.makeup.utils.BrandProfileCodec;
import com.calrotec.makeup.utils.CacheFileNames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/** The save-and-share screen as the editor opens it after a save, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareScreenTest {
    /**
     * Robolectric's application context, used for files, the package manager and expected strings.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * First brand profile from R.array.brand_profiles, reloaded before each test.
     */
    private MakeupBrandProfile profile;
    /**
     * File URI of the saved image written in setUp; the screen's intent data.
     */
    private Uri saved;
    /**
     * File URI of the watermarked copy under Share/; passed as EXTRA_URI_WATERMARK.
     */
    private Uri watermark;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        // The click guard keeps its last time across tests, while each test's clock starts anew.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "lastAccepted", -1L);
        // Only the first profile is used by every test in this class.
        profile = (MakeupBrandProfile) MakeupBrandProfile.loadProfiles(app, R.array.brand_profiles).get(0);
        // The two images get different colours, so their files differ and a mix-up between them
        // cannot pass by equal content.
        saved = image(StoragePaths.getMakeupDir() + "RealMakeup_1.png", 0xFFC83C5A);
        watermark = image(StoragePaths.getMakeupDir() + "Share/RealMakeup_1.png", 0xFFC83C5B);
    }

    private static Uri image(String path, int color) throws Exception {
        // Writes a 64x48 PNG filled with one colour; mkdirs creates the Share/ subdirectory when
        // it is absent, and the quality 100 argument has no effect for lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // A file URI, the same form the screen receives as data and puts into share intents.
        return Uri.fromFile(file);
    }

    /** The intent the editor's showResult starts the share screen with (for the rules). */
    private Intent shareIntent(Uri watermarkUri) {
        // A null watermarkUri gives an intent without a watermarked copy, the case the brand-box
        // test checks.
        return new Intent(app, SaveAndShareActivity.class).setData(saved)
                .putExtra(SaveAndShareActivity.EXTRA_URI_WATERMARK, watermarkUri)
                .putExtra("brand_profile", BrandProfileCodec.encode(profile));
    }


    private static SaveAndShareActivity open(Intent intent) {
        // setup() runs create, start and resume, so the screen has built its views and started
        // loading its images.
        SaveAndShareActivity screen = Robolectric.buildActivity(SaveAndShareActivity.class, intent).setup().get();
        // waitFor polls until the preview ImageView has a drawable; assertions on the picture or
        // thumbnail would race the load otherwise.
        waitFor(() -> ((ImageView) screen.findViewById(R.id.iv_share_pic)).getDrawable() != null);
        return screen;
    }

    private static int createdFrom(Activity screen, int imageViewId) {
        // Returns the resource id the view's drawable was created from, which tells a bundled
        // image apart from one loaded from a file.
        return shadowOf(((ImageView) screen.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    private static int[] channels(SaveAndShareActivity screen) {
        GridView grid = screen.findViewById(R.id.gridview_share_items);
        // One entry per adapter item, in grid order, holding each ShareTarget's type code.
        int[] types = new int[grid.getAdapter().getCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = ((ShareTarget) grid.getAdapter().getItem(i)).type;
        }
        return types;
    }

    /** The icon each grid cell shows. */
    private static int[] icons(SaveAndShareActivity screen) {
        GridView grid = screen.findViewById(R.id.gridview_share_items);
        int[] icons = new int[grid.getAdapter().getCount()];
        for (int i = 0; i < icons.length; i++) {
            // getView with a null convertView is cast straight to ImageView, so each cell's root
            // view is expected to be the icon itself.
            icons[i] = shadowOf(((ImageView) grid.getAdapter().getView(i, null, grid)).getDrawable()).getCreatedFromResId();
        }
        return icons;
    }

    /** Taps the channel of the given type in the share grid and returns what it started. */
    private static Intent tap(SaveAndShareActivity screen, int type) {
        GridView grid = screen.findViewById(R.id.gridview_share_items);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ShareTarget) grid.getAdapter().getItem(i)).type == type) {
                // Clicks through the grid's item listener with the cell's view, passing i as both
                // position and id.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                // Null when the click started nothing, as on the paths that only show a toast.
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        // Fails the test when the locale's list lacks the asked type, rather than returning null,
        // which means nothing was started.
        throw new AssertionError("channel " + type + " not listed");
    }

    /** Lets the click guard accept the next tap. */
    private static void pause() {
        // One second of looper time is enough for ThrottleGate to accept the next button click in
        // these tests.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void editorResultOpensTheShareScreenWhichSharesAndLeadsOn() throws Exception {
        // The editor, opened as the home opens it; after its save, showResult starts the share screen.
        Uri photo = image(Environment.getExternalStorageDirectory() + "/photo.png", 0xFFC89682);
        // Sets the lipstick layer from the profile before the editor opens; the material icon
        // check below reads this layer's material back.
        MakeupLayerManager.applyProfile(app, LayerType.LIPSTICK, profile);
        MakeupBeautifyActivity editor = Robolectric.buildActivity(MakeupBeautifyActivity.class,
                new Intent(app, MakeupBeautifyActivity.class).setData(photo)
                        .putExtra("brand_profile", BrandProfileCodec.encode(profile.copy()))).setup().get();
        // Wait until the editor has decoded its photo before asking it to show a result.
        waitFor(() -> editor.originalBitmap != null);
        // showResult starts the share screen for a result; its recorded intent is opened unchanged
        // below and reused to deliver the result back.
        editor.showResult(saved, watermark);
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        SaveAndShareActivity screen = open(started.intent);

        // Thumbnail and blurred background from the editor's cache, brand label, logo and material icon.
        File thumb = new File(StoragePaths.getCacheDir() + CacheFileNames.getFileName("thumb_share"));
        // The thumbnail comes from the cache file named by CacheFileNames for "thumb_share", which
        // the editor wrote while opening.
        assertEquals(Uri.fromFile(thumb), screen.mThumbUri);
        // BitmapDrawable on both views means the images came from files, not from bundled
        // resources.
        assertTrue(((ImageView) screen.findViewById(R.id.iv_share_pic)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) screen.findViewById(R.id.iv_background)).getDrawable() instanceof BitmapDrawable);
        assertEquals(profile.label, ((TextView) screen.findViewById(R.id.tv_brand_name)).getText().toString());
        assertEquals(app.getString(R.string.tip_share_text, profile.label),
                ((TextView) screen.findViewById(R.id.tv_share_text)).getText().toString());
        // The logo view shows the profile's overlayResId drawable.
        assertEquals(profile.overlayResId, createdFrom(screen, R.id.iv_brand_logo));
        assertEquals(MakeupLayerManager.getMaterial(LayerType.LIPSTICK).resourceIds[0], createdFrom(screen, R.id.iv_material_icon));

        // Mail sends the watermarked copy (the brand box starts checked) with the brand's name;
        // WhatsApp goes to its app.
        Intent mail = tap(screen, 12);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("application/octet-stream", mail.getType());
        assertEquals(watermark, mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(profile.getDisplayName(), mail.getStringExtra(Intent.EXTRA_TEXT));
        // Type 11 targets the WhatsApp package.
        assertEquals("com.whatsapp", tap(screen, 11).getPackage());

        // Top bar: right goes home to MakeupMainActivity above the rest.
        screen.findViewById(R.id.tv_top_right).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MakeupMainActivity.class.getName(), home.getComponent().getClassName());
        // The flags equal exactly FLAG_ACTIVITY_CLEAR_TOP, with no other bits set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        // Going home does not finish the share screen.
        assertTrue(!screen.isFinishing());

        // "Edit next" returns RESULT_OK with exit and edit_next, which closes the editor too.
        pause();
        screen.findViewById(R.id.btn_edit_next).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("exit", false) && result.getBooleanExtra("edit_next", false));
        // Delivered back through the editor's onActivityResult; the exit extra makes the editor
        // finish as well.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertTrue(editor.isFinishing());

        // Top bar left finishes.
        SaveAndShareActivity other = open(started.intent);
        pause();
        other.findViewById(R.id.tv_top_left).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void brandBoxShowsTheMarkerAndPicksTheSharedImage() {
        // The brand box starts checked with the marker shown and the watermarked copy shared.
        SaveAndShareActivity screen = open(shareIntent(watermark));
        CheckBox brand = screen.findViewById(R.id.chk_show_brand);
        View marker = screen.findViewById(R.id.marker_layout);
        assertTrue(brand.isChecked());
        assertEquals(View.VISIBLE, marker.getVisibility());
        // Type 13 is the "more" channel, whose stream shows which image is shared.
        assertEquals(watermark, tap(screen, 13).getParcelableExtra(Intent.EXTRA_STREAM));

        // setChecked fires the box's listener, which hides the marker and switches the shared
        // image to the saved one.
        brand.setChecked(false);
        assertEquals(View.GONE, marker.getVisibility());
        assertEquals(saved, tap(screen, 13).getParcelableExtra(Intent.EXTRA_STREAM));

        brand.setChecked(true);
        assertEquals(View.VISIBLE, marker.getVisibility());
        assertEquals(watermark, tap(screen, 13).getParcelableExtra(Intent.EXTRA_STREAM));

        // Without a watermarked copy the saved image is shared even with the box checked.
        SaveAndShareActivity plain = open(shareIntent(null));
        assertTrue(((CheckBox) plain.findViewById(R.id.chk_show_brand)).isChecked());
        assertEquals(saved, tap(plain, 13).getParcelableExtra(Intent.EXTRA_STREAM));
        // No thumbnail in the cache: the bundled image is shown.
        assertEquals(R.drawable.share_result_image, createdFrom(plain, R.id.iv_share_pic));
        assertNull(plain.mThumbUri);
    }

    /** An app on the device, as the share screen and WeChat's SDK find it. */
    private void install(String pkg, int versionCode) {
        // Only package name and version code are set, enough for the package manager to report the
        // app as installed with that code.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        // Makes the package visible to package-manager lookups made by the screen.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void globalLocaleListsItsChannelsAndSendsTheirIntents() {
        SaveAndShareActivity screen = open(shareIntent(watermark));
        // In the default locale the grid lists channels 10, 11, 12 and 13 in that order.
        assertArrayEquals(new int[] { 10, 11, 12, 13 }, channels(screen));
        assertArrayEquals(new int[] { R.drawable.ic_share_instagram, R.drawable.ic_share_whatsapp, R.drawable.ic_share_mail,
                R.drawable.ic_share_more }, icons(screen));
        // Instagram is installed before its tap; the WhatsApp tap below needs no install because
        // Robolectric does not check that an activity resolves until checkActivities(true) is set.
        install("com.instagram.android", 1);
        Intent instagram = tap(screen, 10);
        assertEquals(Intent.ACTION_SEND, instagram.getAction());
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals("image/*", instagram.getType());
        assertEquals(watermark, instagram.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent whatsApp = tap(screen, 11);
        assertEquals("image/*", whatsApp.getType());
        assertEquals(watermark, whatsApp.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent more = tap(screen, 13);
        assertEquals(Intent.ACTION_SEND, more.getAction());
        // The "more" channel sends as image/jpg and carries FLAG_ACTIVITY_NEW_TASK; the mask
        // checks that bit alone among the intent's flags.
        assertEquals("image/jpg", more.getType());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, more.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // No app takes the intent: a toast names the app.
        shadowOf((android.app.Application) app).checkActivities(true);
        assertNull(tap(screen, 11));
        assertEquals(app.getString(R.string.application_not_install, "whatsapp"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLocaleListsChinaChannelsAndStartsThem() {
        SaveAndShareActivity screen = open(shareIntent(watermark));
        // The zh-CN list has six channels, with 2 to 5 ahead of mail and more.
        assertArrayEquals(new int[] { 2, 3, 4, 5, 12, 13 }, channels(screen));
        assertArrayEquals(new int[] { R.drawable.ic_share_wechat, R.drawable.ic_share_timeline, R.drawable.ic_share_qq,
                R.drawable.ic_share_qzone, R.drawable.ic_share_mail, R.drawable.ic_share_more }, icons(screen));
        // This version code is accepted for image sharing, as the two taps below show.
        install("com.tencent.mm", 0x21020001);
        // WeChat (through WeChatShare) and QQ (through its provider) are given the image.
        Intent wechat = tap(screen, 3);
        assertEquals("com.tencent.mm", wechat.getPackage());
        // The WeChat intent carries the watermark's file path, not its URI, under imagePath.
        assertEquals(watermark.getPath(), wechat.getStringExtra("imagePath"));
        assertEquals(1, wechat.getIntExtra("scene", -1));   // Moments
        Intent qq = tap(screen, 4);
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals(watermark, qq.getParcelableExtra(Intent.EXTRA_STREAM));

        // A WeChat too old for images, or none, gives its toast and nothing is sent.
        install("com.tencent.mm", 0x21010000);
        assertNull(tap(screen, 2));
        assertEquals(app.getString(R.string.wechat_api_support_level_low), ShadowToast.getTextOfLatestToast());
        // With the package removed, the same tap gives the not-installed toast and again starts
        // nothing.
        shadowOf(app.getPackageManager()).removePackage("com.tencent.mm");
        assertNull(tap(screen, 2));
        assertEquals(app.getString(R.string.share_wechat_not_install), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginResultsToastOrOpenTheComposer() {
        SaveAndShareActivity screen = open(shareIntent(watermark));
        // Pairs of login result code and expected toast: 1 and 2 have their own messages, while -1
        // and 7 both fall to share_fail.
        int[][] toasts = { { 1, R.string.share_other_error_toast }, { 2, R.string.share_network_error_toast },
                { -1, R.string.share_fail }, { 7, R.string.share_fail } };
        for (int[] row : toasts) {
            screen.onLoginFinish(row[0]);
            // Idle before reading the toast so anything the login callback posted to the main
            // looper has run.
            ShadowLooper.idleMainLooper();
            assertEquals(app.getString(row[1]), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
        // mCategoryId is set directly; a 0 result then shows the success toast and starts
        // SendMsgActivity with this id, the display name and the saved image, not the watermarked
        // one.
        screen.mCategoryId = 5;
        screen.onLoginFinish(0);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.share_success_toast), ShadowToast.getTextOfLatestToast());
        Intent composer = shadowOf(screen).getNextStartedActivity();
        assertEquals(SendMsgActivity.class.getName(), composer.getComponent().getClassName());
        assertEquals(5, composer.getIntExtra("categoryId", 0));
        assertEquals(profile.getDisplayName(), composer.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(saved, composer.getData());
    }
}
