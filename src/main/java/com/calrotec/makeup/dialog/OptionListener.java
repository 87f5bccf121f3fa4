/*
 * Single callback that OptionDialog invokes when a button with a listener is tapped, just before
 * dismissing.
 */
package com.calrotec.makeup.dialog;

public interface OptionListener {
	public void onConfirm();
}
