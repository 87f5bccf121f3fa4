/*
 * Handles taps in the navigation drawer menu: position 0 becomes the selected item, 1 opens the
 * feedback screen and 2 shows the about dialog. Every tap, including other positions, then
 * refreshes the menu list and closes the drawer.
 */
package com.calrotec.makeup.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

final class NaviItemClickListener implements AdapterView.OnItemClickListener {

    final NaviActivity activity;
    NaviItemClickListener(NaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                // Only position 0 changes selectedMenuItem, so NaviMenuAdapter keeps its highlight
                // where it was when feedback or about is chosen.
                activity.selectedMenuItem = position;
                break;
            case 1:
                Intent intent = new Intent(activity, FeedbackActivity.class);
                activity.startActivity(intent);
                break;
            case 2:
                NaviActivity.showAboutDialog(activity);
                break;
            default:
                break;
        }
        ((NaviMenuAdapter) activity.menuList.getAdapter()).notifyDataSetChanged();
        activity.drawerLayout.closeDrawer(Gravity.LEFT);
    }
    
}
