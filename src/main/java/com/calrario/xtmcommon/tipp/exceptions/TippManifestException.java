/*
 * Checked exception for manifest problems; it does not extend TippException, so catching that
 * misses it.
 */
package com.calrario.xtmcommon.tipp.exceptions;

public class TippManifestException extends Exception {

	public TippManifestException(String msg) {
		super(msg);
	}	
	
	public TippManifestException(String msg, Throwable t)
 {
		super(msg, t);
	}
	
	public TippManifestException(Throwable t) {
		super(t);
	}
}
