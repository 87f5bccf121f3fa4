/*
 * Keeps the current flash mode in class-wide state and applies a mode to Camera.Parameters under
 * the class lock. turnOffFlash and applyCurrentFlashMode both go through applyFlashMode.
 */
package com.calrotec.makeup.camera.settings;

import android.hardware.Camera;

import java.util.List;

public final class FlashHelper {

    private static String currentFlashMode;
    private static List supportedFlashModes;
    
    static {
    	currentFlashMode = "-2";
    }

    public static synchronized boolean applyCurrentFlashMode(Camera.Parameters params) {
        return applyFlashMode(params, currentFlashMode);
    }

    private static synchronized boolean applyFlashMode(Camera.Parameters params, String mode) {
    	boolean applied = false;
        // Applies only when params is non-null, currentFlashMode is neither "-2" nor "-1", mode is
        // non-null and the supported list contains mode. On success mode also becomes current.
        if ((params == null ? false : !"-2".equals(currentFlashMode) && !"-1".equals(currentFlashMode)) && mode != null) {
            if(supportedFlashModes != null && supportedFlashModes.size() != 0) {
            	if(supportedFlashModes.contains(mode)) {
            		currentFlashMode = mode;
            		params.setFlashMode(mode);
            		applied = true;
            	}
            }
        } 
        return applied;
    }

    public static boolean turnOffFlash(Camera.Parameters params) {
        return applyFlashMode(params, Camera.Parameters.FLASH_MODE_OFF);
    }
}
