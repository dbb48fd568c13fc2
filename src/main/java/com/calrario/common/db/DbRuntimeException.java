/*
 * Unchecked wrapper that keeps the DbException it was built from.
 */
package com.calrario.common.db;

public class DbRuntimeException extends RuntimeException{
	private DbException wrappedException;
	
	public DbRuntimeException(DbException e){
		// The message and cause are copied from the wrapped exception, so getCause returns the
		// inner cause and not the DbException itself, which stays available through
		// getWrappedException.
		super(e.getMessage(),e.getCause());
		this.wrappedException = e;
	}

	public DbException getWrappedException() {
		return wrappedException;
	}
}
