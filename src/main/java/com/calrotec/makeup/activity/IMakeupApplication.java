/*
 * Application class that stores itself in a static field on creation and configures the Umeng,
 * StatsTracker and TCAgent analytics agents. It then initializes DeviceInfo, UpdateStore and
 * MakeupLayerManager. It also owns one lazily built BitmapLruCache: getImageCache creates it on
 * first use, and again after releaseCache has dropped it.
 */
package com.calrotec.makeup.activity;

import android.app.Application;
import android.content.Context;

import com.calrotec.lib.DeviceInfo;
import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.StoragePaths;
import com.calrotec.lib.UmengTracker;
import com.calrotec.lib.UpdateStore;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import uk.co.senab.bitmapcache.BitmapLruCache;

public class IMakeupApplication extends Application {
    private final AppMessageHandler handler = new AppMessageHandler(this);

    private static IMakeupApplication instance;

    // Global variables
    public static boolean initialized = false;

    private BitmapLruCache imageCache;

    /**
     * The cast succeeds only when the manifest declares this class as the application; otherwise
     * it throws ClassCastException.
     */
    public static IMakeupApplication fromContext(Context context) {
	return (IMakeupApplication) context.getApplicationContext();
    }

    // Sets up the analytics agents
    static void initAnalytics(IMakeupApplication application) {
	UmengTracker.init();
	AnalyticsConfig.enableEncrypt(true);
	MobclickAgent.openActivityDurationTrack(false);
	MobclickAgent.updateOnlineConfig(application);
	MobclickAgent.setDebugMode(false);
	StatsTracker.init();
	TCAgent.LOG_ON = false;
	TCAgent.init(application);
	TCAgent.setReportUncaughtExceptions(true);
    }

    public static IMakeupApplication getInstance() {
	return instance;
    }

    final void initImageCache() {
	File cacheDir = new File(StoragePaths.getTempDir());
	// Build new image cache
	BitmapLruCache.Builder builder = new BitmapLruCache.Builder(this);
	// The memory limit is derived from the heap size, and the disk cache is placed under
	// StoragePaths.getTempDir().
	builder.setMemoryCacheEnabled(true).setMemoryCacheMaxSizeUsingHeapSize();
	builder.setDiskCacheEnabled(true).setDiskCacheLocation(cacheDir);
	builder.setRecyclePolicy(BitmapLruCache.RecyclePolicy.ALWAYS);
	imageCache = builder.build();
    }

    // Drops the current image cache, freeing the bitmaps no view shows any more
    final void releaseCache() {
	if (imageCache != null) {
	    imageCache.trimMemory();
	    imageCache = null;
	}
    }

    public final BitmapLruCache getImageCache() {
	if (imageCache == null)
	    initImageCache();
	return imageCache;
    }

    @Override
    public void onCreate() {
	super.onCreate();
	instance = this;
	initAnalytics(this);

	// initialized is static, so it outlives this instance for as long as the process lives.
	// Message 0 is cleared and reposted with a 300 ms delay only on the first onCreate, so
	// repeated creation does not queue duplicates.
	if (!initialized) {
	    handler.removeMessages(0);
	    handler.sendEmptyMessageDelayed(0, 300);
	}
	initialized = true;

	DeviceInfo.init(this);
	UpdateStore.init(this);
	
	MakeupLayerManager.init(this);
    }
}
