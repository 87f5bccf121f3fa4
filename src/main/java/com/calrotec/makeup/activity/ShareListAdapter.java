/*
 * Adapter for the save screen's share targets, sized by the activity's mShareList, or zero when
 * that list is null. Each row is a single ImageView that shows the target's icon and carries the
 * target's type, as an Integer, in its view tag.
 */
package com.calrotec.makeup.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calrotec.makeup.R;
import com.calrotec.makeup.share.ShareTarget;

/*
 * 分享列表适配器
 */
final class ShareListAdapter extends BaseAdapter {

    final SaveAndShareActivity activity;
    public ShareListAdapter(SaveAndShareActivity activity, Context context) {
        this.activity = activity;
        mInflater = LayoutInflater.from(context);
    }
    
    /**
     * Set once in the constructor from the given context; getView returns null for every row when
     * it is null.
     */
    private LayoutInflater mInflater;

    @Override
    public int getCount() {
        return (activity.mShareList != null) ? activity.mShareList
                .size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when the list is null, but an out-of-range index on a non-null list still
        // throws.
        return (activity.mShareList != null) ? activity.mShareList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == mInflater) {
            return null;
        }

        ImageView imgView = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_share, null);
            // The inflated row's root is cast straight to ImageView, so item_share's root view
            // must be an ImageView.
            imgView = (ImageView) convertView;
        } else {
            imgView = (ImageView) convertView;
        }

        ShareTarget target = null;
        // An out-of-range position is caught and logged, leaving target null, so the row is
        // returned without an icon or tag.
        try {
            target = (ShareTarget) activity.mShareList.get(position);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        if(target!=null){
            imgView.setImageResource(((ShareTarget) activity.mShareList.get(position)).iconRes);
            imgView.setTag(Integer.valueOf(target.type));
        }
        return imgView;
    }
    
}
