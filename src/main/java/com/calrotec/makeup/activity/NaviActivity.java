/*
 * Hosts a left navigation drawer over a content frame that always starts with PosterFragment. It
 * also shows the same optional update dialog as the main screen when the "show_update" extra is
 * set. The drawer is locked closed and is driven by listeners built around this activity, while
 * the back key reads drawerOpen to decide whether to close it. Back presses are handled in order:
 * close the drawer, then let a BaseMakeupFragment consume the press, then apply the two-press
 * exit. onDestroy releases face detection, clears the layers and the temp directory, and ends the
 * process.
 */
package com.calrotec.makeup.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.ListView;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.lib.FaceDetectManager;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.ToastUtil;
import com.calrotec.lib.UpdateStore;
import com.calrotec.makeup.R;
import com.calrotec.makeup.dialog.OptionDialog;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.fragment.PosterFragment;
import com.calrotec.makeup.view.TopBarLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class NaviActivity extends BaseMakeupFragmentActivity {
	private long lastBackPressTime;
	private TopBarLayout topBar;
	ListView menuList;
	DrawerLayout drawerLayout;
	String[] menuTitles;
	/**
	 * Icons indexed in step with menuTitles from R.array.menu_item; both must keep the same order
	 * and length.
	 */
	final int[] menuIcons = new int[] { R.drawable.yyzj_icon,
			R.drawable.kjt_item, R.drawable.wodexie_item };
	/**
	 * The back key uses this flag, not a query on DrawerLayout, to decide whether to close the
	 * drawer, so it must track the real drawer state.
	 */
	boolean drawerOpen = false;
	int selectedMenuItem = 0;

	// Opens this app's page in the market app
	static void openMarket(NaviActivity activity) {
		try {
			// The URI is built from this app's own package name. If no installed app handles the
			// market: scheme, ActivityNotFoundException is caught and nothing opens.
			Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	// Drawer item 2: the app's name and installed version
	static void showAboutDialog(NaviActivity activity) {
		new OptionDialog(activity).setTitle(activity.getString(R.string.app_name))
				.setMessage(activity.getString(R.string.app_version, DeviceInfo.getVersionName()))
				.setPositiveButton(R.string.ok, null).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_navi);

		menuList = (ListView) findViewById(R.id.left_drawer);
		topBar = (TopBarLayout) findViewById(R.id.navi_topbar);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

		// Locked closed means the user cannot swipe the drawer open; it can only be opened from
		// code.
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		menuTitles = getResources().getStringArray(R.array.menu_item);
		menuList.setAdapter(new NaviMenuAdapter(this));
		topBar.setOnTopBarClickLinster(new DrawerOperationListener(this));
		drawerLayout.setDrawerListener(new DrawerStateListener(this));
		menuList.setOnItemClickListener(new NaviItemClickListener(this));

		// 进入默认FRAGMENT
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction trans = fm.beginTransaction();
		trans.replace(R.id.content_frame, new PosterFragment());
		trans.commit();
		// The isFinishing check avoids showing a dialog on an activity that is already going away.
		if (getIntent().getBooleanExtra("show_update", false) && !isFinishing()) {
			JSONObject json;
			try {
				json = new JSONObject(UpdateStore.getContent());
				String version = json.getString("ver");
				String desc = json.getString("desc");
				String downloadUrl = json.getString("download_url");

				OptionDialog dialog = new OptionDialog(this);
				dialog.setMessage(version)
						.setTitle(desc)
						.setPositiveButton(R.string.ok,
								new MainUpdateListener(this, downloadUrl))
						.setCancelButton().show();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Face detection is released with the application context before the shared layer and temp
		// state is cleared, and all of it happens before System.exit(0).
		FaceDetectManager.getInstance(getApplicationContext()).release(getApplicationContext());
		MakeupLayerManager.clearAll();
		StoragePaths.clearTempDir();
		System.exit(0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			boolean handled = false;
			// When the drawer is open, the press only closes it and goes no further.
			if (drawerOpen) {
				drawerLayout.closeDrawer(Gravity.LEFT);
				handled = true;
			}
			if (!handled) {
				FragmentManager fm = getSupportFragmentManager();
				Fragment fragment = fm.findFragmentById(R.id.content_frame);
				// Only fragments extending BaseMakeupFragment get a chance to consume the press;
				// any other fragment falls straight through to the exit check.
				if (fragment instanceof BaseMakeupFragment) {
					handled = ((BaseMakeupFragment) fragment).handleBackPressed();
				}
				if (!handled) {
					// The same 2000 ms double-press rule as the main screen applies, and the
					// timestamp updates only when neither the drawer nor the fragment consumed the
					// press.
					if (System.currentTimeMillis() - lastBackPressTime < 2000) {
						finish();
					} else {
						ToastUtil.showCentered(R.string.another_click_quit);
					}
					lastBackPressTime = System.currentTimeMillis();
					return false;
				}
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
