/*
 * Applies a lipstick colour to a face image held as an int pixel array, using face landmarks and
 * the LIPSTICK material, opacity and scale from MakeupLayerManager. applyEffect sizes an upper and
 * a lower lip mask from the lip heights and loads both padded to one shared canvas size. It also
 * loads two lookup images of one shared size, then hands everything to LipStickM, whose alternate
 * or plain routine the landmarks select. Any missing or empty mask or lookup image ends the call
 * with the pixels unchanged.
 */
package com.calrotec.makeup.effect;

import android.content.Context;
import android.graphics.Bitmap;

import com.calrotec.lib.LipStickM;
import com.calrotec.makeup.data.FaceLandmarks;
import com.calrotec.makeup.data.MakeupLayerManager;
import com.calrotec.makeup.data.MakeupMaterial;
import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.MakeupUtils;

public class LipstickEffect extends MakeupEffect {
    /**
     * Changes the alpha of the given pixels through LipStickM.lipAlphaChange, using the current
     * LIPSTICK opacity.
     */
    public static void adjustLipAlpha(int[] sourcePixels, int imageWidth, int imageHeight) {
        MakeupLayerManager.getMaterial(MakeupLayerManager.LayerType.LIPSTICK);
        int opacity = MakeupLayerManager.getOpacity(MakeupLayerManager.LayerType.LIPSTICK);
        LipStickM.lipAlphaChange(sourcePixels, imageWidth, imageHeight, opacity);
    }

    @Override // com.calrotec.makeup.effect.MakeupEffect
    public final void applyEffect(Context context, int[] sourcePixels, Object... args) {
        // args must hold, in order, the FaceLandmarks, the image width and height as Integers, and
        // a Boolean. Any other type fails its cast before the try, and the ClassCastException
        // reaches the caller.
        FaceLandmarks faceLandmarks = (FaceLandmarks) args[0];
        int imageWidth = ((Integer) args[1]).intValue();
        int imageHeight = ((Integer) args[2]).intValue();
        ((Boolean) args[3]).booleanValue();
        try {
            int faceWidth = faceLandmarks.getFaceWidth();
            // A face width of zero or less leaves the image untouched.
            if (faceWidth <= 0) {
                return;
            }
            float[] scales = MakeupLayerManager.getScale(MakeupLayerManager.LayerType.LIPSTICK);
            float scaleFactor;
            // Alternate faces keep masks at their scaled size; others are enlarged by 1.2 in both
            // height and width.
            if (faceLandmarks.isAlternate()) {
                scaleFactor = 1.0f;
            } else {
                scaleFactor = 1.2f;
            }
            // widthScale multiplies the upper lip height and heightScale the lower lip height,
            // each already including scaleFactor.
            float widthScale = (scales[0] / 1.0f) * scaleFactor;
            float heightScale = scales[1] * scaleFactor;
            int upperLipHeight = faceLandmarks.getUpperLipHeight();
            int lowerLipHeight = faceLandmarks.getLowerLipHeight();
            int upMaskHeight = Math.round(upperLipHeight * widthScale);
            int downMaskHeight = Math.round(lowerLipHeight * heightScale);
            // Each mask width is the larger of the face width and 3.3448277 times its mask height,
            // times scaleFactor, then passed to MakeupUtils.roundToMultiple with 4. For example,
            // faceWidth 200, upMaskHeight 50 and scaleFactor 1.2 give round(167.24) = 167, max
            // 200, times 1.2 = 240.
            int upMaskWidth = MakeupUtils.roundToMultiple(Math.round(Math.max(faceWidth, Math.round(upMaskHeight * 3.3448277f)) * scaleFactor), 4);
            int downMaskWidth = MakeupUtils.roundToMultiple(Math.round(scaleFactor * Math.max(faceWidth, Math.round(downMaskHeight * 3.3448277f))), 4);
            // Both masks are padded to this shared canvas, the larger of each dimension. Their
            // pixel arrays therefore have the same resizeWidth by resizeHeight layout that
            // LipStickM receives.
            int canvasWidth = Math.max(upMaskWidth, downMaskWidth);
            int canvasHeight = Math.max(upMaskHeight, downMaskHeight);
            int[][] sizes = {new int[]{upMaskWidth, upMaskHeight}, new int[]{downMaskWidth, downMaskHeight}, new int[]{canvasWidth, canvasHeight}};
            int resizeWidth = sizes[2][0];
            int resizeHeight = sizes[2][1];
            MakeupMaterial material = MakeupLayerManager.getMaterial(MakeupLayerManager.LayerType.LIPSTICK);
            // Materials without both mask paths fall back to the default lipstick material.
            if (material.maskPaths == null || material.maskPaths.length < 2) {
                material = MakeupLayerManager.getDefaultMaterial(MakeupLayerManager.LayerType.LIPSTICK);
            }
            String[] maskPaths = material.maskPaths;
            String[] lutPaths = material.lutPaths;
            String upLipPath = maskPaths[0];
            String downLipPath = maskPaths[1];
            // Masks are decrypted, scaled to their own size and centred on the black canvas. Each
            // check below returns before any pixel is changed.
            Bitmap upLipBitmap = loadBitmap(context, upLipPath, true, sizes[0][0], sizes[0][1], true, resizeWidth, resizeHeight);
            int[] upLipAlphas = upLipBitmap == null ? null : BitmapUtils.getPixels(upLipBitmap);
            if (upLipAlphas == null || upLipAlphas.length == 0) {
                return;
            }
            Bitmap downLipBitmap = loadBitmap(context, downLipPath, true, sizes[1][0], sizes[1][1], true, resizeWidth, resizeHeight);
            int[] downLipAlphas = downLipBitmap == null ? null : BitmapUtils.getPixels(downLipBitmap);
            if (downLipAlphas == null || downLipAlphas.length == 0) {
                return;
            }
            // The upper lookup image is read unencrypted at its stored size, which fixes the size
            // of both lookup images.
            Bitmap upLut = loadBitmap(context, lutPaths[0], false, -1, -1, false, -1, -1);
            if (upLut == null) {
                return;
            }
            int upLutWidth = upLut.getWidth();
            int upLutHeight = upLut.getHeight();
            int[] upLutPixels = BitmapUtils.getPixels(upLut);
            if (upLutPixels == null || upLutPixels.length == 0) {
                return;
            }
            // Scaled to the upper image's size with the ratio unlocked, so it is stretched rather
            // than padded.
            Bitmap downLut = loadBitmap(context, lutPaths[1], false, upLutWidth, upLutHeight, false, -1, -1);
            int[] downLutPixels = downLut == null ? null : BitmapUtils.getPixels(downLut);
            if (downLutPixels == null || downLutPixels.length == 0) {
                return;
            }
            int opacity = MakeupLayerManager.getOpacity(MakeupLayerManager.LayerType.LIPSTICK);
            // Both routines take the same arguments, including the material colour and LIPSTICK
            // opacity; only the landmarks decide which one runs.
            if (faceLandmarks.isAlternate()) {
                LipStickM.lipStickAlternate(context, sourcePixels, imageWidth, imageHeight, faceLandmarks.getLandmarks(), upLipAlphas, downLipAlphas, resizeWidth, resizeHeight, upLutPixels, downLutPixels, upLutWidth, upLutHeight, material.color, opacity);
            } else {
                LipStickM.lipStickPlain(context, sourcePixels, imageWidth, imageHeight, faceLandmarks.getLandmarks(), upLipAlphas, downLipAlphas, resizeWidth, resizeHeight, upLutPixels, downLutPixels, upLutWidth, upLutHeight, material.color, opacity);
            }
        } catch (OutOfMemoryError t) {
            t.printStackTrace();
        }
    }
}
