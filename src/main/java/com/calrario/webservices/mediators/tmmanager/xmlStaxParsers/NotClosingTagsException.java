/*
 * Checked exception that ProcessUpdatedUnitStaxParser.parse throws when more whole opening tags
 * than closing tags were counted in the unit text; the message holds the positive difference.
 */
package com.calrario.webservices.mediators.tmmanager.xmlStaxParsers;

public class NotClosingTagsException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotClosingTagsException(String msg) {
		super(msg);
	}
}
