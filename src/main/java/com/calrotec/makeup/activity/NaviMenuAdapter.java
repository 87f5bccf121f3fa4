/*
 * List adapter for the navigation drawer menu, backed by the activity's matching menuTitles and
 * menuIcons arrays. A row is inflated once and reused through a NaviItemViewHolder stored in the
 * view's tag. Each time a row is bound, it is coloured by whether its position equals the
 * activity's selectedMenuItem.
 */
package com.calrotec.makeup.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrotec.makeup.R;

final class NaviMenuAdapter extends BaseAdapter {

    final NaviActivity activity;
    NaviMenuAdapter(NaviActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // The count comes only from the titles array, so menuIcons must be at least as long, or
        // binding a row runs past its end.
        return activity.menuTitles.length;
    }

    @Override
    public final Object getItem(int position) {
        return activity.menuTitles[position];
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the titles array keeps its
        // order.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        NaviItemViewHolder holder;
        if (view == null) {
            // The row is inflated with a null parent, so the inflater does not apply the layout
            // parameters of the XML root.
            view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.menu_layout, null);
            
            holder = new NaviItemViewHolder(activity);
            holder.title = (TextView) view.findViewById(R.id.menu_name);
            holder.icon = (ImageView) view.findViewById(R.id.menu_icon);
            holder.background = view.findViewById(R.id.menu_item_layout);
            
            view.setTag(holder);
        } else {
            // A recycled row here carries the holder that was set when this method first inflated
            // it.
            holder = (NaviItemViewHolder) view.getTag();
        }
        
        // Both branches set the background and text colour, because a reused row may still show
        // the colours of the position it held before.
        if (position == activity.selectedMenuItem) {
            holder.background.setBackgroundColor(
                    activity.getResources().getColor(
                            R.color.menu_item_selected_color));
            holder.title.setTextColor(
                    activity.getResources().getColor(
                            R.color.home_main_color));
        } else {
            // fully transparent white
            holder.background.setBackgroundColor(0x00FFFFFF);
            holder.title.setTextColor(
                    activity.getResources().getColor(
                            R.color.home_text_color));
        }
        holder.title.setText(activity.menuTitles[position]);
        // Icon and title share the same index, so menuIcons[i] must be the icon for menuTitles[i].
        holder.icon.setImageResource(activity.menuIcons[position]);
        
        return view;
    }
    
}
