/*
 * Background task run after the user returns from the login page to decide whether authorization
 * succeeded. It first clears the stored "className" preference. It then passes the returned Intent
 * to the static authCallback when one is registered, or to ShareLoginActivity.handleAuthCallback
 * otherwise, and maps any of the four OAuth exceptions to false. Back on the UI thread it reports
 * 0 for success or 1 for failure through onLoginFinish and finishes the activity.
 */
package com.calrotec.makeup.share;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import oauth.signpost.exception.OAuthCommunicationException;
import oauth.signpost.exception.OAuthExpectationFailedException;
import oauth.signpost.exception.OAuthMessageSignerException;
import oauth.signpost.exception.OAuthNotAuthorizedException;

/**
 * Async task that checks authentication result after the return from the login page.
 */
final class LoginCheckTask extends AsyncTask {
    final ShareLoginActivity activity;

    private LoginCheckTask(ShareLoginActivity shareLoginActivity) {
        this.activity = shareLoginActivity;
    }

    LoginCheckTask(ShareLoginActivity shareLoginActivity, byte marker) {
        this(shareLoginActivity);
    }

    private Boolean checkAuth(Intent... args) {
        // Putting null removes the key; commit writes synchronously, which is acceptable because
        // this runs off the UI thread.
        this.activity.getSharedPreferences("className", Context.MODE_PRIVATE).edit().putString("className", null).commit();
        try {
            boolean result;
            if (ShareLoginActivity.authCallback == null) {
                result = ShareLoginActivity.handleAuthCallback(args[0]);
            } else {
                result = ShareLoginActivity.authCallback.handleResult(args[0]);
            }
            return result;
        } catch (OAuthMessageSignerException ex) {
            ex.printStackTrace();
            return false;
        } catch (OAuthNotAuthorizedException ex) {
            ex.printStackTrace();
            return false;
        } catch (OAuthExpectationFailedException ex) {
            ex.printStackTrace();
            return false;
        } catch (OAuthCommunicationException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    @Override
    protected final Object doInBackground(Object... args) {
        // The task must be executed with the returned Intent as its first argument.
        return checkAuth((Intent) args[0]);
    }

    @Override
    protected final void onPostExecute(Object obj) {
        boolean success = (Boolean) obj;
        if (success) {
            ShareLoginActivity.onLoginFinish(this.activity, 0);
        } else {
            ShareLoginActivity.onLoginFinish(this.activity, 1);
        }
        this.activity.finish();
    }
}
