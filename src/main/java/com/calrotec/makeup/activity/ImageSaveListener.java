package com.calrotec.makeup.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.calrotec.lib.SaveCallback;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.utils.PhotoUtils;

/**
 * {@link SaveCallback} that handles the callback of saving image.
 * 
 */
final class ImageSaveListener implements SaveCallback {
	final MakeupBeautifyActivity activity;

	/**
	 * Uri of the generated thumbnail.
	 */
	private Uri pendingUri;

	ImageSaveListener(MakeupBeautifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onBitmapSaved(int code, Bitmap bitmap, Uri uri) {
		if (code == 0) {
			/*
			 * Draws the auxiliary points onto the bitmap.
			 */
			PhotoUtils.applyAuxPoints(bitmap, activity.faceEngine.getAuxPoints());
			// Notifies {@link MediaScanner} to update the content provider, so
			// that the data can be available in the photo gallery.
			PhotoUtils.notifyMediaScanner(activity.getApplicationContext(), uri);
			// Generates the thumbnail for the saved image.
			int lipstickResId = MakeupLayerManager.getMaterial(LayerType.LIPSTICK).resourceIds[0];
			// The copy carries the lipstick's icon and the brand's logo and thumb. onUriSaved
			// later reads it, so it is null if the bitmap save failed.
			pendingUri = PhotoUtils.resizeToUri(activity.getApplicationContext(), uri, lipstickResId, 
					activity.brandProfile.overlayResId, activity.brandProfile.thumbResId);
		}
	}

	@Override
	public final void onUriSaved(int code, Uri uri) {
		// The progress indicator is dismissed before either outcome is reported.
		activity.dismissProgress();
		if (code == 0) {
			activity.showMessage(R.string.save_successed);
			activity.showResult(uri, pendingUri);
		} else {
			activity.showMessage(R.string.save_failed);
		}
	}

}
