/*
 * Checked exception for a segment filter failure that keeps both a message and the underlying
 * cause.
 */
package com.calrario.tmapi.segmentfilters.exceptions;

/**
 * Indicates the summary of a segment filter failure.
 * <br>Details are provided as part of the message or cause.
 *
 */
public class FilterProcessingException extends Exception {

	public FilterProcessingException(final String msg, final Throwable cause) {
		super(msg, cause);
	}
}
