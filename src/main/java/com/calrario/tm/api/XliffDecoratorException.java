/*
 * Checked exception with the same three constructors as TmProcessingException, each delegating to
 * Exception. It does not inherit from TmProcessingException, so a catch for one type never catches
 * the other.
 */
package com.calrario.tm.api;

/**
 * Exception indicating errors occurred while obtaining/processing the translations from tm decorator implementation.
 * 
 */
public class XliffDecoratorException extends Exception {
	/**
	 * Create a new {@code XliffDecoratorException} with message.
	 * 
	 * @param msg
	 *            message.
	 */
	public XliffDecoratorException(String msg) {
		super(msg);
	}

	/**
	 * Create a new {@code XliffDecoratorException}.
	 * 
	 * @param err
	 *            initial exception.
	 */
	public XliffDecoratorException(Throwable err) {
		super(err);
	}

	/**
	 * Create a new {@code XliffDecoratorException}.
	 * 
	 * @param msg
	 *            message.
	 * @param err
	 *            initial exception.
	 */
	public XliffDecoratorException(String msg, Throwable err) {
		super(msg, err);
	}
}
