/*
 * Shared click listener for the adapter's item views: it reports the tapped item to the adapter's
 * listener and moves the selected state from the previous view to this one.
 */
package com.calrotec.makeup.data;

import android.view.View;

import com.calrotec.lib.ThrottleGate;

final class MakeupItemClickHandler implements View.OnClickListener {
	final MakeupMaterialAdapter adapter;


	MakeupItemClickHandler(MakeupMaterialAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Taps on the already selected view, or taps while ThrottleGate.tryAcquire returns true,
		// are ignored.
		if (!ThrottleGate.tryAcquire() && view != this.adapter.mSelectedView) {
			MakeupItemViewHolder holder = (MakeupItemViewHolder) view.getTag();
			
			if (adapter.mOnMakeupItemClickListener != null) {
				adapter.mOnMakeupItemClickListener.onItemClick(holder.position, this.adapter.getItem(holder.position));
			}

			if (this.adapter.mSelectedView != null) {
				this.adapter.mSelectedView.setSelected(false);
			}

			view.setSelected(true);
			this.adapter.mSelectedView = view;
		}

	}
}
