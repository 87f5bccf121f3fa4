/*
 * Methods a view implements to show start, success, failure, or cleared.
 */
package com.calrotec.makeup.camera.ui;

public interface ResultView {
	abstract void showSuccess(boolean title);
	
	abstract void showFail(boolean title);
	
	abstract void showStart();
	
	abstract void clear();
}
