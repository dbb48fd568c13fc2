/*
 * Checked exception signalling that the target database is absent; its constructors only pass
 * message and cause through to Exception, so callers must declare or catch it.
 */
package com.calrario.common.dbUpgrade.exceptions;

/**
 * Exception thrown if the database doesn't exist
 * 
 */
public class DatabaseNotExistsException extends Exception {

	public DatabaseNotExistsException () {
		super();
	}
	
	public DatabaseNotExistsException (String message, Throwable cause) {
		super(message, cause);
	}
	
	public DatabaseNotExistsException (String msg) {
		super(msg);
	}
	
	public DatabaseNotExistsException (Throwable cause) {
		super(cause);
	}
	
}
