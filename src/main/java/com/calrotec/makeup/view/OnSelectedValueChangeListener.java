package com.calrotec.makeup.view;

/**
 * Told when the user has picked a new value on a {@link TwoWaysRangeSeekBar}.
 */
public interface OnSelectedValueChangeListener {

    /**
     * Read the new value with getSelectedValue on the view passed in.
     */
    void onSelectedValueChanged(TwoWaysRangeSeekBar view);
}
