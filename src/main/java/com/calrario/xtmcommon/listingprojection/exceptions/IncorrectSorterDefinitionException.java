/*
 * Checked exception that only hands a message, a cause or both to Exception; the sort method of
 * the projection compiler declares it.
 */
package com.calrario.xtmcommon.listingprojection.exceptions;

public class IncorrectSorterDefinitionException extends Exception {
	private static final long serialVersionUID = -6506534245266036887L;

	public IncorrectSorterDefinitionException(String msg) {
		super(msg);
	}

	public IncorrectSorterDefinitionException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public IncorrectSorterDefinitionException(Throwable cause) {
		super(cause);
	}

}
