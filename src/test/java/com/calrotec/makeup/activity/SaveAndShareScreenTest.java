package com.calrotec.makeup.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrotec.lib.LibInitializer;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.ThrottleGate;
import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupBrandProfile;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

/** The save-and-share screen as the editor opens it after a save (job 9), and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareScreenTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Uri saved = Uri.fromFile(new File("/sdcard/RealMakeup/RealMakeup_1.png"));
    private final Uri watermark = Uri.fromFile(new File("/sdcard/RealMakeup/Share/RealMakeup_1.png"));
    private MakeupBrandProfile profile;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        LibInitializer.init(app);
        ToastUtil.init(app);
        profile = (MakeupBrandProfile) MakeupBrandProfile.loadProfiles(app, R.array.brand_profiles).get(0);
        // The click guard keeps its last time across tests, while each test's clock starts anew.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "lastAccepted", -1L);
    }

    /** Lets the click guard accept the next tap. */
    static void pause() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The intent the editor's showResult starts the share screen with. */
    private Intent fromEditor(Uri watermarkUri) {
        return new Intent(app, SaveAndShareActivity.class).setData(saved)
                .putExtra(SaveAndShareActivity.EXTRA_URI_WATERMARK, watermarkUri)
                .putExtra(SaveAndShareActivity.EXTRA_BRAND_MATERIAL_RESID, profile.thumbResId)
                .putExtra("brand_profile", BrandProfileCodec.encode(profile));
    }

    private SaveAndShareActivity open(Intent intent) {
        SaveAndShareActivity screen = Robolectric.buildActivity(SaveAndShareActivity.class, intent).setup().get();
        waitForThumb(screen);
        return screen;
    }

    private static void waitForThumb(SaveAndShareActivity screen) {
        for (int i = 0; i < 400 && ((ImageView) screen.findViewById(R.id.iv_share_pic)).getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static int[] channels(SaveAndShareActivity screen) {
        GridView grid = screen.findViewById(R.id.gridview_share_items);
        int[] types = new int[grid.getAdapter().getCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = ((ShareTarget) grid.getAdapter().getItem(i)).type;
        }
        return types;
    }

    /** Taps the channel of the given type in the share grid and returns what it started. */
    private static Intent tap(SaveAndShareActivity screen, int type) {
        GridView grid = screen.findViewById(R.id.gridview_share_items);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((ShareTarget) grid.getAdapter().getItem(i)).type == type) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return shadowOf(screen).getNextStartedActivity();
            }
        }
        throw new AssertionError("channel " + type + " not listed");
    }

    private static void writeCacheImage(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(StoragePaths.getCacheDir() + CacheFileNames.getFileName(name));
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    @Test
    public void shareScreenShowsTheResultSharesAndLeads() throws Exception {
        writeCacheImage("thumb_share", 0xFFC83C5A);
        writeCacheImage("thumb_share_blurbkg", 0xFF503C46);
        SaveAndShareActivity screen = open(fromEditor(watermark));

        // Thumbnail, blurred background, brand label, logo and material icon.
        ImageView thumb = screen.findViewById(R.id.iv_share_pic);
        assertEquals(Uri.fromFile(new File(StoragePaths.getCacheDir() + CacheFileNames.getFileName("thumb_share"))),
                screen.mThumbUri);
        assertNotNull(thumb.getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.iv_background)).getDrawable());
        assertEquals(profile.label, ((TextView) screen.findViewById(R.id.tv_brand_name)).getText().toString());
        assertEquals(app.getString(R.string.tip_share_text, profile.label),
                ((TextView) screen.findViewById(R.id.tv_share_text)).getText().toString());
        assertEquals(profile.overlayResId, shadowOf(((ImageView) screen.findViewById(R.id.iv_brand_logo)).getDrawable())
                .getCreatedFromResId());
        assertEquals(profile.thumbResId, shadowOf(((ImageView) screen.findViewById(R.id.iv_material_icon)).getDrawable())
                .getCreatedFromResId());

        // Mail sends the watermarked copy (the brand box starts checked) with the brand's name.
        Intent mail = tap(screen, 12);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("application/octet-stream", mail.getType());
        assertEquals(watermark, mail.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(profile.getDisplayName(), mail.getStringExtra(Intent.EXTRA_TEXT));
        // WhatsApp goes to its app.
        assertEquals("com.whatsapp", tap(screen, 11).getPackage());

        // Top bar: right goes home to MakeupMainActivity above the rest, left finishes.
        screen.findViewById(R.id.tv_top_right).performClick();
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MakeupMainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        pause();

        // "Edit next" returns to the editor with exit and edit_next.
        screen.findViewById(R.id.btn_edit_next).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("exit", false));
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("edit_next", false));

        SaveAndShareActivity other = open(fromEditor(watermark));
        pause();
        other.findViewById(R.id.tv_top_left).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void brandBoxShowsTheMarkerAndPicksTheSharedImage() {
        SaveAndShareActivity screen = open(fromEditor(watermark));
        CheckBox brand = screen.findViewById(R.id.chk_show_brand);
        View marker = screen.findViewById(R.id.marker_layout);
        assertTrue(brand.isChecked());
        assertEquals(View.VISIBLE, marker.getVisibility());
        assertEquals(watermark, tap(screen, 13).getParcelableExtra(Intent.EXTRA_STREAM));

        brand.setChecked(false);
        assertEquals(View.GONE, marker.getVisibility());
        assertEquals(saved, tap(screen, 13).getParcelableExtra(Intent.EXTRA_STREAM));

        brand.setChecked(true);
        assertEquals(View.VISIBLE, marker.getVisibility());
        assertEquals(watermark, tap(screen, 13).getParcelableExtra(Intent.EXTRA_STREAM));

        // Without a watermarked copy the saved image is shared even with the box checked.
        SaveAndShareActivity plain = open(fromEditor(null));
        assertTrue(((CheckBox) plain.findViewById(R.id.chk_show_brand)).isChecked());
        assertEquals(saved, tap(plain, 13).getParcelableExtra(Intent.EXTRA_STREAM));
        // No thumbnail in the cache: the bundled image is shown.
        assertEquals(R.drawable.share_result_image,
                shadowOf(((ImageView) plain.findViewById(R.id.iv_share_pic)).getDrawable()).getCreatedFromResId());
        assertNull(plain.mThumbUri);
    }

    @Test
    public void globalLocaleListsItsChannels() {
        assertArrayEquals(new int[] { 10, 11, 12, 13 }, channels(open(fromEditor(watermark))));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseLocaleListsChinaChannelsAndStartsThem() {
        SaveAndShareActivity screen = open(fromEditor(watermark));
        assertArrayEquals(new int[] { 2, 3, 4, 5, 12, 13 }, channels(screen));
        // WeChat (through WeChatShare) and QQ (through its provider) are started with the image.
        assertEquals("com.tencent.mm", tap(screen, 2).getPackage());
        Intent qq = tap(screen, 4);
        assertEquals("com.tencent.mobileqq", qq.getPackage());
        assertEquals(watermark, qq.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void loginResultsToastOrOpenTheComposer() {
        SaveAndShareActivity screen = open(fromEditor(watermark));
        int[][] toasts = { { 1, R.string.share_other_error_toast }, { 2, R.string.share_network_error_toast },
                { -1, R.string.share_fail }, { 7, R.string.share_fail } };
        for (int[] row : toasts) {
            screen.onLoginFinish(row[0]);
            ShadowLooper.idleMainLooper();
            assertEquals(app.getString(row[1]), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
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
