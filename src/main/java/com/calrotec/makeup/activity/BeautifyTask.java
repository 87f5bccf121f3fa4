/*
 * Applies skin smoothing and lipstick to the current image on a background thread and shows the
 * outcome on the UI thread. The progress dialog is shown before the work and hidden when it ends
 * or is cancelled. The background step may first load stored face data for the image path. It
 * smooths the original pixels once into the activity's shared buffer, copies that buffer, applies
 * the lip effect to the copy and writes it into the corrected bitmap. The status field carries the
 * result: 1 and 2 show error messages, and every other value, including the initial -1 when there
 * is no image, shows the corrected bitmap.
 */
package com.calrotec.makeup.activity;

import android.content.Context;
import android.os.AsyncTask;

import com.calrotec.lib.Logger;
import com.calrotec.lib.ToastUtil;
import com.calrotec.makeup.R;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupLayerManager.LayerType;
import com.calrotec.makeup.data.MakeupResource;
import com.calrotec.makeup.effect.LipstickEffect;
import com.calrotec.makeup.effect.MakeupEffectFactory;
import com.calrotec.makeup.effect.MakeupEffectFactory.EffectType;
import com.calrotec.makeup.effect.SmoothSkinEffect;
import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.FaceDatabase;

/**
 * {@link AsyncTask} to apply the makeup effects on the face object of the image
 * {@link MakeupBeautifyActivity#faceEngine}.
 */
final class BeautifyTask extends AsyncTask<Object, Object, Object> {
	final MakeupBeautifyActivity activity;

	/**
	 * Written in doInBackground and read in onPostExecute: -1 until set, 0 success, 1 no
	 * landmarks, 2 out of memory or no corrected bitmap.
	 */
	private int status = -1;
	private boolean skipDetection = false;
	/**
	 * When true, only the lip alpha of the copy is adjusted and the lipstick layer is not applied.
	 */
	private boolean adjustAlphaOnly = false;
	/**
	 * Gloss flag passed through to the lipstick effect.
	 */
	private boolean lipGloss = true;

	BeautifyTask(MakeupBeautifyActivity activity, boolean skipDetection, boolean adjustAlphaOnly, boolean lipGloss) {
		this.activity = activity;
		this.skipDetection = skipDetection;
		this.adjustAlphaOnly = adjustAlphaOnly;
		this.lipGloss = lipGloss;
	}

	/**
	 * Applies the makeup effects on the pixels of
	 * {@link MakeupBeautifyActivity#originalBitmap}.
	 * 
	 * @return always {@code null}
	 */
	private Void applyMakeupEffects() {
		// Checks if the image is available.
		if (activity.originalBitmap != null) {
			try {
				/*
				 * Applies the stored face data unless detection is skipped or not needed.
				 */
				if (skipDetection 
						|| activity.photoView.isLandmarkShown() 
						|| activity.faceEngine.isAlternate() 
						|| !activity.faceEngine.isEnabled()) {
					// do nothing
				} else {
					// Stored face data is loaded only when detection is not skipped, landmarks are
					// not shown, the engine is not alternate and is enabled; without stored
					// landmarks the engine is disabled, so later runs skip this lookup.
					MakeupResource faceData = FaceDatabase.getInstance(
							activity.getApplicationContext()).loadFaceData(
							activity.imagePath);
					if (faceData.hasLandmarks()) {
						activity.applyFaceData(faceData);
					} else {
						activity.faceEngine.setEnabled(false);
					}
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}

			try {
				// With no landmarks the bitmaps are left untouched and status 1 leads to the
				// no-face message.
				if (activity.faceEngine.isLandmarksEmpty()) {
					// no face
					status = 1;
				} else {
					/*
					 * Reads the pixels of {@link MakeupBeautifyActivity#originalBitmap} once
					 * and applies the smooth skin effect to them.
					 */
					if (activity.pixels == null) {
						// The buffer holds width*height ARGB ints, e.g. 3,000,000 for a 2000x1500
						// image; it is filled and skin-smoothed only while null, so later runs
						// reuse the smoothed pixels until a new image clears it.
						activity.pixels = new int[activity.width * activity.height];
						activity.originalBitmap.getPixels(activity.pixels, 0, activity.width, 0, 0,
								activity.width, activity.height);
						((SmoothSkinEffect) MakeupEffectFactory.create(activity.getApplicationContext(), EffectType.SMOOTHSKIN))
								.applyEffect(
									activity.getApplicationContext(), 
									activity.pixels, 
									activity.width, 
									activity.height);
					}
					
					// Lip effects work on a copy so the shared buffer keeps only the smoothing and
					// each run starts again from those pixels.
					int[] pixels = new int[activity.pixels.length];
					System.arraycopy(activity.pixels, 0, pixels, 0, activity.pixels.length);
					
					if(adjustAlphaOnly){
						MakeupEffectFactory.create(activity.getApplicationContext(), EffectType.LIPSTICK);
						activity.getApplicationContext();
						activity.faceEngine.getLandmarks();
						LipstickEffect.adjustLipAlpha(
								pixels, 
								activity.width, 
								activity.height);
					}else{
						Context context = activity.getApplicationContext();
						// Lipstick is drawn only if a lipstick layer exists; otherwise the copy
						// carries just the smoothing.
						if (MakeupLayerManager.hasLayer(LayerType.LIPSTICK)) {
							((LipstickEffect) MakeupEffectFactory.create(context, EffectType.LIPSTICK))
									.applyEffect(
										context, 
										pixels, 
										activity.faceEngine, 
										activity.width, 
										activity.height, 
										lipGloss);
							Logger.error("ComplexEffect", "makeupLipGlossRepaired successfully!");
						}
					}
					
					// Creates the corrected bitmap on first use.
					if(activity.correctedBitmap == null){
						// The corrected bitmap is copied from the original once and then reused;
						// if the copy is null, status 2 is set.
						activity.correctedBitmap = BitmapUtils.copyBitmap(activity.originalBitmap);
					}
					if (activity.correctedBitmap != null) {
						// Updates the output bitmap {@link MakeupBeautifyActivity#correctedBitmap}.
						activity.correctedBitmap.setPixels(
								pixels, 
								0, 
								activity.width, 
								0, 
								0, 
								activity.width, 
								activity.height);
						Logger.error("MakeupActivity","BeautifyTask : LipGlossEffect Success!");
						status = 0;
					} else {
						Logger.error("MakeupActivity","BeautifyTask : LipGlossEffect Failed! Out of memory!");
						status = 2;
					}
				}
			} catch (OutOfMemoryError e) {
				// beautifying failed.
				e.printStackTrace();
				// An out-of-memory error anywhere in the pixel work becomes status 2, which also
				// calls System.gc() on the UI thread.
				status = 2;
			}			
		}
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return applyMakeupEffects();
	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
		activity.setProgressDialogVisible(false);
	}

	@Override
	protected final void onPostExecute(Object result) {
		if (status == 1) {
			// no face.
			ToastUtil.showCentered(R.string.err_noface_cannot_process);
		} else if (status == 2) {
			// failed.
			ToastUtil.showCentered(R.string.err_process_failed);
			System.gc();
		} else {
			// success
			activity.photoView.setImageBitmap(activity.correctedBitmap);
		}

		// The dialog is hidden whatever the status.
		activity.setProgressDialogVisible(false);
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Shows the progress dialog while the effects are applied.
		activity.setProgressDialogVisible(true);
	}
}
