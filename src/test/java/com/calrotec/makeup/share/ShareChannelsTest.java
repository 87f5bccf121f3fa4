/*
 * Runs each share channel the way the share screen does: new ShareTarget(type, (byte)
 * 0).getProvider(screen) gives the provider, login(type) authorizes it, and compose(categoryId)
 * opens SendMsgActivity on the saved image. setUp runs before every test and makes the app state,
 * a 400 x 200 image and a bare Activity. Providers get that Activity as their context, and tests
 * read the intents they start from it. The tests use channel types 1 (Weibo), 3 (WeChat), 4 (QQ),
 * 5 (QZone), 7 (Renren) and 8 (Facebook). The login codes each provider reports collect in logins,
 * in the order they arrive.
 */
package com.calrotec.makeup.share;

import static com.calrotec.makeup.AppTestSupport.app;
import static com.calrotec.makeup.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calrotec.makeup.AppTestSupport;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calrotec.makeup.R;
import com.facebook.Session;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Each channel as the share screen runs it: ShareTarget's provider, its login and its post. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareChannelsTest {
    /**
     * The saved 400 x 200 picture that every channel shares; the WeChat thumbnail size below is
     * derived from it.
     */
    private Uri image;
    /**
     * A fully set-up plain Activity, used as the providers' context, so that shadowOf(screen) sees
     * the intents they start.
     */
    private Activity screen;
    /**
     * Holds every code passed to a provider's login callback. JUnit makes a new test instance per
     * test, so the list starts empty each time, and a second login in the same test makes its size
     * 2.
     */
    private final List<Integer> logins = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        image = AppTestSupport.savedImage(400, 200);
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** As SaveAndShareActivity logs in a channel that is not logged in yet. */
    private ShareProvider login(int type) {
        // The channel must start logged out, so a login left from an earlier state fails here
        // instead of passing unnoticed.
        ShareProvider provider = new ShareTarget(type, (byte) 0).getProvider(screen);
        assertFalse(provider.isLoggedIn());
        // The callback is set before authorize because the answer comes later, and waitFor then
        // polls until it arrives.
        provider.setLoginCallback(logins::add);
        provider.attachContext(screen);
        // A started login returns 4 from authorize; the callback's first code must then be 0, and
        // the provider must report it is logged in.
        assertEquals(4, provider.authorize());
        waitFor(() -> !logins.isEmpty());
        assertEquals(0, (int) logins.get(0));
        assertTrue(provider.isLoggedIn());
        return provider;
    }

    /** As SaveAndShareActivity.gotoShare starts the composer; the image is prepared before sending. */
    private SendMsgActivity compose(int categoryId) {
        // The image travels as the intent's data and the channel type as categoryId. The text
        // "Rouge" is what the Renren test expects back in the outgoing intent.
        Intent intent = new Intent(app(), SendMsgActivity.class).setData(image).putExtra("categoryId", categoryId)
                .putExtra(Intent.EXTRA_TEXT, "Rouge");
        SendMsgActivity a = Robolectric.buildActivity(SendMsgActivity.class, intent).setup().get();
        // Returns only once the preview shows a drawable, so callers act on a composer whose image
        // has loaded.
        waitFor(() -> a.previewImage.getDrawable() != null);
        return a;
    }

    @Test
    public void weChatGetsThePathAndASmallThumbForChatsAndMoments() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.tencent.mm";
        // Registers an installed package com.tencent.mm with this version code, which
        // checkApiSupport then reports as support level 0.
        installed.versionCode = 0x21020001;
        shadowOf(app().getPackageManager()).installPackage(installed);
        WeChatShare weChat = (WeChatShare) new ShareTarget(3, (byte) 0).getProvider(screen);
        weChat.checkApiSupport();
        assertEquals(0, weChat.getSupportLevel());
        // With these arguments the outgoing intent targets com.tencent.mm and carries the file
        // path, scene 1 and a JPEG-or-PNG thumbnail byte array.
        weChat.sendImage(image, null, true);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(image.getPath(), sent.getStringExtra("imagePath"));
        assertEquals(1, sent.getIntExtra("scene", -1));
        byte[] thumb = sent.getByteArrayExtra("thumbData");
        Bitmap decoded = BitmapFactory.decodeByteArray(thumb, 0, thumb.length);
        // The thumbnail keeps the image's 2:1 ratio: 400 x 200 becomes 110 x 55.
        assertEquals(110, decoded.getWidth());
        assertEquals(55, decoded.getHeight());
    }

    @Test
    public void qqGetsTheImageThroughItsAppOrSaysItIsMissing() {
        QQShare qq = (QQShare) new ShareTarget(4, (byte) 0).getProvider(screen);
        qq.shareImage(image);
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertEquals(image, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // From here Robolectric only starts activities that resolve. No QQ app is installed, so
        // the second shareImage cannot launch one and shows the error toast instead.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        qq.shareImage(image);
        assertEquals(screen.getString(R.string.share_qq_error_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qZoneLogsInListsAlbumsUploadsAndReauthorizes() throws Exception {
        // tencent is a static field, so it is cleared for login(5) to find QZone logged out.
        QZoneShare.tencent = null;
        login(5);
        SendMsgActivity a = compose(5);
        assertEquals(View.GONE, a.findViewById(R.id.at_btn).getVisibility());
        waitFor(() -> a.categorySpinner.getVisibility() == View.VISIBLE);
        // The composer lists one album, named after the test user, and its id starts with "V".
        assertEquals(1, a.categorySpinner.getAdapter().getCount());
        assertEquals("Test User", a.categorySpinner.getSelectedItem().toString());
        assertTrue(a.topics[0].getAlbumId().startsWith("V"));
        // Sending the composed post ends with the composer finishing.
        a.rightOperation();
        waitFor(a::isFinishing);
        // The upload's answer goes to the composer's handler.
        new AlbumRequestListener(a, "upload_pic", true, a).onComplete(new JSONObject().put("ret", 0));
        assertTrue(a.handler.hasMessages(4));

        // An expired login (ret 100030) on a request that may re-authorize signs in again.
        QZoneShare.tencent = Tencent.createInstance("app", app());
        new AlbumRequestListener(a, "list_album", true, a).onComplete(new JSONObject().put("ret", 100030));
        waitFor(() -> QZoneShare.tencent.isSessionValid());
    }

    @Test
    public void weiboLogsInSavesTokenAndNameAndLooksTheNameUp() {
        // Clearing Weibo's preferences makes login(1) start logged out, so the values read next
        // can only come from this login.
        app().getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit().clear().commit();
        WeiboShareProvider weibo = (WeiboShareProvider) login(1);
        android.content.SharedPreferences prefs = app().getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        assertEquals("test_user", prefs.getString("username", null));
        assertEquals("1000000001", prefs.getString("UID", null));
        assertFalse(prefs.getString("OAUTH_TOKEN", "").isEmpty());

        // Without a name in the login answer, the user's profile gives it.
        prefs.edit().remove("username").commit();
        Bundle values = new Bundle();
        values.putString("access_token", "2.00xyz");
        values.putString("expires_in", "3600");
        values.putString("uid", "1000000001");
        // Hands the listener a login answer without a name. It reports a second login, which makes
        // logins size 2, and the name is filled from the profile.
        new WeiboLoginListener(weibo).onComplete(values);
        waitFor(() -> logins.size() == 2);
        assertEquals("test_user", prefs.getString("username", null));

        // A name search that fails (the login ran out) still answers, with no names.
        List<List> found = new ArrayList<>();
        weibo.setListCallback(found::add);
        // An expiry time of 1 is long past, so the search runs with an expired token; the callback
        // still answers once, with null rather than a list.
        weibo.accessToken.setExpiresTime(1);
        weibo.searchUsers("test");
        waitFor(() -> !found.isEmpty());
        assertNull(found.get(0));
    }

    @Test
    public void facebookOpensForPublishSavesTheNameAndPostsThePhoto() {
        // Clearing the active session and its cached preferences makes login(8) open a new session
        // instead of reusing one.
        Session.setActiveSession(null);
        app().getSharedPreferences("com.facebook.session", Context.MODE_PRIVATE).edit().clear().commit();
        login(8);
        // The name saved after login is the test user's name that the Graph "me" request answers
        // with.
        assertEquals("Test User", app().getSharedPreferences("facebookshare", Context.MODE_PRIVATE).getString("name", null));
        assertTrue(FacebookShare.hasPublishPermission());
        SendMsgActivity a = compose(8);
        a.rightOperation();
        waitFor(a::isFinishing);
    }

    @Test
    public void renrenHandsTheComposedPostToItsApp() {
        SendMsgActivity a = compose(7);
        a.rightOperation();
        // The Renren intent is started from the composer itself, not from screen.
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.renren.mobile.android", sent.getPackage());
        assertEquals("Rouge", sent.getStringExtra(Intent.EXTRA_TEXT));
        // The stream is the composer's own imageUri, not the Uri it was opened with, since the
        // composer prepares the image before sending.
        assertEquals(a.imageUri, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        waitFor(a::isFinishing);
    }
}
