/*
 * Checked exception with only the implicit no-argument constructor, so it carries no message or
 * cause.
 */
package com.calrario.webappcommon.concordance.exceptions;

/**
 * Exception thrown when phrase that should be included in concordance database does not exist
 */
public class ConcordancePhraseNotFoundException extends Exception {

	private static final long serialVersionUID = -3613977661773200588L;

}
