package com.calrotec.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.calrotec.makeup.activity.IMakeupApplication;

/**
 * {@link BitmapLoadListener} for {@link ImageFile#loadBitmapAsync}: the loaded bitmap is first
 * handed to {@link #processBitmap} on the loading thread, then to {@link #onBitmapLoaded(Bitmap, Object)}
 * on the main thread. Bitmaps prepared on the way can be kept in the application's image cache.
 */
public abstract class BitmapProcessor implements BitmapLoadListener
{
	protected final Context context;

	public BitmapProcessor(Context context)
	{
		this.context = context;
	}

	/** Runs on the loading thread; the bitmap is null when loading failed. */
	public void processBitmap(Bitmap bitmap)
	{
	}

	/** Runs on the main thread; the bitmap is null when loading failed. */
	public abstract void onBitmapLoaded(Bitmap bitmap, Object extra);

	/**
	 * Final, so subclasses hook in through processBitmap and the two-argument onBitmapLoaded,
	 * which these callbacks forward to.
	 */
	@Override
	public final void onBitmapLoaded(final Bitmap bitmap)
	{
		processBitmap(bitmap);
	}

	@Override
	public final void onBitmapLoadedWithExtra(final Bitmap bitmap, Object extra)
	{
		onBitmapLoaded(bitmap, extra);
	}

	/** Keeps the bitmap in the application's image cache under the key. */
	protected final void cacheBitmap(String key, Bitmap bitmap)
	{
		// The application is found through the context given at construction.
		IMakeupApplication.fromContext(context).getImageCache().put(key, bitmap);
	}

	/** The drawable cached under the key, or null. */
	public static Drawable getCachedDrawable(String key)
	{
		IMakeupApplication application = IMakeupApplication.getInstance();
		// Before an application instance exists, this returns null instead of throwing.
		return application == null ? null : application.getImageCache().getFromMemoryCache(key);
	}
}
