/*
 * Base FragmentActivity that reports session pause and resume to Umeng and StatsTracker. On
 * destroy it detaches and recycles its full-size and thumbnail image caches when they exist. Page
 * start and end are not recorded here; BaseMakeupFragment records them per fragment.
 */
package com.calrotec.makeup.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.UmengTracker;
import com.calrotec.makeup.R;
import com.calrotec.makeup.image.cache.FragmentImageCache;
import com.calrotec.makeup.utils.ActivityHelper;

/**
 * 所有FragmentActivity的父类，统一进行分析统计等工作
 * 
 */
public class BaseMakeupFragmentActivity extends FragmentActivity {

	protected String pageTag = "BaseMakeupFragmentActivity";

	/**
	 * @Description : 大图片缓存
	 */
	private FragmentImageCache imageCache = null;

	/**
	 * @Description : 缩略图缓存
	 */
	private FragmentImageCache thumbnailCache = null;

	/**
	 * @Description : 图片加载中的图标
	 */
	protected int loadingIcon = R.drawable.img_load;

	/**
	 * @Description : 错误页面图标
	 */
	protected int errorIcon = R.drawable.img_load;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
	}

	@Override
	protected void onDestroy() {
		// Each cache is detached from the support fragment manager before it is recycled, and a
		// null cache is skipped. Both steps run before super.onDestroy(), while that manager still
		// belongs to this activity.
		if (null != this.imageCache) {
			imageCache.detach(getSupportFragmentManager());
			imageCache.recycle();
		}
		if (null != this.thumbnailCache) {
			thumbnailCache.detach(getSupportFragmentManager());
			thumbnailCache.recycle();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		UmengTracker.onPause(this);
		StatsTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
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
