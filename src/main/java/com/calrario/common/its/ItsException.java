/*
 * Checked exception raised by ITS configuration lookups such as findItsConfEntry; its constructors
 * pass message and cause straight to Exception and add no state.
 */
package com.calrario.common.its;

public class ItsException extends Exception {

	private static final long serialVersionUID = -4340209934412790608L;

	/**
	 * Constructor.
	 * 
	 * @param msg
	 *            Error message.
	 */
	public ItsException(String msg) {
		super(msg);
	}

	/**
	 * Constructor.
	 * 
	 * @param msg
	 *            Exception message.
	 * @param cause
	 *            Previous exception being wrapped.
	 */
	public ItsException(String msg, Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Constructor.
	 * 
	 * @param cause
	 *            Previous exception being wrapped.
	 */
	public ItsException(Throwable cause) {
		super(cause);
	}

}
