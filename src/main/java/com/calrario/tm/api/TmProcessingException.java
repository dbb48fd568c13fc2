/*
 * Checked exception declared by the TM facade methods; each of the three constructors passes its
 * message, its cause or both straight to Exception.
 */
package com.calrario.tm.api;

/**
 * Exception indicating errors occurred while obtaining/processing the translations from tm decorator implementation.
 * 
 */
public class TmProcessingException extends Exception {
	/**
	 * Create a new {@code TmProcessingException} with message.
	 * 
	 * @param msg
	 *            message.
	 */
	public TmProcessingException(String msg) {
		super(msg);
	}

	/**
	 * Create a new {@code TmProcessingException}.
	 * 
	 * @param err
	 *            initial exception.
	 */
	public TmProcessingException(Throwable err) {
		// With only a cause, Exception sets the message to the cause's toString(), or to null when
		// the cause is null.
		super(err);
	}

	/**
	 * Create a new {@code TmProcessingException}.
	 * 
	 * @param msg
	 *            message.
	 * @param err
	 *            initial exception.
	 */
	public TmProcessingException(String msg, Throwable err) {
		super(msg, err);
	}
}
