/*
 * Handles taps on the arc menu items. Each recognised view id stores an item name in a stats map
 * and runs its action: picking an album image, opening the camera, sharing the app or opening the
 * purchase page. After the switch, the event goes to both trackers: one gets the map and the other
 * gets the item name as its label.
 */
package com.calrotec.makeup.activity;

import android.view.View;

import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.UmengTracker;
import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.MakeupUtils;

import java.util.HashMap;
import java.util.Map;

final class ArcMenuClickListener implements View.OnClickListener {

    final MakeupBeautifyActivity activity;
    ArcMenuClickListener(MakeupBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Map<String, String> statMap = new HashMap<String, String>();
        String key = "arcmenu_items";
        // Stays null when the view id matches no case. The map is then empty and the label null,
        // yet both tracker calls still run.
        String value = null;
        switch (view.getId()) {
            case R.id.album:
                value = "Album";
                statMap.put(key, value);

                MakeupUtils.pickImageFromActivity(activity);
                break;
            case R.id.camera:
                value = "Camera";
                statMap.put(key, value);

                MakeupUtils.startMakeupCamera(activity);
                break;
            case R.id.recommend:
                value = "Recommend";
                statMap.put(key, value);

                activity.shareApp();
                break;
            case R.id.purchase:
                value = "Purchase";
                statMap.put(key, value);

                activity.openPurchasePage();
                break;
            default:
                break;
        }

        UmengTracker.onEventMap(activity.getApplicationContext(), "arcmenu", statMap);
        StatsTracker.onEventLabel(activity.getApplicationContext(), "弧形菜单", value);
    }
    
}
