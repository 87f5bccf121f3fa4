/*
 * Checks the update notice end to end against an UpdateServer on loopback whose address is passed
 * through the makeup.update.url system property. startTwice launches through HomeScreensTest's
 * helpers, polls until UpdateStore holds the stored answer, releases ResourceLoader and launches
 * again; the second launch's show_update extra decides whether resources load and whether
 * NaviActivity shows the dialog. Two further tests check UpdateInfo parsing of a JSON body and
 * that a request to a wrong path still calls its listener.
 */
package com.calrotec.makeup.activity;

import static com.calrotec.makeup.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.lib.ThrottleGate;
import com.calrotec.lib.UpdateStore;
import com.calrotec.makeup.R;
import com.calrotec.makeup.loader.ResourceLoader;
import com.calrotec.makeup.http.BaseResponse;
import com.calrotec.makeup.update.UpdateInfo;
import com.calrotec.makeup.update.UpdateRequest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import updateserver.UpdateServer;

/**
 * The update notice against the stand-in server on loopback: the splash sends the request, the
 * answer is kept, and the next start compares it with the installed version.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateNoticeTest {

    /**
     * Created by startTwice or a test and stopped in tearDown when one exists.
     */
    private UpdateServer server;

    @Before
    public void setUp() {
        // Reports external storage as mounted and registers block counts for its path, so StatFs
        // queries on it return these numbers.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 90000, 90000);
        // Each test starts with the loader released, so its loaded flag reflects only that test's
        // launches.
        ResourceLoader.getInstance().release();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the app twice: the first start fetches the answer, the second one acts on it. */
    private Intent startTwice(int latest) throws Exception {
        // The server answers with the given version code, version name "2.0" and description
        // "Fresh shades".
        server = new UpdateServer(latest, "2.0", "Fresh shades");
        System.setProperty("makeup.update.url", server.getUrl());
        Intent first = HomeScreensTest.awaitStarted(HomeScreensTest.launch());
        // On the first launch no answer is stored yet, so show_update is false; the default of
        // true would make a missing extra fail.
        assertFalse(first.getBooleanExtra("show_update", true));
        // Polls up to 200 times at 25 ms, about 5 s, idling the main looper each round so
        // callbacks posted there can store the answer.
        for (int i = 0; i < 200 && !UpdateStore.isReady(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(latest, UpdateStore.getVersionCode());
        // Released again so the second launch's choice to load resources or not can be read from
        // the loaded flag.
        ResourceLoader.getInstance().release();
        return HomeScreensTest.awaitStarted(HomeScreensTest.launch());
    }

    private static boolean resourcesLoaded() {
        // Reads ResourceLoader's private loaded flag.
        return ReflectionHelpers.getField(ResourceLoader.getInstance(), "loaded");
    }

    @Test
    public void newerVersionSkipsLoadingAndHomeShowsTheDialogWhoseOkOpensTheDownload() throws Exception {
        Intent next = startTwice(DeviceInfo.getVersionCode() + 1);
        assertTrue(next.getBooleanExtra("show_update", false));
        assertFalse(resourcesLoaded());
        // Two requests reach the server, one per launch.
        assertEquals(2, server.getRequestCount());

        NaviActivity navi = HomeScreensTest.home(next);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("2.0", ((TextView) dialog.findViewById(R.id.tv_dialog_description)).getText());
        assertEquals("Fresh shades", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText());
        // The guard is reset so the dialog's OK click is accepted.
        ReflectionHelpers.setStaticField(ThrottleGate.class, "lastAccepted", -1L);
        dialog.findViewById(R.id.tv_dialog_ok).performClick();
        Intent download = shadowOf(navi).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is built on the server's /download/ path.
        assertTrue(download.getDataString().startsWith(server.getUrl().replace("/update", "/download/")));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sameVersionLoadsResourcesAndHomeShowsNoDialog() throws Exception {
        Intent next = startTwice(DeviceInfo.getVersionCode());
        assertFalse(next.getBooleanExtra("show_update", true));
        assertTrue(resourcesLoaded());
        HomeScreensTest.home(next);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void onlyAHigherVersionCodeWithCompleteDataIsAnUpdate() {
        int installed = DeviceInfo.getVersionCode();
        // Only a version code above the installed one with a non-empty version name counts as an
        // update; an empty name also leaves dataJson null.
        assertTrue(parse(installed + 1, "2.0").hasUpdate);
        assertFalse(parse(installed, "2.0").hasUpdate);
        assertFalse(parse(installed - 1, "2.0").hasUpdate);
        UpdateInfo incomplete = parse(installed + 1, "");
        assertFalse(incomplete.hasUpdate);
        assertNull(incomplete.dataJson);
    }

    @Test
    public void aFailedCheckStillAnswersTheListenerWithoutData() throws Exception {
        server = new UpdateServer(DeviceInfo.getVersionCode() + 1, "2.0", "Fresh shades");
        // Points the request at a path the server does not serve.
        System.setProperty("makeup.update.url", server.getUrl().replace("/update", "/missing"));
        List<BaseResponse> answers = new ArrayList<>();
        // The listener receives one BaseResponse; waitFor polls until it has arrived.
        new UpdateRequest().send(answers::add);
        waitFor(() -> !answers.isEmpty());
        assertNull(((UpdateInfo) answers.get(0)).dataJson);
    }

    private static UpdateInfo parse(int versionCode, String version) {
        // A success body with err_no 0 whose data holds the given ver and ver_code; the parse runs
        // from bytes with null as the second constructor argument.
        String body = "{\"err_no\":0,\"err_msg\":\"\",\"data\":{\"ver\":\"" + version + "\",\"ver_code\":" + versionCode
                + ",\"desc\":\"d\",\"download_url\":\"http://127.0.0.1/a.apk\"}}";
        return new UpdateInfo(body.getBytes(StandardCharsets.UTF_8), null);
    }
}
