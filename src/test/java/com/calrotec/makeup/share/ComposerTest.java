/*
 * Drives SendMsgActivity and SearchAtActivity under Robolectric, starting the composer with an
 * intent that has the picture URI as data, a categoryId extra and optional text. Before each test,
 * setUp saves a picture and writes a Weibo token and its expiry into shared preferences, so
 * category 1 opens already logged in. The tests cover the post through the activity's
 * shareProvider, the weighted character counter, the emoticon list from FaceManager, the toasts
 * for each share status, ShareImageHolder's code for a picture that stops reading, and the @
 * search history kept as a JSON array in preferences. Background work is awaited with
 * AppTestSupport.waitFor.
 */
package com.calrotec.makeup.share;

import static com.calrotec.makeup.AppTestSupport.app;
import static com.calrotec.makeup.AppTestSupport.pause;
import static com.calrotec.makeup.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calrotec.makeup.AppTestSupport;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import com.calrotec.makeup.R;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The composer (SendMsgActivity) and the @ search, as the share screen starts them, and their rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ComposerTest {
    /**
     * URI of the 400 x 200 picture saved in setUp; every composer in these tests opens on it.
     */
    private Uri image;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        image = AppTestSupport.savedImage(400, 200);
        // A Weibo login as WeiboLoginListener stores it.
        app().getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit().putString("OAUTH_TOKEN", "2.00abc")
                .putLong("EXPIRED", System.currentTimeMillis() + 3600000L).commit();
    }

    /** As SaveAndShareActivity.gotoShare starts it. */
    private SendMsgActivity open(int categoryId, String text) {
        // categoryId chooses the channel; with 1 the title reads share_sina and the provider is a
        // WeiboShareProvider.
        Intent intent = new Intent(app(), SendMsgActivity.class).setData(image).putExtra("categoryId", categoryId);
        // EXTRA_TEXT is added only when text is given, so open(1, null) starts with an empty
        // draft.
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // setup runs create, start and resume, so the views and the counter are ready on return.
        return Robolectric.buildActivity(SendMsgActivity.class, intent).setup().get();
    }

    /**
     * Reads the draft as currently shown in the input field.
     */
    private static String text(SendMsgActivity a) {
        return a.contentInput.getText().toString();
    }

    @Test
    public void composesWithFaceAndAtThenPostsToWeiboAndCloses() throws Exception {
        // The user's picture: two colours, wider than tall.
        int[] px = new int[300 * 160];
        // Left half red and right half blue, so sampling x = 20 and x = 280 shows that the upload
        // copy keeps the picture's content and orientation.
        for (int i = 0; i < px.length; i++) {
            px[i] = i % 300 < 150 ? Color.RED : Color.BLUE;
        }
        AppTestSupport.writePng(Bitmap.createBitmap(px, 300, 160, Bitmap.Config.ARGB_8888), new File(image.getPath()));
        SendMsgActivity a = open(1, "Rouge");
        assertEquals(a.getString(R.string.share_sina), ((com.calrotec.makeup.view.TopBarLayout) a.findViewById(R.id.topMenu)).getTitleView().getText().toString());
        assertEquals("Rouge", text(a));
        // Five ASCII letters weigh 0.5 each, 2.5 in all, which rounds up to 3, so 140 - 3 = 137.
        assertEquals("137", a.countText.getText().toString());
        // The picture is prepared: a small preview and a white-backed copy to upload.
        waitFor(() -> a.previewImage.getDrawable() != null);
        // The white-backed copy for upload is written to a fixed temporary JPEG name.
        assertTrue(a.imageUri.getPath().endsWith("RealMakeup_Temp.jpg"));
        // The copy that goes to the provider is the user's picture.
        Bitmap sent = BitmapFactory.decodeFile(a.imageUri.getPath());
        // The upload copy keeps the full 300 x 160, while the preview bitmap below is at most 200
        // wide.
        assertEquals(300, sent.getWidth());
        assertEquals(160, sent.getHeight());
        // Thresholds instead of exact colours, as the copy is JPEG-compressed.
        assertTrue(Color.red(sent.getPixel(20, 80)) > 200 && Color.blue(sent.getPixel(20, 80)) < 60);
        assertTrue(Color.blue(sent.getPixel(280, 80)) > 200 && Color.red(sent.getPixel(280, 80)) < 60);
        assertTrue(a.imageLoader.getBitmap().getWidth() <= 200);

        // Checking the box shows the emoticon grid with all 104 faces.
        a.faceCheckBox.setChecked(true);
        assertEquals(View.VISIBLE, a.faceGrid.getVisibility());
        assertEquals(104, a.faceGrid.getAdapter().getCount());
        // With the caret at 0, the code of the face at position 1 is inserted before the existing
        // text.
        a.contentInput.setSelection(0);
        a.faceGrid.performItemClick(null, 1, 1);
        assertEquals("[熊猫]Rouge", text(a));

        pause();
        a.findViewById(R.id.at_btn).performClick();
        // The @ button starts SearchAtActivity for result with request code 4, and the returned at
        // extra ends up after the text followed by a space.
        ShadowActivity.IntentForResult at = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(SearchAtActivity.class.getName(), at.intent.getComponent().getClassName());
        assertEquals(4, at.requestCode);
        shadowOf(a).receiveResult(at.intent, Activity.RESULT_OK, new Intent().putExtra("at", "@test_user"));
        assertEquals("[熊猫]Rouge@test_user ", text(a));

        // A refused post (the login ran out meanwhile) is told and leaves the screen open to send again.
        WeiboShareProvider weibo = (WeiboShareProvider) a.shareProvider;
        // An expiry of 1 ms after the epoch makes the stored token expired: the post is refused
        // with detail 0 and the screen stays open.
        weibo.accessToken.setExpiresTime(1);
        a.rightOperation();
        // The progress dialog shows while the post runs and is dismissed when its result arrives.
        assertTrue(a.progressDialog.isShowing());
        waitFor(() -> !a.progressDialog.isShowing());
        assertEquals(a.getString(R.string.send_share_other_error) + " 0", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        // Renewing the expiry lets the same screen post again, and success finishes it.
        weibo.accessToken.setExpiresTime(System.currentTimeMillis() + 3600000L);
        a.rightOperation();
        assertTrue(a.progressDialog.isShowing());
        waitFor(a::isFinishing);
        assertFalse(a.progressDialog.isShowing());
        // The draft was cleared, so nothing goes back to the share screen.
        assertNull(shadowOf(a).getResultIntent());
    }

    @Test
    public void counterWeighsCjkOneAsciiHalfAndGuardsTheLimits() {
        SendMsgActivity a = open(1, null);
        // An empty draft shows the full 140, and sending it only toasts share_text_empty.
        assertEquals("140", a.countText.getText().toString());
        a.rightOperation();
        assertEquals(a.getString(R.string.share_text_empty), ShadowToast.getTextOfLatestToast());
        a.contentInput.append("ab");
        assertEquals("139", a.countText.getText().toString());
        // "aba" weighs 1.5, which rounds up to 2, giving 138.
        a.contentInput.append("a");
        // 1.5 rounds half up.
        assertEquals("138", a.countText.getText().toString());
        // Four ASCII letters weigh exactly 2, the same count as three.
        a.contentInput.append("a");
        assertEquals("138", a.countText.getText().toString());
        // 137 CJK characters at weight 1 take 138 down to 1.
        for (int i = 0; i < 137; i++) {
            a.contentInput.append("中");
        }
        assertEquals("1", a.countText.getText().toString());
        a.contentInput.append("中");
        assertEquals("0", a.countText.getText().toString());
        // The input's tag records whether the limit is exceeded: FALSE at exactly 0, TRUE once the
        // count goes negative.
        assertEquals(Boolean.FALSE, a.contentInput.getTag());
        a.contentInput.append("a");
        assertEquals("-1", a.countText.getText().toString());
        assertEquals(Boolean.TRUE, a.contentInput.getTag());
        // A send over the limit only toasts; no progress dialog is ever created, so the field
        // stays null.
        a.rightOperation();
        assertEquals(a.getString(R.string.exceed_character_limit), ShadowToast.getTextOfLatestToast());
        assertNull(a.progressDialog);
    }

    @Test
    public void emoticonCodesAreBracketedUniqueAndDrawn() {
        // FaceManager is given a context before getInstance and getFaceList are called.
        com.calrotec.makeup.face.FaceManager.setContext(app());
        com.calrotec.makeup.face.FaceManager.getInstance();
        java.util.List faces = com.calrotec.makeup.face.FaceManager.getFaceList();
        java.util.Set<String> codes = new java.util.HashSet<>();
        for (Object face : faces) {
            String code = ((com.calrotec.makeup.face.FaceItem) face).getLabel();
            // Each label must be a single bracketed code with no nested brackets or parentheses;
            // the failure message names the offending code.
            assertTrue(code, code.matches("\\[[^\\[\\]()]+\\]"));
            codes.add(code);
            assertTrue(((com.calrotec.makeup.face.FaceItem) face).getIcon() != null);
        }
        // 104 distinct codes means no code repeats among the grid's 104 faces.
        assertEquals(104, codes.size());
    }

    @Test
    public void statusCodesGiveTheirMessages() {
        SendMsgActivity a = open(1, "x");
        // The callback is taken straight from the provider so that codes can be fed without any
        // network.
        ShareStatusCallback status = a.shareProvider.statusCallback;
        // 7 maps to sina_same_content, 1 to the network error, and -1 to the generic error with
        // the detail number appended.
        status.onShareStatus(7, 0);
        assertEquals(a.getString(R.string.sina_same_content), ShadowToast.getTextOfLatestToast());
        status.onShareStatus(1, 0);
        assertEquals(a.getString(R.string.send_share_network_error), ShadowToast.getTextOfLatestToast());
        status.onShareStatus(-1, 21332);
        assertEquals(a.getString(R.string.send_share_other_error) + " 21332", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        // Status 5 shows no toast and leaves the screen open.
        status.onShareStatus(5, 0);
        assertEquals(shown, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
        // Status 6 toasts oom_retry and closes the screen, returning the draft as EXTRA_TEXT.
        status.onShareStatus(6, -5);
        assertEquals(a.getString(R.string.oom_retry), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The draft goes back to the share screen.
        assertEquals("x", shadowOf(a).getResultIntent().getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Serves the picture for the preview's two reads, then fails as a picture removed meanwhile. */
    public static class VanishingPictureProvider extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself; the test sets the file
         * before registering it.
         */
        static File picture;
        /**
         * Counts openFile calls; each test resets it to 0.
         */
        static int reads;

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The first two calls return the file and every later one throws.
            if (++reads > 2) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The other overrides return null or 0; the picture is read only through openFile.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPictureThatCannotBeReadInFullGivesAnErrorCode() {
        VanishingPictureProvider.picture = new File(image.getPath());
        VanishingPictureProvider.reads = 0;
        Robolectric.setupContentProvider(VanishingPictureProvider.class, "vanishing");
        List<Integer> results = new ArrayList<>();
        ShareImageHolder holder = new ShareImageHolder(app());
        holder.setListener(results::add);
        holder.load(Uri.parse("content://vanishing/picture.png"));
        waitFor(() -> !results.isEmpty());
        // The first result reported to the listener must be -2.
        assertEquals(-2, (int) results.get(0));
    }

    @Test
    public void atSearchKeepsHistoryInOrderAndReturnsTheChosenName() throws Exception {
        // Seeds the history with two names in order; the list shows them as kept, with bob first.
        app().getSharedPreferences("at", Context.MODE_PRIVATE).edit().putString("searched", "[\"bob\",\"alice\"]").commit();
        SearchAtActivity s = Robolectric.buildActivity(SearchAtActivity.class).setup().get();
        assertEquals(2, s.resultList.getAdapter().getCount());
        assertEquals("bob", s.resultList.getAdapter().getItem(0));
        // No suggestions, delivered on the SDK's worker thread: the shown list holds until the UI
        // thread swaps it, so drawing it meanwhile is safe.
        Thread worker = new Thread(() -> new SearchAtCallback(s).onListLoaded(new ArrayList()));
        worker.start();
        worker.join();
        // A layout forced while the empty list is on its way checks that the shown list keeps
        // working until the swap.
        s.resultList.layout(0, 0, s.resultList.getWidth(), s.resultList.getHeight() + 1);
        waitFor(() -> s.resultList.getAdapter().getCount() == 1);

        // Typing shows the query itself as item 0; the suggestion test_user then arrives as item
        // 1.
        s.searchInput.setText("test");
        assertEquals("test", s.resultList.getAdapter().getItem(0));
        waitFor(() -> s.resultList.getAdapter().getCount() == 2);
        assertEquals("test_user", s.resultList.getAdapter().getItem(1));
        // Choosing a name returns it with an @ in front, finishes the search and appends the name
        // to the stored history.
        s.resultList.performItemClick(null, 1, 1);
        assertEquals("@test_user", shadowOf(s).getResultIntent().getStringExtra("at"));
        assertTrue(s.isFinishing());
        assertEquals(new JSONArray("[\"bob\",\"alice\",\"test_user\"]").toString(),
                app().getSharedPreferences("at", Context.MODE_PRIVATE).getString("searched", ""));

        // A name already kept is not added again.
        SearchAtActivity again = Robolectric.buildActivity(SearchAtActivity.class).setup().get();
        // The fresh search lists the three kept names; choosing alice, already kept, leaves the
        // stored array unchanged.
        again.resultList.performItemClick(null, 1, 1);
        assertEquals("@alice", shadowOf(again).getResultIntent().getStringExtra("at"));
        assertEquals("[\"bob\",\"alice\",\"test_user\"]", app().getSharedPreferences("at", Context.MODE_PRIVATE).getString("searched", ""));
    }
}
