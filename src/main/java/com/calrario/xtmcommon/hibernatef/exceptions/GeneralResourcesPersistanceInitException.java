/*
 * Checked exception that only hands a message, a cause or both to Exception; every method that
 * throws it must declare it.
 */
package com.calrario.xtmcommon.hibernatef.exceptions;

public class GeneralResourcesPersistanceInitException extends Exception {
	private static final long serialVersionUID = 4884531083151259475L;

	public GeneralResourcesPersistanceInitException(String msg) {
		super(msg);
	}

	public GeneralResourcesPersistanceInitException(String msg, Throwable cause) {
		super(msg, cause);
	}
	
	public GeneralResourcesPersistanceInitException(Throwable cause) {
		super(cause);
	}
}
