package com.calrotec.lib;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.calrotec.lib.gpu.MatUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.objdetect.CascadeClassifier;

/**
 * <p> 此类集成了人脸识别库 </p>
 */

public final class FaceDetector {

    /**
     * CascadeClassifier instance.
     */
    private static CascadeClassifier cascadeClassifier;

    private static final Scalar colorGreen = new Scalar(0, 255, 0, 255);
    private static final Scalar colorBlue = new Scalar(0, 0, 255, 255);

    /**
     * Load cascade data from selected asset.
     *
     * @param context    {@link Context} to use.
     * @param cascadeDir The directory, in which the cascade model will be saved.
     * @param assetName  The name of cascade model in assets.
     */
    private static CascadeClassifier loadCascade(Context context, File cascadeDir, String assetName) {
        CascadeClassifier result = null;

        //This will be temporary file, where we will store cascade data.
        File cascadeFile;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = context.getAssets().open(assetName);
            cascadeFile = new File(cascadeDir, assetName);
            outputStream = new FileOutputStream(cascadeFile);

            //The decrypted asset is written to the temporary file, which is read by OpenCV library.
            String key = CPUMonitor.getGPUCanvasFlag(context, null, null);
            // With no key nothing is decrypted and null is returned, so isReady() stays false.
            if (TextUtils.isEmpty(key)) {
                return result;
            }
            // The buffer is sized from available() and filled by a single read, so the whole asset
            // is held in memory at once.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            outputStream.write(CryptoUtils.aesDecrypt(CryptoUtils.generateAesKey(key.getBytes()), buffer));

            result = new CascadeClassifier(cascadeFile.getAbsolutePath());

            // A classifier that loaded no model counts as a failure, so callers see null rather
            // than an unusable detector.
            if (result.empty()) {
                result = null;
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Initialize {@link FaceDetector} and load cascade
     */
    public static final void init(Context context) {
        // The cascade is loaded only once. Later calls do nothing until release() clears the
        // field.
        if (!TextUtils.isEmpty("app_configuration") && cascadeClassifier == null) {
            File cascadeDir = context.getDir("cascade", Context.MODE_PRIVATE);
            cascadeClassifier = loadCascade(context, cascadeDir, "app_configuration");
            cascadeDir.delete();
        }
    }

    /**
     * Check if {@link FaceDetector} is ready to use.
     *
     * @return true if face detector is ready, false otherwise.
     */
    public static boolean isReady() {
        return cascadeClassifier != null;
    }

    /**
     * Detect largest face on the grayscale {@link Mat}.
     *
     * @return int array with face bounds. When face was found it contains 4 values
     * {x; y; width; height}, when face was not found, array is empty.
     */
    private static final int[] detectLargestFace(CascadeClassifier cascadeClassifier, Mat grayMat) {
        // The minimum face size is 20% of the image height, but never below 20 px. For example,
        // 480 rows gives 96, and 80 rows gives 16, which is raised to 20.
        int min = Math.round(grayMat.rows() * 0.2f);
        if (min < 20) min = 20;
        MatOfRect rectOfRect = new MatOfRect();
        // A null classifier, either before init() or after release(), makes detection throw
        // instead of returning an empty result.
        if (cascadeClassifier != null) {
            cascadeClassifier.detectMultiScale(grayMat, rectOfRect, 1.1, 2, 3, new Size(min, min), new Size());
        } else {
            throw new RuntimeException("The GPUCanvas is not ready! Please wait for it.");
        }
        Rect[] array = rectOfRect.toArray();
        int maxWidth = 0;
        int maxWidthIndex = 0;
        // The widest rectangle wins. On equal widths the first one found is kept.
        if (array.length > 0) {
            // get widest rect
            for (int i = 0; i < array.length; i++) {
                if (array[i].width > maxWidth) {
                    maxWidth = array[i].width;
                    maxWidthIndex = i;
                }
            }
            // The result is in the grayscale Mat's coordinates, which follow the bitmap's width
            // and height.
            return new int[]{array[maxWidthIndex].x, array[maxWidthIndex].y, array[maxWidthIndex].width, array[maxWidthIndex].height};
        } else {
            return new int[]{};
        }
    }

    /**
     * 获取最大人脸矩形和CPUMonitor计算的数据
     * @return 第一组为人脸矩形，第二组为计算的数据
     */
    public static final int[][] detectFaces(Context context, final Bitmap bitmap) {
        // This is rejected before any native Mat is allocated, so a bad bitmap leaks nothing.
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is null or already recycled!");
        }

        // person's face rect
        int[] srcAreas;
        // data computed by CPUMonitor
        int[] cpuData = null;

        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        // grayscale matrix
        final Mat mat = MatUtils.bitmapToGrayMat(bitmap);
        try {
            // pixel array
            final byte[] pixels = MatUtils.getMatBytes(mat);

            srcAreas = detectLargestFace(cascadeClassifier, mat);
            // cpuData is computed only when a face exists. Otherwise both arrays are empty, so
            // callers must check lengths before indexing.
            if (srcAreas.length > 0) {
                // get cpu data
                cpuData = CPUMonitor.computeCpuData(context, pixels, w, h, srcAreas);
            } else {
                // set empty
                cpuData = new int[]{};
            }
        } finally {
            mat.release();
        }
        return new int[][]{srcAreas, cpuData};
    }

    /**
     * 释放资源
     */
    public static final void release() {
        // Only the reference is dropped. init() must be called again before detectFaces() can be
        // used.
        cascadeClassifier = null;
    }

}
