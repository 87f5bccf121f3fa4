/*
 * Top bar handler for the web view screen: the left button finishes the activity, and the right
 * button does nothing.
 */
package com.calrotec.makeup.activity;

import com.calrotec.makeup.view.TopBarClickListener;

final class WebviewCloseOperation implements TopBarClickListener {

    final WebviewActivity activity;
    WebviewCloseOperation(WebviewActivity activity) {
        this.activity = activity;
    }

	@Override
	public final void leftOperation() {
		activity.finish();
	}

	@Override
	public final void rightOperation() {
	}
	
}
