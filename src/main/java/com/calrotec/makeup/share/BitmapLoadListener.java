/*
 * When the activity's imageLoader reports result 0, stores the loaded image's URI on the activity
 * and shows its bitmap in the preview; any other result leaves both unchanged.
 */
package com.calrotec.makeup.share;

import android.graphics.Bitmap;

final class BitmapLoadListener implements ImageLoadListener {
    final SendMsgActivity activity;

    BitmapLoadListener(SendMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(int result) {
        if (result == 0) {
            this.activity.imageUri = this.activity.imageLoader.getImageUri();
            Bitmap bitmap = this.activity.imageLoader.getBitmap();
            this.activity.previewImage.setImageBitmap(bitmap);
        }
    }
}
