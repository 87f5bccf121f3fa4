/*
 * Empty interface: implementing it requires no methods at all.
 */
package com.calrotec.makeup.camera.ui;

public interface Callback {

}
