/*
 * Adapter that shows each FaceItem of the given list as a small padded image view whose background
 * is the item's icon.
 */
package com.calrotec.makeup.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class FaceAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List mFaceList = null;

    public FaceAdapter(Context context, List faceList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mFaceList = faceList;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // The list passed to the constructor must not be null, or this throws.
        return this.mFaceList.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int position) {
        // Returns the position itself, not the FaceItem, so callers must look items up in their
        // own list.
        return Integer.valueOf(position);
    }

    @Override // android.widget.Adapter
    public long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View itemView;
        // Recycled views are reused as they are. Only new views get the 45 by 45 pixel size,
        // centre-crop scaling and 8 pixel padding.
        if (convertView != null) {
            itemView = convertView;
        } else {
            ImageView imageView = new ImageView(this.mContext);
            imageView.setLayoutParams(new AbsListView.LayoutParams(45, 45));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setPadding(8, 8, 8, 8);
            itemView = imageView;
        }
        ImageView itemImage = (ImageView) itemView;
        // The icon is set as the background, not as image content. A null icon from a gated item
        // clears the background.
        itemImage.setBackgroundDrawable(((FaceItem) this.mFaceList.get(position)).getIcon());
        return itemImage;
    }
}
