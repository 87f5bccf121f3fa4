/*
 * Runs the Twitter and Tencent Weibo providers end to end against an HttpServer on the loopback
 * address, whose base URL reaches them through the twitter.api and qweibo.api system properties.
 * serve picks each answer by request path from answers and records every request, so the tests can
 * check OAuth headers, URLs and multipart bodies byte for byte. logIn walks the browser login:
 * authorize starts ShareLoginActivity, the test waits for its auth page, then pauses and resumes
 * it, optionally delivering the redirect in between, and the outcome arrives in logins. Post
 * outcomes arrive in statuses through each provider's status callback.
 */
package com.calrotec.makeup.share;

import static com.calrotec.makeup.AppTestSupport.app;
import static com.calrotec.makeup.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calrotec.makeup.AppTestSupport;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.TextView;

import com.calrotec.makeup.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Twitter and Tencent Weibo, whose own code talks to the server: browser login through
 * ShareLoginActivity and the post, against a stand-in server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class OAuthChannelsTest {
    private HttpServer server;
    private String base;
    /**
     * Maps a path to {status code, body}; concurrent because the server thread reads it while the
     * test writes.
     */
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write because the server thread appends while the test thread reads.
     */
    private final List<String[]> requests = new CopyOnWriteArrayList<>();
    /**
     * A bare activity that the providers attach to and start their login from.
     */
    private Activity screen;
    private File picture;
    /**
     * Codes from the login and status callbacks, in arrival order.
     */
    private final List<Integer> logins = new ArrayList<>();
    private final List<Integer> statuses = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.setUpApp();
        picture = new File(AppTestSupport.savedImage(40, 20).getPath());
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Port 0 lets the system pick a free port, read back into base.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both providers are pointed at this server; tearDown clears the properties again.
        System.setProperty("twitter.api", base);
        System.setProperty("qweibo.api", base);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("twitter.api");
        System.clearProperty("qweibo.api");
    }

    /** Records {path+query, Authorization, Content-Type, Content-Length, body as ISO-8859-1} and answers. */
    private void serve(HttpExchange exchange) throws IOException {
        // The body is read in full before answering; ISO-8859-1 maps each byte to one char, so
        // image bytes compare exactly and the string length equals the byte count.
        byte[] body = exchange.getRequestBody().readAllBytes();
        requests.add(new String[] { exchange.getRequestURI().toString(), exchange.getRequestHeaders().getFirst("Authorization"),
                exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestHeaders().getFirst("Content-Length"),
                new String(body, StandardCharsets.ISO_8859_1) });
        // Any path without an answer gets a 404 with an empty body.
        String[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), new String[] { "404", "" });
        byte[] out = answer[1].getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(Integer.parseInt(answer[0]), out.length);
        OutputStream os = exchange.getResponseBody();
        os.write(out);
        os.close();
    }

    private String[] last() {
        return requests.get(requests.size() - 1);
    }

    /**
     * Collects every key="value" pair of an Authorization header with percent-decoded values, e.g.
     * oauth_token="req1" gives oauth_token=req1; the TreeMap keeps keys sorted, as the signature
     * base string needs.
     */
    private static Map<String, String> oauthParams(String header) {
        Map<String, String> params = new TreeMap<>();
        Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
        while (m.find()) {
            params.put(m.group(1), Uri.decode(m.group(2)));
        }
        return params;
    }

    private static String enc(String s) throws Exception {
        // OAuth percent-encoding: URLEncoder's + for a space becomes %20, * becomes %2A and ~
        // stays literal.
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    /** Browser login as the provider starts it; the browser comes back with the given redirect. */
    private ShareLoginActivity logIn(ShareProvider provider, String title, String redirect) {
        provider.setLoginCallback(logins::add);
        provider.attachContext(screen);
        // authorize must return 4 here; the intent it started is then used to build
        // ShareLoginActivity.
        assertEquals(4, provider.authorize());
        Intent start = shadowOf(screen).getNextStartedActivity();
        ActivityController<ShareLoginActivity> c = Robolectric.buildActivity(ShareLoginActivity.class, start).setup();
        ShareLoginActivity login = c.get();
        assertEquals(title, ((TextView) login.findViewById(R.id.sharelogin_title)).getText().toString());
        // Waits until the login screen has opened the authorization page before the user leaves
        // it.
        waitFor(() -> login.authPageOpened);
        // Pause and resume are the user returning from the browser; a redirect arrives through
        // newIntent in between, and without one the resume alone must end the login.
        c.pause();
        if (redirect != null) {
            c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));
        }
        c.resume();
        waitFor(() -> !logins.isEmpty());
        return login;
    }

    @Test
    public void twitterLogsInWithOAuth10aAndPostsASignedTweetWithMedia() throws Exception {
        // Answers for both steps of the three-legged flow: the request token, then the access
        // token.
        answers.put("/oauth/request_token", new String[] { "200", "oauth_token=req1&oauth_token_secret=rs1&oauth_callback_confirmed=true" });
        answers.put("/oauth/access_token", new String[] { "200", "oauth_token=acc1&oauth_token_secret=as1" });
        // ShareTarget 9 gives the Twitter provider.
        TwitterShare twitter = (TwitterShare) new ShareTarget(9, (byte) 0).getProvider(screen);
        ShareLoginActivity login = logIn(twitter, "Twitter", "shareapp://auth?oauth_token=req1&oauth_verifier=v42");
        // The browser is sent to authorize with the request token.
        assertEquals(base + "oauth/authorize?oauth_token=req1", shadowOf(login).getNextStartedActivity().getDataString());
        // The first request carries oauth_callback; the last one, the access-token exchange,
        // carries the verifier from the redirect and the request token.
        assertEquals("shareapp://auth", oauthParams(requests.get(0)[1]).get("oauth_callback"));
        Map<String, String> access = oauthParams(last()[1]);
        assertEquals("v42", access.get("oauth_verifier"));
        assertEquals("req1", access.get("oauth_token"));
        // Login code 0 means success, and the access token and secret are stored in the
        // twitter_token preferences.
        assertEquals(0, (int) logins.get(0));
        SharedPreferences prefs = app().getSharedPreferences("twitter_token", Context.MODE_PRIVATE);
        assertEquals("acc1", prefs.getString("token", null));
        assertEquals("as1", prefs.getString("secret", null));

        answers.put("/1.1/statuses/update_with_media.json", new String[] { "200", "{\"id\":7}" });
        twitter.setStatusCallback((status, detail) -> statuses.add(status));
        twitter.upload(picture, "Hello @you");
        waitFor(() -> statuses.size() == 1);
        assertEquals(0, (int) statuses.get(0));
        // HMAC-SHA1 over POST, the URL and the oauth_* values (a multipart body is not signed).
        Map<String, String> oauth = oauthParams(last()[1]);
        // The signature and realm are left out of the base string; the remaining oauth_* pairs,
        // sorted by the TreeMap, are encoded and joined with &.
        String signature = oauth.remove("oauth_signature");
        oauth.remove("realm");
        assertEquals("acc1", oauth.get("oauth_token"));
        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            params.append(params.length() == 0 ? "" : "&").append(enc(e.getKey())).append('=').append(enc(e.getValue()));
        }
        // Base string: the method, the encoded URL and the encoded parameter string, joined by &.
        String baseString = "POST&" + enc(base + "1.1/statuses/update_with_media.json") + "&" + enc(params.toString());
        Mac mac = Mac.getInstance("HmacSHA1");
        // The key is the encoded consumer secret and the encoded access-token secret, joined by &.
        mac.init(new SecretKeySpec((enc("YOUR_TWITTER_CONSUMER_SECRET") + "&" + enc("as1")).getBytes(), "HmacSHA1"));
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(baseString.getBytes())), signature);
        assertTrue(last()[4].contains("name=\"status\"\r\nContent-Type: text/plain; charset=UTF-8\r\n"
                + "Content-Transfer-Encoding: 8bit\r\n\r\nHello @you\r\n"));
        // The image part carries the raw file bytes, compared through ISO-8859-1.
        assertTrue(last()[4].contains("name=\"media[]\"; filename=\"RealMakeup_1.png\"\r\nContent-Type: image/jpeg\r\n"
                + "Content-Transfer-Encoding: binary\r\n\r\n" + new String(Files.readAllBytes(picture.toPath()), StandardCharsets.ISO_8859_1) + "\r\n"));

        // A refused post (401) counts as a network failure.
        answers.put("/1.1/statuses/update_with_media.json", new String[] { "401", "{\"errors\":[{\"code\":89}]}" });
        twitter.upload(picture, "Again");
        waitFor(() -> statuses.size() == 2);
        // A 401 reply reports status 1.
        assertEquals(1, (int) statuses.get(1));
    }

    @Test
    public void browserLoginLeftWithoutTheRedirectFails() {
        answers.put("/oauth/request_token", new String[] { "200", "oauth_token=req1&oauth_token_secret=rs1&oauth_callback_confirmed=true" });
        logIn(new ShareTarget(9, (byte) 0).getProvider(screen), "Twitter", null);
        // With no redirect, the resume alone reports a failed login, code -1.
        assertEquals(-1, (int) logins.get(0));
    }

    @Test
    public void qWeiboLogsInInTheBrowserAndPostsTheMultipartForm() throws Exception {
        // ShareTarget 6 gives the Tencent Weibo provider.
        QWeiboShare qweibo = (QWeiboShare) new ShareTarget(6, (byte) 0).getProvider(screen);
        // The redirect brings the access token, its lifetime and the openid in the URL fragment.
        ShareLoginActivity login = logIn(qweibo, "Tencent Weibo", "shareapp://auth#access_token=T0K&expires_in=604800&openid=OPEN1");
        assertEquals(base + "cgi-bin/oauth2/authorize?client_id=YOUR_QWEIBO_APP_KEY&response_type=token&redirect_uri=shareapp%3A%2F%2Fauth",
                shadowOf(login).getNextStartedActivity().getDataString());
        assertEquals(0, (int) logins.get(0));
        assertTrue(qweibo.isLoggedIn());

        answers.put("/api/t/add_pic", new String[] { "200", "{\"errcode\":0,\"data\":{\"id\":\"9\"}}" });
        qweibo.setStatusCallback((status, detail) -> statuses.add(status));
        qweibo.upload(picture, "你好 world");
        waitFor(() -> statuses.size() == 1);
        assertEquals(0, (int) statuses.get(0));
        String[] post = last();
        // The credentials and the content also go in the query string, with the UTF-8 text
        // percent-encoded and the space written as %20.
        assertTrue(post[0].startsWith("/api/t/add_pic?oauth_consumer_key=YOUR_QWEIBO_APP_KEY&access_token=T0K&openid=OPEN1&"));
        assertTrue(post[0].endsWith("&content=%E4%BD%A0%E5%A5%BD%20world"));
        // The boundary is read from Content-Type, and Content-Length must equal the body's byte
        // count, which the ISO-8859-1 string length gives.
        String boundary = post[2].substring(post[2].indexOf("boundary=") + 9);
        String body = post[4];
        assertEquals(body.length(), Integer.parseInt(post[3]));
        // The expected text as its UTF-8 bytes, one char per byte, to match the recorded body.
        String text = new String("你好 world".getBytes(StandardCharsets.UTF_8), StandardCharsets.ISO_8859_1);
        assertTrue(body.startsWith("--" + boundary + "\r\nContent-Disposition: form-data; name=\"oauth_consumer_key\"\r\n"));
        assertTrue(body.contains("--" + boundary + "\r\nContent-Disposition: form-data; name=\"content\"\r\nContent-Type: text/plain; "
                + "charset=UTF-8\r\nContent-Transfer-Encoding: 8bit\r\n\r\n" + text + "\r\n"));
        assertTrue(body.contains("--" + boundary + "\r\nContent-Disposition: form-data; name=\"pic\"; filename=\"RealMakeup_1.png\"\r\n"
                + "Content-Type: image/jpeg; charset=utf-8\r\nContent-Transfer-Encoding: binary\r\n\r\n"
                + new String(Files.readAllBytes(picture.toPath()), StandardCharsets.ISO_8859_1) + "\r\n--" + boundary + "--\r\n"));
        // The body ends with the closing boundary right after the picture part.
        assertTrue(body.endsWith("\r\n--" + boundary + "--\r\n"));

        // A reply with an error code, or a status other than 200, is a refused post.
        answers.put("/api/t/add_pic", new String[] { "200", "{\"errcode\":4,\"msg\":\"bad\"}" });
        qweibo.upload(picture, "x");
        waitFor(() -> statuses.size() == 2);
        answers.put("/api/t/add_pic", new String[] { "500", "" });
        qweibo.upload(picture, "x");
        waitFor(() -> statuses.size() == 3);
        // Both errcode 4 in a 200 reply and an HTTP 500 report status -1.
        assertEquals(-1, (int) statuses.get(1));
        assertEquals(-1, (int) statuses.get(2));
    }
}
