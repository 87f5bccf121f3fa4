package com.calrotec.makeup.utils;

/**
 * SDCard满的异常
 */
public class SDCardFullException extends Exception {

	private static final long serialVersionUID = -1387209667953537584L;


	/**
	 * Constructs an exception with no specified detail message.
	 */
	public SDCardFullException() {
		super();
	}

	/**
	 * Constructs an exception with the specified detail message.
	 * 
	 * @param message
	 *            The detail message pertaining to the exception.
	 */
	public SDCardFullException(String message) {
		super(message);
	}

	/**
	 * Constructs an exception with the specified detail message and cause.
	 * 
	 * @param message
	 *            The detail message pertaining to the exception.
	 * @param cause
	 *            The cause of the exception.
	 */
	public SDCardFullException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs an exception with the specified cause.
	 * 
	 * @param cause
	 *            The cause of the exception.
	 */
	public SDCardFullException(Throwable cause) {
		super(cause);
	}
}
