package com.calrotec.lib;

/**
 * A Thread that carries the name it is given.
 */
public class NamedThread extends Thread {

	/**
	 * The name is what getName() and thread dumps show.
	 */
	public NamedThread(String name) {
		super(name);
	}
}
