/*
 * Shows the outcome of a share on SendMsgActivity. Any nonzero status first hides the progress
 * display. Status 0 resets the form and finishes the activity once the progress dialog is
 * dismissed, and status 5 shows nothing. Codes without a branch show a generic error toast with
 * the detail appended; for example, status -1 with detail 0 from UploadRequestListener gives the
 * error text followed by " 0".
 */
package com.calrotec.makeup.share;

import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;

final class ShareStatusHandler implements ShareStatusCallback {
    final SendMsgActivity activity;

    ShareStatusHandler(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareStatus(int status, int errorCode) {
        if (status != 0) {
            this.activity.showProgress(false);
        }
        if (status == 0) {
            SendMsgActivity.resetAfterShare(this.activity);
            this.activity.hideKeyboard();
            this.activity.progressDialog.setOnDismissListener(new FinishOnDismissListener(this));
        } else if (status == 7) {
            ToastUtil.showShort(R.string.sina_same_content);
        } else if (status == 6) {
            ToastUtil.showShort(R.string.oom_retry);
            this.activity.finish();
        } else if (status == 1) {
            ToastUtil.showShort(R.string.send_share_network_error);
        } else if (status != 5) {
            ToastUtil.showShortText(new StringBuilder(String.valueOf(this.activity.getString(R.string.send_share_other_error)))
                    .append(" ").append(String.valueOf(errorCode)).toString());
        }
    }
}
