/*
 * Loads an image from the app's assets, optionally AES-decrypts it, and returns it as an ARGB_8888
 * bitmap at a requested size. The image is either stretched to that size or, when the ratio is
 * locked, scaled and centred on a black bitmap of a separate pad size. MakeupEffect.loadBitmap
 * forwards here, and LipstickEffect uses it for its lip masks and lookup images. Any failure is
 * printed and yields null.
 */
package com.calrotec.makeup.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.calrotec.lib.BuildConfig;
import com.calrotec.lib.CPUMonitor;
import com.calrotec.lib.CryptoUtils;
import com.calrotec.makeup.utils.BitmapUtils;
import com.calrotec.makeup.utils.MakeupUtils;

import java.io.IOException;
import java.io.InputStream;

public final class Layer {
    /**
     * A width or height of -1 keeps the decoded size. padWidth and padHeight are read only when
     * isRatioLocked is true. Whenever a new bitmap is drawn, the decoded one is recycled.
     */
    public static Bitmap loadLayerBitmap(Context context, String path, boolean isEncrypt, int outImageWidth, int outImageHeight, boolean isRatioLocked, int padWidth, int padHeight) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inScaled = false;
            inputStream = context.getAssets().open(path);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            // Encrypted assets are decrypted before decoding, with an AES key generated from the
            // string returned by CPUMonitor.getGPUCanvasFlag. A null result is replaced, so
            // getBytes cannot throw.
            if (isEncrypt) {
                String key = CPUMonitor.getGPUCanvasFlag(context, null, null);
                if (TextUtils.isEmpty(key)) {
                    key = "";
                }
                buffer = CryptoUtils.aesDecrypt(CryptoUtils.generateAesKey(key.getBytes()), buffer);
            }
            Bitmap originalBitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length, options);
            int originalWidth = originalBitmap.getWidth();
            int originalHeight = originalBitmap.getHeight();
            // Only the width goes through MakeupUtils.roundToMultiple with 4; the height is used
            // exactly as requested.
            int scaleWidth = MakeupUtils.roundToMultiple(outImageWidth == -1 ? originalWidth : outImageWidth, 4);
            int scaleHeight = outImageHeight == -1 ? originalHeight : outImageHeight;
            Matrix matrix = new Matrix();
            float widthRatio = 1.0f;
            float heightRatio = 1.0f;
            // When the size already matches, the decoded bitmap is returned as is unless the ratio
            // is locked. In that case both ratios stay 1 and the bitmap is still padded below.
            if (scaleWidth == originalWidth && scaleHeight == originalHeight) {
                bitmap = originalBitmap;
            } else {
                widthRatio = (float) scaleWidth / originalWidth;
                heightRatio = (float) scaleHeight / originalHeight;
                // With a locked ratio the scaling is applied when drawing onto the padded bitmap below
                if (!isRatioLocked) {
                    matrix.preScale(widthRatio, heightRatio);
                    bitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(originalBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                    originalBitmap.recycle();
                    // BuildConfig.detachCanvasBitmap decides whether the canvas lets go of its
                    // target bitmap after drawing.
                    if (BuildConfig.detachCanvasBitmap) {
                        canvas.setBitmap(null);
                    }
                }
            }
            if (isRatioLocked) {
                matrix.preScale(widthRatio, heightRatio);
                // The scaled image is centred in the pad: padWidth 120 with scaleWidth 100 gives
                // xOffset round(20 / 2) = 10. A pad smaller than the scaled image gives a negative
                // offset, and the edges are cut off.
                int xOffset = Math.round((((float) padWidth - scaleWidth) / 2.0f));
                int yOffset = Math.round((((float) padHeight - scaleHeight) / 2.0f));
                Bitmap paddedBitmap = Bitmap.createBitmap(padWidth, padHeight, Bitmap.Config.ARGB_8888);
                Canvas targetCanvas = new Canvas(paddedBitmap);
                // Pad area outside the scaled image stays opaque black.
                targetCanvas.drawColor(Color.BLACK);
                // Translating the canvas first places the matrix-scaled image at the offset, so
                // scaling and centring combine.
                targetCanvas.translate(xOffset, yOffset);
                targetCanvas.drawBitmap(originalBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
                BitmapUtils.recycleBitmap(originalBitmap);
                if (BuildConfig.detachCanvasBitmap) {
                    targetCanvas.setBitmap(null);
                }
                bitmap = paddedBitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            MakeupUtils.closeQuietly(inputStream);
        }
        return bitmap;
    }
}
