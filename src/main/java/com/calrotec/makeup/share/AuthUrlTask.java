/*
 * Background task that obtains the browser authorization URL for ShareLoginActivity and opens it.
 * doInBackground asks the static authCallback for the URL when one is registered, otherwise
 * ShareLoginActivity.fetchRequestToken, and turns the outcome into a code. The code is 0 with a
 * URL, 1 for no URL or an OAuth failure, and 2 for a TimeStampException. On the UI thread, code 0
 * prepares the auth page and starts a VIEW intent for the URL, and any other code goes to
 * onLoginFinished.
 */
package com.calrotec.makeup.share;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.calrotec.makeup.utils.IntentUtils;

import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

/**
 * Async task that fetches the OAuth authorize URL to open in the browser.
 */
final class AuthUrlTask extends AsyncTask {
    final ShareLoginActivity activity;
    String authUrl = null;

    private AuthUrlTask(ShareLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    AuthUrlTask(ShareLoginActivity activity, byte marker) {
        this(activity);
    }

    private Integer fetchAuthUrl() {
        try {
            // A registered authCallback supplies the URL instead of the built-in request.
            if (ShareLoginActivity.authCallback == null) {
                this.authUrl = ShareLoginActivity.fetchRequestToken(this.activity);
            } else {
                this.authUrl = ShareLoginActivity.authCallback.getAuthUrl();
            }
            if (this.authUrl != null) {
                return 0;
            }
            return 1;
        } catch (OAuthMessageSignerException ex) {
            ex.printStackTrace();
        } catch (OAuthNotAuthorizedException ex) {
            ex.printStackTrace();
        } catch (OAuthExpectationFailedException ex) {
            ex.printStackTrace();
        } catch (OAuthCommunicationException ex) {
            ex.printStackTrace();
        } catch (TimeStampException ex) {
            ex.printStackTrace();
            // Only this exception gets its own code 2; the four OAuth exceptions fall through to
            // the return of 1 below.
            return 2;
        }
        return 1;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        return fetchAuthUrl();
    }

    @Override
    protected final void onCancelled() {
        // Cancelling after a URL was obtained skips the failure report but still closes the
        // activity.
        if (this.authUrl == null) {
            ShareLoginActivity.onLoginFinish(this.activity, 1);
        }
        this.activity.finish();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        Integer result = (Integer) obj;
        if (result.intValue() == 0) {
            ShareLoginActivity.prepareAuthPage(this.activity);
            IntentUtils.startActivitySafely(this.activity, new Intent("android.intent.action.VIEW", Uri.parse(this.authUrl)));
        } else {
            ShareLoginActivity.onLoginFinished(this.activity, result);
        }
    }
}
