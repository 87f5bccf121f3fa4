/*
 * Shows a web page in an embedded WebView, with the page title on the top bar. The URL and title
 * come from the url and title intent extras, and a fixed site is loaded when url is empty. Zoom
 * and JavaScript are enabled, and a fixed mobile user agent is sent. Back steps through the page
 * history before leaving the screen.
 */
package com.calrotec.makeup.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.calrotec.makeup.R;
import com.calrotec.makeup.view.TopBarLayout;

public class WebviewActivity extends BaseMakeupActivity {

	private WebView webView;
	TopBarLayout topBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);
		webView = (WebView) findViewById(R.id.comment_web);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setUserAgentString("Android Chrome/30.0.0.0 Mobile");
		topBar = (TopBarLayout) findViewById(R.id.web_topbar);
		topBar.setOnTopBarClickLinster(new WebviewCloseOperation(this));

		webView.setWebViewClient(new WebviewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		String productLink = getIntent().getStringExtra("url");
		String name = getIntent().getStringExtra("title");
		topBar.setTitle(name);
		//open the link in embedded webview
		if(TextUtils.isEmpty(productLink)) {
			webView.loadUrl("http://www.tmall.com/");
		}
		else {
			webView.loadUrl(productLink);
		}
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When the page has history, back goes to the previous page and returns false without
            // calling super, so the activity stays open.
            if (webView.canGoBack()) {
            	webView.goBack();
            }else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
