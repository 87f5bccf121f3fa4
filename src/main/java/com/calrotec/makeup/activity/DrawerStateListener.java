/*
 * Drawer listener that copies the drawer's open state into the activity's drawerOpen flag.
 * DrawerOperationListener reads that flag to decide whether its button opens or closes the drawer.
 */
package com.calrotec.makeup.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class DrawerStateListener implements DrawerLayout.DrawerListener {

    final NaviActivity activity;
    DrawerStateListener(NaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        // The flag changes only when a drawer finishes closing or opening. Slide and state-change
        // callbacks leave it alone, so during a drag it holds the last settled state.
        activity.drawerOpen = false;
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        activity.drawerOpen = true;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
        
    }
    
}
