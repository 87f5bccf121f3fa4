/*
 * Holds one row's views and adapter position; the click handler reads it back from the row view's
 * tag.
 */
package com.calrotec.makeup.data;

import android.widget.TextView;

import com.calrotec.makeup.view.MakeupIconImageView;

final class MakeupItemViewHolder {
    MakeupIconImageView icon;
	TextView title;
	TextView subtitle;
    int position;

	final MakeupMaterialAdapter owner;

	MakeupItemViewHolder(MakeupMaterialAdapter owner) {
		this.owner = owner;
	}
}
