/*
 * Turns the seek bar selection into the lipstick layer's opacity and redraws the preview.
 */
package com.calrotec.makeup.activity;

import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.view.OnSelectedValueChangeListener;
import com.calrotec.makeup.view.TwoWaysRangeSeekBar;

final class LipstickSeekBarListener implements OnSelectedValueChangeListener {

    final MakeupBeautifyActivity activity;
    LipstickSeekBarListener(MakeupBeautifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedValueChanged(TwoWaysRangeSeekBar view) {
        // The selection is offset by 20 before it is stored. For example, a selected value of 0
        // gives opacity 20, and 50 gives 70.
        MakeupLayerManager.setOpacity(LayerType.LIPSTICK,  view.getSelectedValue() + 20);
        // The preview is refreshed after the opacity is stored, so it draws with the new value.
        activity.refreshMakeupPreview();
    }
    
}
