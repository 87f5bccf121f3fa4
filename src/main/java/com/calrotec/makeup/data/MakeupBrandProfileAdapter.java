/*
 * Feeds a list view with brand profile rows loaded from a resource array, one poster layout per
 * row. getView fills the poster icon from a resource id or a file path. It then shows a background
 * image that is read from a PNG in the cache directory when one exists for the profile title.
 * Otherwise the background is built from the icon through PhotoUtils and written there for the
 * next call. The thumbnail follows the same resource-then-path rule, and clear() empties the list
 * and drops the inflater, which getView recreates from the parent's context.
 */
package com.calrotec.makeup.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrotec.lib.BitmapFileWriter;
import com.calrotec.lib.BuildConfig;
import com.calrotec.lib.Logger;
import com.calrotec.lib.StoragePaths;
import com.calrotec.makeup.R;
import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.CacheFileNames;
import com.calrotec.makeup.utils.OtherException;
import com.calrotec.makeup.utils.PhotoUtils;
import com.calrotec.makeup.utils.SDCardFullException;
import com.calrotec.makeup.view.ViewFinder;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

public class MakeupBrandProfileAdapter extends BaseAdapter
{
    private LinkedList mProfileList;
    private LayoutInflater mLayoutInflater;


    /**
     * Profiles load synchronously from resId on the calling thread.
     */
    public MakeupBrandProfileAdapter(final Context context, int resId) {
        mLayoutInflater = LayoutInflater.from(context);

        mProfileList = MakeupBrandProfile.loadProfiles(context, resId);
    }

    public void addObject(final MakeupBrandProfile object) {
        mProfileList.add(object);
        notifyDataSetChanged();
    }

    public void clear() {
        mLayoutInflater = null;

        mProfileList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mProfileList.size();
    }

    @Override
    public MakeupBrandProfile getItem(final int i) {
        return (MakeupBrandProfile) mProfileList.get(i);
    }

    @Override
    public long getItemId(final int i) {
        // Ids are plain positions, so they shift when items are added or cleared.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view;
        // clear() lets go of the inflater; rows added after it take the list's own.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        if (convertView == null) {
            // Inflating with a null parent means layout params declared on the XML root are not
            // applied.
            view = mLayoutInflater.inflate(R.layout.item_brand_poster, null);
        } else {
            view = convertView;
        }

        final MakeupBrandProfile profile = getItem(position);

        final ImageView ivIcon = (ImageView) ViewFinder.find(view, R.id.iv_brand_poster);
        final ImageView ivIconBg = (ImageView) ViewFinder.find(view, R.id.iv_poster_bg);

        // A resource id wins over a path. If both are empty, a recycled view keeps the image of
        // the row it showed before.
        if (profile.iconResId != 0) {
            ivIcon.setImageResource(profile.iconResId);
        } else if (!TextUtils.isEmpty(profile.iconPath)) {
            ivIcon.setImageBitmap(BitmapFactory.decodeFile(profile.iconPath));
        }

        // The cache file name comes only from the title, so two profiles with the same title share
        // one background file.
        final String cacheFilepath = StoragePaths.getCacheDir() + CacheFileNames.forKey(profile.title);
        Bitmap cache = null;

        File cacheFile = new File(cacheFilepath);
        if (cacheFile.exists()) {
            try {
                Logger.e("Adapter", "Read bitmap from cached file.");
                // A decode that runs out of memory is only printed, leaving the background null
                // for this row.
                cache = BitmapFactory.decodeFile(cacheFilepath);
            } catch (final OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else {
            // A profile without an icon resource makes its background from its icon file.
            Bitmap source = profile.iconResId != 0 ? BitmapFactory.decodeResource(mLayoutInflater.getContext().getResources(), profile.iconResId)
                    : BitmapFactory.decodeFile(profile.iconPath);
            // The background is derived from the decoded icon, and the source bitmap is recycled
            // right after because only the derived image is kept.
            cache = PhotoUtils.createPosterBackground(mLayoutInflater.getContext(), source);
            BitmapUtils.recycleBitmap(source);

            try {
                mLayoutInflater.getContext();
                // Save errors are only printed: the freshly built bitmap is still shown, and the
                // next bind rebuilds it because no file exists yet.
                BitmapFileWriter.save(cache, StoragePaths.getCacheDir(), profile.title, Bitmap.CompressFormat.PNG);
            } catch (OtherException e) {
                e.printStackTrace();
            } catch (SDCardFullException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        ivIconBg.setImageBitmap(cache);

        // A build-time flag dims the background to 85% opacity.
        if (BuildConfig.DIM_ICON_BACKGROUND) {
            ivIconBg.setAlpha(0.85f);
        }

        final ImageView ivThumb = (ImageView) ViewFinder.find(view, R.id.iv_profile_brand_logo);
        final TextView tvLabel = (TextView) ViewFinder.find(view, R.id.tv_profile_brand_name);
        if (profile.thumbResId != 0) {
            ivThumb.setImageResource(profile.thumbResId);
        } else if (!TextUtils.isEmpty(profile.thumbPath)) {
            ivThumb.setImageBitmap(BitmapFactory.decodeFile(profile.thumbPath));
        }

        tvLabel.setText(profile.label);

        return view;
    }
}
