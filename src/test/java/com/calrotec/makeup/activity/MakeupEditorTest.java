package com.calrotec.makeup.activity;

import static com.calrotec.makeup.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrotec.makeup.AppTestSupport;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.ThrottleGate;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupBrandProfile;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.data.MakeupMaterial;
import com.calrotec.makeup.utils.BrandProfileCodec;
import com.calrotec.makeup.utils.CacheFileNames;
import com.calrotec.makeup.utils.FaceDataTest;
import com.calrotec.makeup.utils.FaceDatabase;
import com.calrotec.makeup.utils.FacePointUtils;
import com.calrotec.makeup.view.MagnifyingView;
import com.calrotec.makeup.view.TwoWaysRangeSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Random;

/** The makeup editor's tools, as the home screen starts it with a photo and a brand, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeupEditorTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MakeupBrandProfile profile;

    @Before
    public void setUp() {
        AppTestSupport.setUpApp();
        // Statics kept from an earlier test's application.
        ReflectionHelpers.setStaticField(FaceDatabase.class, "instance", null);
        // The click gate's time too, so the first click in a test is accepted.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "lastAccepted", -1L);
        // The first entry of R.array.brand_profiles is the brand every test opens with.
        profile = (MakeupBrandProfile) MakeupBrandProfile.loadProfiles(app, R.array.brand_profiles).get(0);
    }

    /** A noisy skin-coloured photo on external storage. */
    private static File photo(String name, int w, int h, int seed) throws Exception {
        // A fixed seed gives the same photo on every run.
        Random random = new Random(seed);
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            // n is -20..20 and shifts all three channels alike: red 180..220, green 130..170, blue
            // 110..150.
            int n = random.nextInt(41) - 20;
            px[i] = 0xFF000000 | (200 + n) << 16 | (150 + n) << 8 | (130 + n);
        }
        File file = new File(Environment.getExternalStorageDirectory(), name);
        AppTestSupport.writePng(Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888), file);
        return file;
    }

    /** Face data for a photo, stored as detection stores it (FaceDataTest's mouth, 20..60 of 100). */
    private static void storeFace(Context context, File photo) {
        // Keyed by the photo's path. Points are given in a 100 x 100 frame and scale with the
        // photo: on 200 x 200 they double, so (20, 50) becomes (40, 100).
        FaceDatabase.getInstance(context).saveFaceData(CacheFileNames.forImagePath(photo.getPath()),
                FacePointUtils.formatFacePoints(FaceDataTest.mouthPoints(), 100, 100), "[0.1, 0.2, 0.7, 0.9]", 1f);
    }

    /** What PosterFragment does for a picked photo: the intent, then the brand's lipstick layer. */
    private MakeupBeautifyActivity open(File photo) {
        Intent intent = new Intent(app, MakeupBeautifyActivity.class).setData(Uri.fromFile(photo))
                .putExtra("from_camera", false).putExtra("from_front_camera", false)
                .putExtra("brand_profile", BrandProfileCodec.encode(profile.copy()));
        // Set before the build, so the editor's first pass already uses the brand's lipstick and
        // its scale.
        MakeupLayerManager.applyProfile(app, LayerType.LIPSTICK, profile);
        MakeupLayerManager.setScale(LayerType.LIPSTICK, profile.scaleX, profile.scaleY);
        return Robolectric.buildActivity(MakeupBeautifyActivity.class, intent).setup().get();
    }

    /** Opens the editor on a photo with a stored face and waits for the automatic makeup. */
    private MakeupBeautifyActivity openWithFace() throws Exception {
        File file = photo("face.png", 200, 200, 1);
        storeFace(app, file);
        final MakeupBeautifyActivity editor = open(file);
        // Only once the automatic makeup has finished is there a result and no progress dialog.
        waitFor(() -> editor.correctedBitmap != null && !progressShowing());
        return editor;
    }


    private static boolean progressShowing() {
        // Any dialog counts, not only the progress one; null means none has been shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    private static void touch(View v, int action, float x, float y) {
        // The event is recycled right after dispatch; nothing here keeps it.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The top bar's right side, past its click guard. */
    private static void save(MakeupBeautifyActivity editor) {
        // The top bar goes through ThrottleGate; resetting its time keeps a second save in one
        // test from being dropped.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "lastAccepted", -1L);
        editor.findViewById(R.id.tv_top_right).performClick();
    }

    private static Bitmap shown(MakeupBeautifyActivity editor) {
        return ((BitmapDrawable) editor.photoView.getDrawable()).getBitmap();
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    // The photo loads over its blurred background, the stored face is found and the
    // automatic makeup (skin smoothing, lipstick layer) is shown.
    @Test
    public void openingLoadsThePhotoFindsTheStoredFaceAndShowsTheMakeup() throws Exception {
        MakeupBeautifyActivity editor = openWithFace();
        // The width is the loaded photo's, 200.
        assertEquals(200, editor.width);
        assertNotNull(editor.backgroundImage.getDrawable());
        // The ad has loaded: the bottom panel is sized and shown.
        View ad = editor.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.beautify_bottom_bar_height), ad.getLayoutParams().height);
        // The tool panel is as tall as its rows, at the bottom: the cheek at the middle left of the
        // photo is drawn undimmed (skin green is 150 +- 20; under the panel's dark background about 70).
        Bitmap drawn = AppTestSupport.drawScreen(editor);
        int[] panel = new int[2];
        View panelView = editor.findViewById(R.id.rlyt_bottombar);
        panelView.getLocationInWindow(panel);
        // The panel's bottom is the screen's bottom.
        assertEquals(drawn.getHeight(), panel[1] + panelView.getHeight());
        int[] photo = new int[2];
        editor.photoView.getLocationInWindow(photo);
        assertTrue(Color.green(drawn.getPixel(photo[0] + 2, photo[1] + editor.photoView.getHeight() / 2)) > 110);
        // The stored points, in pixels of this photo: the left mouth corner is at (40, 100).
        assertEquals(40, editor.faceEngine.getLandmarks()[2 * 76]);
        assertEquals(100, editor.faceEngine.getLandmarks()[2 * 76 + 1]);
        assertSame(editor.correctedBitmap, shown(editor));
        int[] before = new int[200 * 200];
        int[] after = new int[200 * 200];
        editor.originalBitmap.getPixels(before, 0, 200, 0, 0, 200, 200);
        editor.correctedBitmap.getPixels(after, 0, 200, 0, 0, 200, 200);
        // Smoothing and lipstick changed the pixels, and editor.pixels holds exactly the shown
        // result.
        assertFalse(java.util.Arrays.equals(before, after));
        assertArrayEquals(editor.pixels, after);

        // When the result can't be copied (as after running out of memory) the failure is told.
        editor.correctedBitmap = null;
        editor.originalBitmap.recycle();
        editor.refreshFaceTask();
        // The retry shows progress first, then closes it with the failure toast.
        assertTrue(progressShowing());
        waitFor(() -> !progressShowing());
        assertEquals(app.getString(R.string.err_process_failed), latestToast());
    }

    // Without stored face data: detection runs and finds no face (its cascade is hidden).
    @Test
    public void aPhotoWithoutAFaceIsToldSoAndKeepsItsTools() throws Exception {
        final MakeupBeautifyActivity editor = open(photo("plain.png", 120, 160, 2));
        // Detection finishes after setup; the test waits for its toast.
        waitFor(() -> app.getString(R.string.err_noface_changephoto).equals(latestToast()));
        // The original stays shown and no landmarks are kept.
        assertSame(editor.originalBitmap, shown(editor));
        assertTrue(editor.faceEngine.isLandmarksEmpty());
        assertFalse(progressShowing());
        // No lip points to adjust and no lipstick strength to change.
        editor.findViewById(R.id.tv_correct).performClick();
        assertEquals(app.getString(R.string.err_lip_cannot_correct), latestToast());
        editor.refreshMakeupPreview();
        assertEquals(app.getString(R.string.err_noface_cannot_changealpha), latestToast());
        // Compare with no result keeps the photo.
        View compare = editor.findViewById(R.id.iv_compare);
        touch(compare, MotionEvent.ACTION_DOWN, 5, 5);
        touch(compare, MotionEvent.ACTION_UP, 5, 5);
        assertSame(editor.originalBitmap, shown(editor));
    }

    // A shade from the brand's strip becomes the lipstick and the makeup runs again.
    @Test
    public void pickingAShadeSetsTheLipstickAndRerunsTheMakeup() throws Exception {
        MakeupBeautifyActivity editor = openWithFace();
        ViewGroup strip = editor.findViewById(R.id.llyt_material_list);
        // Three shades, the first selected when the editor opens.
        assertEquals(3, strip.getChildCount());
        assertTrue(strip.getChildAt(0).isSelected());
        strip.getChildAt(2).performClick();
        MakeupMaterial picked = MakeupLayerManager.getMaterial(LayerType.LIPSTICK);
        // The third shade becomes the lipstick layer, the selection moves to it, and the makeup
        // reruns under progress.
        assertEquals("loreal_0_2", picked.id);
        assertTrue(strip.getChildAt(2).isSelected());
        assertFalse(strip.getChildAt(0).isSelected());
        assertTrue(progressShowing());
        waitFor(() -> !progressShowing());
        assertSame(editor.correctedBitmap, shown(editor));
    }

    // The strength bar and the opacity rule: the bar's value + 20 is the strength, kept in 0..100, and the
    // lipstick is repainted in alpha mode.
    @Test
    public void theStrengthBarSetsTheOpacityWithinItsRange() throws Exception {
        MakeupBeautifyActivity editor = openWithFace();
        TwoWaysRangeSeekBar bar = editor.findViewById(R.id.seekbar_alpha);
        // Opens at 52, a strength of 72.
        assertEquals(52, bar.getSelectedValue());
        // x = -40 lies left of the bar; the value stops at its left end, -20, and -20 + 20 = 0.
        touch(bar, MotionEvent.ACTION_DOWN, -40, 10);
        touch(bar, MotionEvent.ACTION_UP, -40, 10);
        assertEquals(-20, bar.getSelectedValue());
        assertEquals(0, MakeupLayerManager.getOpacity(LayerType.LIPSTICK));
        assertTrue(progressShowing());
        waitFor(() -> !progressShowing());
        // Past the right end the strength reads 100.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() + 40, 10);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() + 40, 10);
        assertEquals(100, MakeupLayerManager.getOpacity(LayerType.LIPSTICK));
        waitFor(() -> !progressShowing());

        // A bar with a wider left way: -50 + 20 is held at 0.
        TwoWaysRangeSeekBar wide = new TwoWaysRangeSeekBar(editor, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.leftWayMax, "50").addAttribute(R.attr.rightWayMax, "50").build());
        wide.setOnSelectedValueChangeListener(new LipstickSeekBarListener(editor));
        // Never attached to a window, so it is laid out by hand: 200 wide, and x = 0 is its left
        // end.
        wide.layout(0, 0, 200, 40);
        touch(wide, MotionEvent.ACTION_DOWN, 0, 20);
        touch(wide, MotionEvent.ACTION_UP, 0, 20);
        assertEquals(-50, wide.getSelectedValue());
        assertEquals(0, MakeupLayerManager.getOpacity(LayerType.LIPSTICK));
        waitFor(() -> !progressShowing());
    }

    // Holding compare shows the original, releasing shows the result again.
    @Test
    public void holdingCompareShowsTheOriginal() throws Exception {
        MakeupBeautifyActivity editor = openWithFace();
        View compare = editor.findViewById(R.id.iv_compare);
        touch(compare, MotionEvent.ACTION_DOWN, 5, 5);
        assertSame(editor.originalBitmap, shown(editor));
        // A move while held keeps the original.
        touch(compare, MotionEvent.ACTION_MOVE, 6, 6);
        assertSame(editor.originalBitmap, shown(editor));
        touch(compare, MotionEvent.ACTION_UP, 6, 6);
        assertSame(editor.correctedBitmap, shown(editor));
    }

    // Lip-point correction and the hit test: the landmarks are shown zoomed in, a draggable point is moved with
    // the magnifier following, and releasing writes it back and repaints.
    @Test
    public void draggingALipPointCorrectsTheFace() throws Exception {
        MakeupBeautifyActivity editor = openWithFace();
        TextView correct = editor.findViewById(R.id.tv_correct);
        correct.performClick();
        assertTrue(editor.photoView.isLandmarkShown());
        assertEquals(app.getString(R.string.lip_correct_done), correct.getText().toString());
        // The photo view's draw matrix maps photo pixels to screen pixels, where the touches land.
        Object attacher = ReflectionHelpers.getField(editor.photoView, "mAttacher");
        Matrix matrix = ReflectionHelpers.callInstanceMethod(attacher, "getDrawMatrix");
        float[] corner = {40, 100, 64, 84, 140, 180};   // left corner (draggable), a lip contour point (not), skin
        matrix.mapPoints(corner);
        // Screen pixels per photo pixel: a drag of d screen pixels moves a point by d / scale.
        float scale = matrix.mapRadius(1f);
        MagnifyingView magnifier = editor.magnifyingView;

        // Neither a point outside the draggable set nor bare skin is taken.
        for (int i = 2; i < 6; i += 2) {
            touch(editor.photoView, MotionEvent.ACTION_DOWN, corner[i], corner[i + 1]);
            assertFalse(ReflectionHelpers.<Boolean>getField(magnifier, "mIsMagnifying"));
            touch(editor.photoView, MotionEvent.ACTION_UP, corner[i], corner[i + 1]);
        }
        // Nothing moved.
        assertEquals(40, editor.faceEngine.getLandmarks()[2 * 76]);

        // Pressed within its hit square, dragged 30 px right, released.
        touch(editor.photoView, MotionEvent.ACTION_DOWN, corner[0] + 20, corner[1] - 20);
        assertTrue(ReflectionHelpers.<Boolean>getField(magnifier, "mIsMagnifying"));
        touch(editor.photoView, MotionEvent.ACTION_MOVE, corner[0] + 50, corner[1] - 20);
        // The magnifier follows the finger: its position plus margin is the finger's x, 30 px
        // right of the corner.
        assertEquals(corner[0] + 30, ReflectionHelpers.<Float>getField(magnifier, "mPosX")
                + ReflectionHelpers.<Float>getField(magnifier, "mMargin"), 0.01f);
        touch(editor.photoView, MotionEvent.ACTION_UP, corner[0] + 50, corner[1] - 20);
        assertFalse(ReflectionHelpers.<Boolean>getField(magnifier, "mIsMagnifying"));
        // The point moves by the finger's travel, not to the finger: 30 screen px at scale 2 is 15
        // photo px, giving 55, and y stays 100 though the press was 20 px above.
        assertEquals(Math.round(40 + 30 / scale), editor.faceEngine.getLandmarks()[2 * 76], 1);
        assertEquals(100, editor.faceEngine.getLandmarks()[2 * 76 + 1], 1);
        // Releasing repaints under progress.
        assertTrue(progressShowing());
        waitFor(() -> !progressShowing());

        // A second click ends correction and restores the label.
        correct.performClick();
        assertFalse(editor.photoView.isLandmarkShown());
        assertEquals(app.getString(R.string.lip_correct), correct.getText().toString());
    }

    // Album and camera bring a new photo into the editor; recommend shares the app;
    // purchase opens the brand's page.
    @Test
    public void arcMenuItemsPickPhotosShareAndOpenTheShop() throws Exception {
        final MakeupBeautifyActivity editor = openWithFace();
        ShadowActivity shadow = shadowOf(editor);
        editor.findViewById(R.id.album).performClick();
        ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
        // The album is asked for with 292, the camera with 291.
        assertEquals(292, album.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, album.intent.getAction());
        File next = photo("next.png", 120, 160, 3);
        shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(next)));
        // Waits until the new 120 x 160 photo is loaded; the old result is dropped.
        waitFor(() -> editor.width == 120 && editor.originalBitmap.getHeight() == 160);
        assertEquals(next.getPath(), editor.imagePath);
        assertNull(editor.correctedBitmap);

        editor.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(291, camera.requestCode);
        assertEquals(MakeupCameraActivity.class.getName(), camera.intent.getComponent().getClassName());

        editor.findViewById(R.id.recommend).performClick();
        // The share text goes out through a chooser.
        Intent send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(app.getString(R.string.share_realmakeup), send.getStringExtra(Intent.EXTRA_TEXT));

        editor.findViewById(R.id.purchase).performClick();
        Intent shop = shadow.getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), shop.getComponent().getClassName());
        // The brand's shop URL, with its display name as the title.
        assertEquals(app.getString(R.string.brand_recommend_url_loreal), shop.getStringExtra("url"));
        assertEquals(profile.getDisplayName(), shop.getStringExtra("title"));
    }

    // The result is saved as a PNG with its media row, the share thumbnail and the marked
    // copy are made, and the share screen is opened with the saved photo; its "edit next" closes
    // the editor.
    @Test
    public void savingOpensTheShareScreen() throws Exception {
        final MakeupBeautifyActivity editor = openWithFace();
        ShadowActivity shadow = shadowOf(editor);
        save(editor);
        // The save finishes after the click; the share screen's start marks its end.
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        assertEquals(app.getString(R.string.save_successed), latestToast());
        assertFalse(progressShowing());
        ShadowActivity.IntentForResult share = shadow.getNextStartedActivityForResult();
        Intent intent = share.intent;
        assertEquals(SaveAndShareActivity.class.getName(), intent.getComponent().getClassName());
        File saved = new File(intent.getData().getPath());
        // A PNG under the makeup directory, at the photo's full width.
        assertTrue(saved.getName().endsWith(".png") && saved.getPath().startsWith(StoragePaths.getMakeupDir()));
        assertEquals(200, android.graphics.BitmapFactory.decodeFile(saved.getPath()).getWidth());
        // Its media row is asked for (API 35 refuses the row's file path; the code then asks for a scan).
        assertEquals(saved.getPath(), shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.Images.Media.DATA));
        assertTrue(shadowOf((android.app.Application) app).getBroadcastIntents().stream().anyMatch(
                b -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction()) && intent.getData().equals(b.getData())));
        // The marked copy is written and not empty.
        Uri marked = intent.getParcelableExtra(SaveAndShareActivity.EXTRA_URI_WATERMARK);
        assertTrue(new File(marked.getPath()).length() > 0);
        // The share screen gets the lipstick's first resource id and the brand profile.
        assertEquals(MakeupLayerManager.getMaterial(LayerType.LIPSTICK).resourceIds[0],
                intent.getIntExtra(SaveAndShareActivity.EXTRA_BRAND_MATERIAL_RESID, 0));
        assertEquals(profile.title, BrandProfileCodec.decode(MakeupBrandProfile.CREATOR,
                intent.getByteArrayExtra("brand_profile")).title);
        // Both share thumbnails are left in the cache directory.
        assertTrue(new File(StoragePaths.getCacheDir() + CacheFileNames.getFileName("thumb_share")).exists());
        assertTrue(new File(StoragePaths.getCacheDir() + CacheFileNames.getFileName("thumb_share_blurbkg")).exists());

        // exit together with edit_next closes the editor.
        shadow.receiveResult(share.intent, Activity.RESULT_OK, new Intent().putExtra("exit", true).putExtra("edit_next", true));
        assertTrue(editor.isFinishing());
    }

    // Save failures: a full card gives the failure toast and no share screen; with no photo
    // loaded there is nothing to save.
    @Test
    public void saveFailuresAreTold() throws Exception {
        final MakeupBeautifyActivity editor = openWithFace();
        // Only 10 of 100 blocks free: the save fails with its toast and no share screen starts.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        save(editor);
        waitFor(() -> app.getString(R.string.save_failed).equals(latestToast()));
        assertFalse(progressShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // A path with no file: loading fails and no photo is kept.
        final MakeupBeautifyActivity broken = open(new File(Environment.getExternalStorageDirectory(), "missing.png"));
        waitFor(() -> app.getString(R.string.err_file_load_failed).equals(latestToast()));
        assertNull(broken.originalBitmap);
        save(broken);
        // Told at once, with no wait.
        assertEquals(app.getString(R.string.err_save_nophoto), latestToast());
    }
}
