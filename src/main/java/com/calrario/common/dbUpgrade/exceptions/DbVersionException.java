/*
 * Checked exception for a database at an unsupported version; constructors forward message and
 * cause to Exception, and none takes no arguments.
 */
package com.calrario.common.dbUpgrade.exceptions;

/**
 * Simple Exception thrown when the database is in a not supported version
 */

public class DbVersionException extends Exception {
	
	public DbVersionException (String msg) {
		super (msg);
	}
	
	public DbVersionException(String msg, Throwable cause) {
		super(msg, cause);
	}

	public DbVersionException(Throwable cause) {
		super(cause);
	}
}
