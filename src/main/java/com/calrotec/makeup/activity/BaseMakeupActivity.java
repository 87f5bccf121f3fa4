/*
 * Base activity that sets a shared exit animation on pause and reports each resume and pause to
 * the Umeng and StatsTracker analytics. The page name is the runtime class name, so each subclass
 * is tracked separately.
 */
package com.calrotec.makeup.activity;

import android.app.Activity;
import android.os.Bundle;

import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.UmengTracker;
import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.ActivityHelper;

/**
 * 只处理跟应用相关的事项，譬如设置统一的动画转换，统计等
 * 
 */
public class BaseMakeupActivity extends Activity {

	protected String PV_TAG = "BaseWonderActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
	}

	@Override
	protected void onPause() {
		// This is set before super.onPause(), so the fade-in/slide-out-right pair replaces the
		// default transition of whatever navigation paused this activity.
		overridePendingTransition(R.anim.anim_fadein, R.anim.anim_out_to_right);
		super.onPause();
		UmengTracker.onPageEnd(getClass().getName());
		UmengTracker.onPause(this);
		StatsTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		UmengTracker.onPageStart(getClass().getName());
		UmengTracker.onResume(this);
		StatsTracker.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
