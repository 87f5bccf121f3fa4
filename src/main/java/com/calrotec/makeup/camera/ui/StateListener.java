/*
 * Empty interface; ViewController.update only checks whether one is set.
 */
package com.calrotec.makeup.camera.ui;

public interface StateListener {
}
