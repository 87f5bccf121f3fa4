/*
 * Holds a navigation menu row's title, icon and background views, so the adapter can skip
 * findViewById on reused rows.
 */
package com.calrotec.makeup.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class NaviItemViewHolder {

    public TextView title;
    public ImageView icon;
    public View background;

    final NaviActivity activity;
    NaviItemViewHolder(NaviActivity activity) {
        this.activity = activity;
    }
    
}
