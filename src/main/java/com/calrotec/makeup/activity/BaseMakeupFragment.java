/*
 * Abstract base fragment that records each fragment as its own analytics page in both Umeng and
 * StatsTracker, named by its runtime class. The page opens on resume and closes on pause.
 */
package com.calrotec.makeup.activity;

import android.support.v4.app.Fragment;

import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.UmengTracker;

/**
 * 
 * 所有Fragment的父类
 * 
 */
public abstract class BaseMakeupFragment extends Fragment {
	
	public abstract boolean handleBackPressed();
	
	@Override
	public void onPause() {
		super.onPause();
		UmengTracker.onPageEnd(getClass().getName());
		StatsTracker.onPageEnd(getActivity(),getClass().getName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		UmengTracker.onPageStart(getClass().getName());
		StatsTracker.onPageStart(getActivity(), getClass().getName());
	}
}
