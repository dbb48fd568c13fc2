/*
 * Checked exception for an unsupported package version; like its siblings it extends Exception,
 * not TippException, so catch it separately.
 */
package com.calrario.xtmcommon.tipp.exceptions;

public class TippUnsupportedVersionException extends Exception {

	public TippUnsupportedVersionException(String msg) {
		super(msg);
	}	
	
	public TippUnsupportedVersionException(String msg, Throwable t) {
		super(msg, t);
	}
	
	public TippUnsupportedVersionException(Throwable t) {
		super(t);
	}
}
