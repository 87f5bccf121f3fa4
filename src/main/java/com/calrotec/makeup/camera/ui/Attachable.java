/*
 * Declares no members; ViewController implements it without adding anything.
 */
package com.calrotec.makeup.camera.ui;

public interface Attachable {

}
