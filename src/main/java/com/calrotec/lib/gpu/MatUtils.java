/*
 * Converts images between Android Bitmaps, packed ARGB int arrays and OpenCV Mats, and can turn
 * RGBA Mats to grayscale. The Bitmap paths wrap OpenCV's Utils calls, catch any exception, log it,
 * and still return or leave their output, so a failure shows up as an empty, unconverted or
 * unfilled result rather than a thrown error. argbToMat and matToArgb are inverse byte reorderings
 * between Android's ARGB int layout and the RGBA byte order that Utils.bitmapToMat produces.
 */
package com.calrotec.lib.gpu;

import android.graphics.Bitmap;
import android.util.Log;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Mat操作转换类
 */
public final class MatUtils {

    //日志打印标签
    private static final String TAG = "MatUtils";

    //调试日志
    private static final boolean LOG_DEBUGABLE = true;


    /**
     * Converts in place, so the caller's Mat turns from four-channel RGBA into a single-channel
     * gray image.
     */
    public static final void rgbaToGrayMat(Mat mat) {
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGBA2GRAY);
    }

    /**
     * 将Bitmap转换到Mat的灰度空间
     */
    public static final Mat bitmapToGrayMat(Bitmap bitmap) {
        Mat mat = new Mat();
        // If the bitmap copy fails the returned Mat is empty; if only cvtColor fails it still
        // holds RGBA data.
        try {
            Utils.bitmapToMat(bitmap, mat);
            Imgproc.cvtColor(mat, mat, Imgproc.COLOR_RGBA2GRAY);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "MatUtils.bitmapToGrayMat(Bitmap) throws an exception: " + e.getMessage());
        }
        return mat;
    }

    /**
     * 将Bitmap转换到Mat
     */
    public static final Mat bitmapToMat(Bitmap bitmap) {
        Mat mat = new Mat();
        try {
            Utils.bitmapToMat(bitmap, mat);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "MatUtils.bitmapToMat(Bitmap) throws an exception: " + e.getMessage());
        }
        return mat;
    }

    /**
     * 将Bitmap转换到Mat，注意bitmap及mat的数据同步
     *
     * @param bitmap 输入Bitmap
     * @param mat    输出Mat
     */
    public static final void bitmapToMat(Bitmap bitmap, Mat mat) {
        try {
            Utils.bitmapToMat(bitmap, mat);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "MatUtils.bitmapToMat(Bitmap, Mat) throws an exception: " + e.getMessage());
        }
    }

    /**
     * 获取Mat的图片数据
     *
     * @param mat 输入的Mat
     */
    public static final byte[] getMatBytes(Mat mat) {
        // The buffer holds one byte per pixel, which matches a single-channel 8-bit Mat such as
        // bitmapToGrayMat returns.
        byte[] data = new byte[mat.cols() * mat.rows()];
        mat.get(0, 0, data);
        return data;
    }

    /**
     * ARGB pixels to a CV_8UC4 Mat in RGBA order, as Utils.bitmapToMat gives.
     */
    public static final Mat argbToMat(int[] argb, int width, int height) {
        byte[] rgba = new byte[argb.length * 4];
        for (int i = 0; i < argb.length; i++) {
            // The byte cast keeps only the low eight bits, so for 0x80FF4020 the shifts give
            // R=0xFF, G=0x40, B=0x20 and A=0x80.
            rgba[i * 4] = (byte) (argb[i] >> 16);
            rgba[i * 4 + 1] = (byte) (argb[i] >> 8);
            rgba[i * 4 + 2] = (byte) argb[i];
            rgba[i * 4 + 3] = (byte) (argb[i] >>> 24);
        }
        // Rows come first, so argb must hold exactly width*height pixels for the put to fill the
        // Mat.
        Mat mat = new Mat(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
        return mat;
    }

    /**
     * A CV_8UC4 RGBA Mat back into ARGB pixels.
     */
    public static final void matToArgb(Mat mat, int[] argb) {
        byte[] rgba = new byte[argb.length * 4];
        // argb.length sets how many pixels are read, so it must equal the Mat's pixel count.
        mat.get(0, 0, rgba);
        for (int i = 0; i < argb.length; i++) {
            // Each byte is masked with 0xFF because a byte such as 0xFF would otherwise
            // sign-extend to -1 and set every higher bit.
            argb[i] = (rgba[i * 4 + 3] & 0xFF) << 24 | (rgba[i * 4] & 0xFF) << 16
                    | (rgba[i * 4 + 1] & 0xFF) << 8 | (rgba[i * 4 + 2] & 0xFF);
        }
    }

    /**
     * 将Mat转换到Bitmap
     */
    public static final Bitmap matToBitmap(Mat mat) {
        int width = mat.cols();
        int height = mat.rows();
        Bitmap bmp = null;
        try {
            // The inner matToBitmap catches its own errors, so a failed copy still returns this
            // blank bitmap; only a failed createBitmap yields null.
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            matToBitmap(mat, bmp);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "MatUtils.matToBitmap(Mat) throws an exception: " + e.getMessage());
        }
        return bmp;
    }

    /**
     * 将Mat转换到Bitmap空间上
     *
     * @param mat    输入的Mat
     * @param bitmap 输出的Bitmap
     */
    public static final void matToBitmap(Mat mat, Bitmap bitmap) {
        try {
            Utils.matToBitmap(mat, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "MatUtils.matToBitmap(Mat, Bitmap) throws an exception: " + e.getMessage());
        }
    }

    /**
     * 打印当前Mat的基础信息
     *
     * @param oprTip 自定义的提示信息
     */
    public final static void printMatInfo(Mat mat, String oprTip) {
        // LOG_DEBUGABLE is a true constant, so this logging always runs.
        if (LOG_DEBUGABLE) {
            Log.d(TAG, String.format("Print Mat[%s] Infos-------start----------", oprTip));
            Log.d(TAG, String.format("Mat [%s] channels is : %d", oprTip, mat.channels()));
            Log.d(TAG, String.format("Mat [%s] typeCode is : %d", oprTip, mat.type()));
            Log.d(TAG, String.format("Mat [%s] typeName is : %s", oprTip, CvType.typeToString(mat.type())));
            Log.d(TAG, String.format("Mat [%s] CvType.depth is : %s", oprTip, CvType.depth(mat.type())));
            Log.d(TAG, String.format("Print Mat[%s] Infos-------end------------", oprTip));
        }
    }
}
