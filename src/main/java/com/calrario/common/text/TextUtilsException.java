/*
 * Checked exception for the text helpers. It can be built from a message, a message plus the cause
 * it wraps, or the cause alone, in which case Throwable uses the cause's toString as the message.
 */
package com.calrario.common.text;

/**
 * Text Utils Exception.
 */
public class TextUtilsException extends Exception {

	/** Serialization version ID. */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.
	 * @param msg
	 *          message of exception
	 */
	public TextUtilsException(final String msg) {
		super(msg);
	}

	/**
	 * Constructor.
	 * @param msg
	 *          message of exception
	 * @param cause
	 *          underlying exception which triggered this exception
	 */
	public TextUtilsException(final String msg, final Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Constructor.
	 * @param cause
	 *          underlying exception which triggered this exception
	 */
	public TextUtilsException(final Throwable cause) {
		super(cause);
	}

}
