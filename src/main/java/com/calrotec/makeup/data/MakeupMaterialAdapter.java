/*
 * Lists makeup materials from a resource array as clickable tiles showing an icon, a name and a
 * price label. Rows reuse a MakeupItemViewHolder stored as the view's tag, and getView refreshes
 * the holder's position on each bind. Every row shares one MakeupItemClickHandler built around
 * this adapter. getView clears the selection on every bound row, and setSelectedView marks one row
 * as selected.
 */
package com.calrotec.makeup.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calrotec.makeup.R;
import com.calrotec.makeup.view.MakeupIconImageView;

import java.util.LinkedList;

public class MakeupMaterialAdapter extends BaseAdapter
{
    private LinkedList mMaterialList;
    private LayoutInflater mLayoutInflater;
    OnMakeupItemClickListener mOnMakeupItemClickListener;
    View mSelectedView;
    /**
     * One listener instance serves every row, and each row's holder carries its own position.
     */
    private final View.OnClickListener mOnClickListener = new MakeupItemClickHandler(this);


    public MakeupMaterialAdapter(final Context context, int resId, final OnMakeupItemClickListener onMakeupItemClickListener) {
        mLayoutInflater = LayoutInflater.from(context);

        mMaterialList = MakeupMaterial.loadAll(context, resId);
        mOnMakeupItemClickListener = onMakeupItemClickListener;
    }

    public void addMaterial(final MakeupMaterial material) {
        mMaterialList.add(material);
        notifyDataSetChanged();
    }

    public void clear() {
        mLayoutInflater = null;
        mSelectedView = null;

        mMaterialList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMaterialList.size();
    }

    @Override
    public MakeupMaterial getItem(final int position) {
        return (MakeupMaterial) mMaterialList.get(position);
    }

    @Override
    public long getItemId(final int i) {
        return i;
    }

    /**
     * Returns the live list, so changes made through it do not call notifyDataSetChanged.
     */
    public LinkedList getMaterialList() {
        return mMaterialList;
    }

    /**
     * Matches through MakeupMaterial.equals (id, label, enabled). When nothing matches, the result
     * is 0, the same as for the first item.
     */
    public int getPosition(MakeupMaterial material) {
        int position = 0;
        for (int i = 0; i < mMaterialList.size(); i++) {
            if (((MakeupMaterial) mMaterialList.get(i)).equals(material)) {
                position = i;
                break;
            }
        }

        return position;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("InflateParams") @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view;
        MakeupItemViewHolder holder;

        // clear() lets go of the inflater; items added after it take the list's own.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.item_makeupmaterial, null);
            // The click listener is attached only on first inflation, and recycled views keep it.
            view.setOnClickListener(mOnClickListener);

            holder = new MakeupItemViewHolder(this);

            holder.icon = (MakeupIconImageView) view.findViewById(R.id.iv_makeup_icon);
            holder.title = (TextView) view.findViewById(R.id.tv_makeup_name);
            holder.subtitle = (TextView) view.findViewById(R.id.tv_purchased);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MakeupItemViewHolder) convertView.getTag();
        }

        MakeupMaterial entry = getItem(position);
        // Position is rewritten on each bind because a recycled holder still holds the row it last
        // showed.
        holder.position = position;

        // Precondition: every listed material has at least one icon resource id, because a zero
        // count in the resource leaves resourceIds null.
        Drawable icon = view.getResources().getDrawable(entry.resourceIds[0]);

        holder.icon.setTranslate(entry.translateX, entry.translateY);
        holder.icon.setImageDrawable(icon);

        holder.title.setText(entry.label);
        // Codes 0, 1 and 2 match PRICE_FREE, PRICE_PAID and PRICE_PURCHASED. Any other value
        // leaves the recycled subtitle text unchanged.
        switch (entry.priceType) {
            case 0: {
                holder.subtitle.setText("free");
                break;
            }

            case 1: {
                holder.subtitle.setText("pay");
                break;
            }

            case 2: {
                holder.subtitle.setText("purchased");
                break;
            }

            default:
                break;
        }

        // Selection is reset on every bind, so a row scrolled back into view loses its highlight
        // until setSelectedView is called again.
        view.setSelected(false);

        return view;
    }

    public void setSelectedView(View selectedView) {
        // selectedView must not be null, and a previously selected view is not deselected here.
        mSelectedView = selectedView;
        mSelectedView.setSelected(true);
    }
}
