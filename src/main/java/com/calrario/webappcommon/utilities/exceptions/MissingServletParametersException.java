/*
 * Checked exception offering message, message-with-cause and cause-only constructors, with no
 * state or behaviour of its own.
 */
package com.calrario.webappcommon.utilities.exceptions;

public class MissingServletParametersException extends Exception {
	
	private static final long serialVersionUID = -1133886785224493340L;     
	
	public MissingServletParametersException(String msg) {    
		super(msg);                 
	}
	
	public MissingServletParametersException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public MissingServletParametersException(Throwable cause) {
		super(cause);
	}
}
