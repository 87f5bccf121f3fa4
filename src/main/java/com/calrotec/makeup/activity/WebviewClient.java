/*
 * WebView client that drives the activity's top bar loading indicator. The indicator is shown when
 * a page starts and hidden when it finishes or fails, and a failure also shows a toast. Every link
 * is loaded inside the same WebView.
 */
package com.calrotec.makeup.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;

final class WebviewClient extends WebViewClient {

    final WebviewActivity activity;
    WebviewClient(WebviewActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void onPageFinished(WebView view, String url) {
		// Each callback skips the top bar when it is null; in the error callback the toast still
		// shows.
		if (activity.topBar != null) {
			activity.topBar.hideLoading();
		}
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (activity.topBar != null) {
			activity.topBar.showLoading();
		}
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation in this WebView instead of
		// handing it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (activity.topBar != null) {
			activity.topBar.hideLoading();
		}
		ToastUtil.showShort(R.string.err_page_load_failed);
	}

}
