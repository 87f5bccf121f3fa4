/*
 * Top bar handler for the navigation screen. The left button toggles the left drawer and the right
 * button does nothing.
 */
package com.calrotec.makeup.activity;

import android.view.Gravity;

import com.calrotec.makeup.view.TopBarClickListener;

final class DrawerOperationListener implements TopBarClickListener {

    final NaviActivity activity;
    DrawerOperationListener(NaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void leftOperation() {
        // drawerOpen is set by DrawerStateListener's open and close callbacks, not read from the
        // layout.
        if (!activity.drawerOpen) {
            activity.drawerLayout.openDrawer(Gravity.LEFT);
        } else {
            activity.drawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @Override
    public final void rightOperation() {
        
    }
    
}
