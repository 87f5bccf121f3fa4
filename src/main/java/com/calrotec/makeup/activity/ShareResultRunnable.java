/*
 * Runnable that turns a share result code into user feedback. 0 shows the success toast and opens
 * SendMsgActivity. 1 and 2 show the other-error and network-error toasts. -1 and any unknown code
 * show the failure toast.
 */
package com.calrotec.makeup.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.share.SendMsgActivity;

final class ShareResultRunnable implements Runnable {

    /**
     * Fixed at construction, so run can be posted and executed later and still report the code it
     * was built with.
     */
    private final int resultCode;

    final SaveAndShareActivity activity;
    ShareResultRunnable(SaveAndShareActivity activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        switch (resultCode) {
            case -1:
                ToastUtil.showLongText(activity.getString(R.string.share_fail));
                break;
            case 0:
                ToastUtil.showLongText(activity.getString(R.string.share_success_toast));
                // The follow-up screen gets the activity's category id as the categoryId extra and
                // the activity's mUri as its data.
                Intent intent = new Intent(activity, SendMsgActivity.class);
                intent.putExtra("categoryId", activity.mCategoryId);
                // Extra text is added only when the brand profile has a non-empty display name.
                if (!TextUtils.isEmpty(activity.mBrandProfile.getDisplayName())) {
                    intent.putExtra(Intent.EXTRA_TEXT, activity.mBrandProfile.getDisplayName());
                }
                intent.setData(activity.mUri);
                activity.startActivity(intent);
                break;
            case 1:
                ToastUtil.showLongText(activity.getString(R.string.share_other_error_toast));
                break;
            case 2:
                ToastUtil.showLongText(activity.getString(R.string.share_network_error_toast));
                break;
            // This shows the same message as -1, so codes such as 3 or -2 appear to the user as a
            // plain failure.
            default:
                ToastUtil.showLongText(activity.getString(R.string.share_fail));
                break;
        }
    }

}
