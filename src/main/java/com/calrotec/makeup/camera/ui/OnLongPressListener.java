/*
 * Empty interface; LongPressRunnable only checks whether the view holds one.
 */
package com.calrotec.makeup.camera.ui;

public abstract interface OnLongPressListener {
}
