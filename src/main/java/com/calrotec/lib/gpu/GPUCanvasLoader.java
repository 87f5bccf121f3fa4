/*
 * Loads OpenCV's native code through StaticHelper and caches whether that load succeeded.
 */
package com.calrotec.lib.gpu;

import org.opencv.android.StaticHelper;

/**
 * GPU画布加载器
 */
public class GPUCanvasLoader {

    /**
     * 是否已经初始化
     */
    private static boolean sIsInited = false;

    /**
     * 初始化GPU画布
     */
    public static boolean initGPULoader() {
        // Each call replaces the flag, so a later failed load makes isInited return false.
        return sIsInited = StaticHelper.initOpenCV(false);
    }

    /**
     * 是否已经初始化
     */
    public static boolean isInited() {
        return sIsInited;
    }
}
