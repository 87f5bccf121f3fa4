package com.calrotec.makeup.utils;

/**
 * Checked exception with the four standard constructors, each passing straight to Exception.
 */
public class OtherException extends Exception {
	private static final long serialVersionUID = 5509699340596599704L;

	/**
	 * Constructs an exception with no specified detail message.
	 */
	public OtherException() {
		super();
	}

	/**
	 * Constructs an exception with the specified detail message.
	 * 
	 * @param message
	 *            The detail message pertaining to the exception.
	 */
	public OtherException(String message) {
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
	public OtherException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs an exception with the specified cause.
	 * 
	 * @param cause
	 *            The cause of the exception.
	 */
	public OtherException(Throwable cause) {
		super(cause);
	}
}
