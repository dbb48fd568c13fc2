/*
 * Checked exception that ProcessUpdatedUnitStaxParser.parse throws when more whole closing tags
 * than opening tags were counted in the unit text; the message holds the negative difference.
 */
package com.calrario.webservices.mediators.tmmanager.xmlStaxParsers;

/**
 * @description This exception is thrown when the parser encounters nested tags 
 * whereby they are closed more times than they were opened.
 */
public class TooManyClosingTagsException extends Exception {

	private static final long serialVersionUID = 1L;

	public TooManyClosingTagsException(String msg) {
		super(msg);
	}
	
	public TooManyClosingTagsException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public TooManyClosingTagsException(Throwable cause) {
		super(cause);
	}
	
}
