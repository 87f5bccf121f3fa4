/*
 * Supplies ViewPager pages for the profiles in R.array.brand_profiles, each page an inflated
 * poster. createPage looks in the application's shared in-memory bitmap cache for the background
 * under the title plus "_bkg" and for the icon under the bare title, and shows whatever it finds.
 * When the icon is missing, it hands both image views to a PosterLoadTask on the thread pool.
 * destroyItem detaches the page and clears its drawables, and isViewFromObject relies on each page
 * being its own key object.
 */
package com.calrotec.makeup.data;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrotec.makeup.R;
import com.calrotec.makeup.activity.IMakeupApplication;
import com.calrotec.makeup.view.ViewFinder;

import java.util.LinkedList;
import java.util.concurrent.RejectedExecutionException;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;

public class MakeupBrandProfilePagerAdapter extends PagerAdapter
{
    private LinkedList mProfileList;
    private LayoutInflater mLayoutInflater;
    BitmapLruCache mBitmapCache;

    public MakeupBrandProfilePagerAdapter(final Context context) {
        mLayoutInflater = LayoutInflater.from(context);

        mProfileList = MakeupBrandProfile.loadProfiles(context, R.array.brand_profiles);
        mBitmapCache = IMakeupApplication.fromContext(context).getImageCache();
    }

    private View createPage(final ViewGroup container, final int position) {
        View page = null;
        
        // A null list or a position past its end yields a null page that is never added to the
        // container.
        if (null != mProfileList && position < mProfileList.size()) {
            page = mLayoutInflater.inflate(R.layout.item_brand_poster, null);

            final MakeupBrandProfile profile = (MakeupBrandProfile) mProfileList.get(position);
            CacheableBitmapDrawable cacheBg = null;
            CacheableBitmapDrawable cacheIcon = null;
            // With a null cache both lookups are skipped, so both drawables stay null and a load
            // task starts.
            BitmapLruCache cache = mBitmapCache;
            if (null != cache) {
                cacheBg = cache.getFromMemoryCache(new StringBuilder(String.valueOf(profile.title)).append("_bkg").toString());
                cacheIcon = cache.getFromMemoryCache(profile.title);
            }

            final ImageView ivIcon = (ImageView) ViewFinder.find(page, R.id.iv_brand_poster);
            final ImageView ivIconBg = (ImageView) ViewFinder.find(page, R.id.iv_poster_bg);

            ivIconBg.setImageDrawable(cacheBg);
            ivIcon.setImageDrawable(cacheIcon);
            // Only a missing icon starts a task. The boolean passes along whether the background
            // was also missing from the cache.
            if (null == cacheIcon) {
                // load the images in the background when they are not cached yet
                final PosterLoadTask task = new PosterLoadTask(this, ivIcon, ivIconBg, null == cacheBg, position);
                try {
                    // If the pool rejects the task, the page stays without images until it is
                    // instantiated again.
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new MakeupBrandProfile[] {profile});
                } catch (RejectedExecutionException e) {
                }
            }

            final ImageView ivThumb = (ImageView) ViewFinder.find(page, R.id.iv_profile_brand_logo);
            final TextView tvLabel = (TextView) ViewFinder.find(page, R.id.tv_profile_brand_name);
            if (profile.thumbResId != 0) {
                ivThumb.setImageResource(profile.thumbResId);
            } else {
                TextUtils.isEmpty(profile.thumbPath);
            }

            tvLabel.setText(profile.label);
            container.addView(page);
        }
        
        return page;
    }

    public final MakeupBrandProfile getProfile(int position) {
        // Returns null for positions beyond the list rather than throwing.
        return (null != mProfileList && position < mProfileList.size()) ? (MakeupBrandProfile) mProfileList.get(position) : null;
    }

    /**
     * After this the list is empty, so createPage returns null before it would use the dropped
     * inflater.
     */
    public final void clearProfiles() {
        mLayoutInflater = null;

        mProfileList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        View view = (View) object;
        container.removeView(view);

        final ImageView ivIcon = (ImageView) ViewFinder.find(view, R.id.iv_brand_poster);
        final ImageView ivIconBg = (ImageView) ViewFinder.find(view, R.id.iv_poster_bg);

        // Clearing the drawables drops the detached page's references to the cached bitmaps.
        ivIcon.setImageDrawable(null);
        ivIconBg.setImageDrawable(null);
    }

    @Override
    public int getCount() {
        return null != mProfileList ? mProfileList.size() : 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return createPage(container, position);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // instantiateItem returns the page view itself, so identity comparison matches a page to
        // its key.
        return view == object;
    }
}
