/*
 * Runs an OAuth 1.0a login with the signpost library for a service described by a ShareConfig
 * class that is loaded by name. onCreate takes the class name from the intent, or failing that
 * from preferences, builds the config and starts AuthUrlTask to obtain the authorization page. The
 * redirect arrives through onNewIntent, which runs LoginCheckTask with it. handleAuthCallback
 * turns such an intent's verifier into an access token. The consumer, provider and token pair live
 * in static fields shared by these steps. Outcomes go to the static loginCallback as integer
 * codes, and onResume reports code 1 when the screen comes back without a redirect.
 */
package com.calrotec.makeup.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.calrotec.lib.Logger;
import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;

import java.lang.reflect.Constructor;

import oauth.signpost.OAuthProvider;
import oauth.signpost.commonshttp.CommonsHttpOAuthConsumer;
import oauth.signpost.commonshttp.CommonsHttpOAuthProvider;
import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;
import oauth.signpost.signature.HmacSha1MessageSigner;

import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ShareLoginActivity extends Activity {
    /**
     * Static, so the consumer and provider built for the request token are still there when the
     * redirect is handled later. A new process loses them.
     */
    static OAuthProvider provider;
    static CommonsHttpOAuthConsumer consumer;
    static String token;
    static String tokenSecret;
    private static ResultCodeCallback loginCallback;
    private Button cancelButton;
    /**
     * Executed once in onCreate, since an AsyncTask cannot be executed twice.
     */
    final AuthUrlTask loginTask = new AuthUrlTask(this, (byte) 0);
    boolean authPageOpened = false;
    private boolean newIntentReceived = false;
    private TextView titleText;
    static AuthResultHandler authCallback;
    /**
     * Must be set before AuthUrlTask runs, because fetchRequestToken reads the keys and URLs from
     * it.
     */
    static ShareConfig config;

    public static String getToken() {
        return token;
    }

    /**
     * Builds a fresh consumer and provider on each call, so a second login discards the earlier
     * token pair. retrieveRequestToken does network I/O, so call this off the UI thread. The
     * returned URL is the authorization page, and the request token and secret are kept in the
     * statics for the access-token step.
     */
    static String fetchRequestToken(ShareLoginActivity activity) throws OAuthCommunicationException,
            OAuthExpectationFailedException, OAuthNotAuthorizedException, OAuthMessageSignerException,
            TimeStampException {
        consumer = new CommonsHttpOAuthConsumer(config.getConsumerKey(), config.getConsumerSecret());
        consumer.setMessageSigner(new HmacSha1MessageSigner());
        provider = new CommonsHttpOAuthProvider(config.getRequestTokenUrl(), config.getAccessTokenUrl(),
                config.getAuthorizeUrl(), createHttpClient());
        // OAuth 1.0a mode: the verifier from the callback is sent with the access token request.
        provider.setOAuth10a(true);
        // This callback URL must start with the prefix that handleAuthCallback checks, or the
        // redirect is not recognised.
        String authUrl = provider.retrieveRequestToken(consumer, "shareapp://auth");
        token = consumer.getToken();
        tokenSecret = consumer.getTokenSecret();
        return authUrl;
    }

    /**
     * Without a registered callback the code is not reported, and the activity simply finishes.
     */
    private void notifyCallback(int code) {
        if (loginCallback != null) {
            loginCallback.onResult(code);
        } else finish();
    }

    /**
     * Result 2 shows the timestamp-error toast. Every result is then reported as code 1, and the
     * screen closes.
     */
    static void onLoginFinished(ShareLoginActivity activity, Integer result) {
        try {
            if (result.intValue() == 2) {
                ToastUtil.showLong(R.string.login_timestamp_error);
            }
        } catch (Exception e) {
            // a missing result only skips the toast
        }
        activity.notifyCallback(1);
        activity.finish();
    }

    static void onLoginFinish(ShareLoginActivity activity, int code) {
        activity.notifyCallback(code);
        activity.finish();
    }

    static void prepareAuthPage(ShareLoginActivity activity) {
        // From here on, coming back to this screen without the redirect counts as a failed login.
        activity.authPageOpened = true;
    }

    /**
     * Static, so it stays set across activity instances until it is replaced. Set it before this
     * screen starts.
     */
    public static void setLoginCallback(ResultCodeCallback loginCallback) {
        ShareLoginActivity.loginCallback = loginCallback;
    }

    public static void setAuthCallback(AuthResultHandler authCallback) {
        ShareLoginActivity.authCallback = authCallback;
    }

    static boolean handleAuthCallback(Intent intent) throws OAuthCommunicationException,
            OAuthExpectationFailedException, OAuthNotAuthorizedException, OAuthMessageSignerException {
        Uri data = intent.getData();
        Logger.log("share", "afterAuth");
        boolean handled;
        if (data != null && data.toString().startsWith("shareapp://auth")) {
            String verifier = data.getQueryParameter("oauth_verifier");
            provider.retrieveAccessToken(consumer, verifier);
            token = consumer.getToken();
            tokenSecret = consumer.getTokenSecret();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public static String getTokenSecret() {
        return tokenSecret;
    }

    /**
     * HTTP/1.1 client with a thread-safe pool of up to 25 connections per route and 8192-byte
     * socket buffers. It serves http on port 80 and https on port 443 with the default SSL socket
     * factory.
     */
    static DefaultHttpClient createHttpClient() {
        HttpParams params = new BasicHttpParams();
        params.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(25));
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        SSLSocketFactory sslFactory = SSLSocketFactory.getSocketFactory();
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", sslFactory, 443));
        ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params,
                schemeRegistry);
        return new DefaultHttpClient(manager, params);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            setContentView(R.layout.sharelogin_activity);
            titleText = (TextView) findViewById(R.id.sharelogin_title);
            cancelButton = (Button) findViewById(R.id.sharelogin_cancel);
            // A given className is saved, so a later start without the extra rebuilds the same
            // config.
            String className = getIntent().getStringExtra("className");
            if (null != className)
                getSharedPreferences("className", Context.MODE_PRIVATE)
                        .edit().putString("className", className).commit();
            else className = getSharedPreferences("className", Context.MODE_PRIVATE)
                    .getString("className", null);
            try {
                // The named class needs a public no-argument constructor and must implement
                // ShareConfig.
                Class dynamicClass = Class.forName(className);
                Constructor constructor = dynamicClass.getConstructor();
                config = (ShareConfig) constructor.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }
            titleText.setText(config.getTitle());
            cancelButton.setOnClickListener(new CancelLoginClickListener(this));
            // Started last, once config and the cancel button are ready.
            loginTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * onNewIntent runs before the following onResume, so setting the flag first stops onResume
     * from reporting a failure. The intent itself is checked by LoginCheckTask.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        newIntentReceived = true;
        new LoginCheckTask(this, (byte) 0).execute(intent);
    }

    /**
     * Before prepareAuthPage, a resume does nothing here. After it, any resume finishes the
     * screen, and reports code 1 first if no redirect arrived.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (authPageOpened) {
            if (!newIntentReceived) {
                notifyCallback(1);
                newIntentReceived = false;
            }
            finish();
        }
    }

    private void callSuperOnResume() {
        super.onResume();
    }
}
