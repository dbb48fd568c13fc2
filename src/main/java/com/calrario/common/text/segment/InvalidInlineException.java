/*
 * Carries the DOM Element of a faulty inline together with either a message or a cause, so a
 * catcher can get the element back.
 */
package com.calrario.common.text.segment;

import org.w3c.dom.Element;

/**
 * Thrown when an inline element is invalid.
 *
 */
public class InvalidInlineException extends SegmentException {

	/**
	 * The constructor stores the reference without a null check, and getInline returns that same
	 * Element.
	 */
	private Element inline;

	/**
	 * Constructs InvalidInlineException.
	 *
	 * @param inline - inline causing this exception
	 * @param msg - text of this exception
	 */
	public InvalidInlineException(Element inline, String msg) {
		super(msg);
		this.inline = inline;
	}

	/**
	 * Constructs InvalidInlineException.
	 *
	 * @param inline - inline causing this exception
	 * @param err - exception causing this exception
	 */
	public InvalidInlineException(Element inline, Throwable err) {
		super(err);
		this.inline = inline;
	}

	/**
	 * Returns invalid inline.
	 *
	 * @return invalid inline
	 */
	public Element getInline() {
		return inline;
	}

}
