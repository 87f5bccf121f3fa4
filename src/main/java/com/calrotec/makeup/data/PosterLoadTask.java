/*
 * Loads a brand profile's poster, and optionally a background built from it, on a background
 * thread through the adapter's BitmapLruCache, then sets them on two weakly held ImageViews.
 * doInBackground hands the profiles to decodePoster, which returns a two-slot array: slot 0 is the
 * poster keyed by the title, and slot 1 is the background keyed by the title plus "_bkg". A
 * missing poster is decoded from a raw resource or a file and cached, and a missing background is
 * made by PhotoUtils from the poster bitmap and cached. onPostExecute then fills whichever views
 * are still alive.
 */
package com.calrotec.makeup.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.calrotec.lib.BuildConfig;
import com.calrotec.lib.Logger;
import com.calrotec.makeup.utils.ActivityHelper;
import com.calrotec.makeup.utils.PhotoUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

final class PosterLoadTask extends AsyncTask {
	/**
	 * Weak references let the views be collected while the task runs; each one is checked for null
	 * before use.
	 */
	private final WeakReference imageViewRef;
	private final WeakReference backgroundViewRef;
	private final BitmapFactory.Options options;
	private final boolean needBackground;
	private final int requestId;

	final MakeupBrandProfilePagerAdapter adapter;
	 

    PosterLoadTask(MakeupBrandProfilePagerAdapter adapter, ImageView imageView, ImageView backgroundView, boolean needBackground, int requestId) {
        super();
        this.adapter = adapter;
        this.imageViewRef = new WeakReference(imageView);
        this.backgroundViewRef = new WeakReference(backgroundView);
        this.options = null;
        this.needBackground = needBackground;
        this.requestId = requestId;
    }

    private CacheableBitmapDrawable[] decodePoster(MakeupBrandProfile ...profiles) {
        CacheableBitmapDrawable[] drawables = null;
        // If either view is already gone, nothing is decoded and null is returned, so
        // onPostExecute does nothing.
        if (this.imageViewRef.get() != null && this.backgroundViewRef.get() != null) {
            Context context = ((ImageView)this.imageViewRef.get()).getContext();
            // Only the first profile is used.
            MakeupBrandProfile profile = profiles[0];
            String title = profile.title;
            drawables = new CacheableBitmapDrawable[2];
            BitmapLruCache bitmapLruCache = this.adapter.mBitmapCache;
            if (bitmapLruCache == null) {
                return null;
            }
            drawables[0] = bitmapLruCache.get(title, null);
            InputStream inputStream;
            if (drawables[0] == null) {
                inputStream = null;
                try {
                    // A nonzero resource id wins over iconPath; if opening fails, the stream stays
                    // null and slot 0 stays empty.
                    if (profile.iconResId != 0) {
                        inputStream = context.getResources().openRawResource(profile.iconResId);
                    } else if (!TextUtils.isEmpty(profile.iconPath)) {
                        inputStream = new FileInputStream(profile.iconPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (inputStream != null) {
                    BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
                    // RGB_565 stores two bytes per pixel and keeps no alpha channel.
                    decodingOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                    decodingOptions.inPurgeable = true;
                    decodingOptions.inInputShareable = true;

                    // 小屏幕设备降采样解码
                    if(ActivityHelper.screenWidth < 640) {
                        Logger.info("BitmapCache", String.format("屏幕宽度%d < 720", ActivityHelper.screenWidth));
                        // Screens narrower than 640 px decode at half width and half height, which
                        // is a quarter of the pixels.
                        decodingOptions.inSampleSize = 2;
                    }

                    decodingOptions.inJustDecodeBounds = false;
                    drawables[0] = bitmapLruCache.put(title, inputStream, decodingOptions);
                }
            }else{
                Logger.debug("BitmapCache", "Poster: Got from Cache: " + title);
            }
            if(this.needBackground) {
                String background = new StringBuilder(String.valueOf(profile.title)).append("_bkg").toString();
                   drawables[1] = bitmapLruCache.get(background, this.options);
                // A background is generated only when none is cached and a poster exists.
                if (drawables[1] == null && drawables[0] != null) {
                    Bitmap posterBackground = PhotoUtils.createPosterBackground(context, drawables[0].getBitmap());
                    if (posterBackground != null) {
                        drawables[1] = bitmapLruCache.put(background, posterBackground);
                    }
                }else{
                    Logger.debug("BitmapCache", "Poster Background: Got from Cache: " + background);
                }
            }else{
                Logger.debug("BitmapCache", "Poster Background: No need to generate poster background because it exists.");
            }

        }
        return drawables;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // The cast works only when the caller passes a MakeupBrandProfile[] as the varargs array
        // itself.
        return this.decodePoster((MakeupBrandProfile[]) params);
    }

    @Override
    protected final void onPostExecute(Object o) {
        CacheableBitmapDrawable[] drawables = (CacheableBitmapDrawable[]) o;
        super.onPostExecute(drawables);
        if (drawables != null) {
            // The background view is handled first; if it has been collected, the method returns
            // before the poster is set as well.
            if (this.needBackground) {
                ImageView imageView = (ImageView) this.backgroundViewRef.get();
                if (imageView == null) {
                    return;
                }
                imageView.setImageDrawable(drawables[1]);
                // Debug builds show the background at 85% opacity.
                if (BuildConfig.DEBUG) {
                    imageView.setAlpha(0.85F);
                }
            }
            ImageView imageView = (ImageView) this.imageViewRef.get();
            if (imageView != null) {
                imageView.setImageDrawable(drawables[0]);
            }
        }
    }
}
