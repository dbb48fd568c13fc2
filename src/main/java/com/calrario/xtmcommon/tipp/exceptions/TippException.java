/*
 * Checked exception for general failures, offering message, message-and-cause and cause-only
 * constructors.
 */
package com.calrario.xtmcommon.tipp.exceptions;

/**
 * Extends Exception directly, so callers must declare or catch it.
 */
public class TippException extends Exception {

	public TippException(String msg) {
		super(msg);
	}	
	
	public TippException(String msg, Throwable t)
 {
		super(msg, t);
	}
	
	public TippException(Throwable t) {
		super(t);
	}
}
