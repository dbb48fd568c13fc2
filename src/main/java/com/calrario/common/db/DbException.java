/*
 * Checked exception for database failures, with a message, a cause or both.
 */
package com.calrario.common.db;

public class DbException extends Exception {

	public DbException(String message) {
		super(message);
	}

	public DbException(Throwable cause) {
		super(cause);
	}

	public DbException(String message, Throwable cause) {
		super(message, cause);
	}
}
