/*
 * Checked exception for Acrobat conversion failures. The two-argument form keeps the cause, and
 * the clients use it to wrap I/O, protocol and remote-conversion errors.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.acrobat;

public class AdobeAcrobatException extends Exception {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 256936125542449523L;

	/**
	 * Instantiates a new adobe acrobat exception.
	 *
	 * @param message the message
	 */
	public AdobeAcrobatException(String message) {
		super(message);
	}

	/**
	 * Instantiates a new adobe acrobat exception.
	 *
	 * @param message the message
	 * @param exception the exception
	 */
	public AdobeAcrobatException(String message, Throwable exception) {
		super(message, exception);
	}


}
