/*
 * Grid click listener that looks up the clicked position in the activity's faces list and inserts
 * that FaceItem's label into contentInput at the current selection start, so the label lands at
 * the cursor rather than at the end.
 */
package com.calrotec.makeup.share;

import android.view.View;
import android.widget.AdapterView;

import com.calrotec.makeup.face.FaceItem;

final class EmoticonClickListener implements AdapterView.OnItemClickListener {
    final SendMsgActivity activity;

    EmoticonClickListener(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        FaceItem face = (FaceItem) this.activity.faces.get(position);
        int selectionStart = this.activity.contentInput.getSelectionStart();
        this.activity.contentInput.getText().insert(selectionStart, face.getLabel());
    }
}
