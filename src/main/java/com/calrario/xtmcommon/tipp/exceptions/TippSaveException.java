/*
 * Checked exception for save failures; separate from TippException, so each needs its own catch
 * clause.
 */
package com.calrario.xtmcommon.tipp.exceptions;

public class TippSaveException extends Exception {
	
	public TippSaveException(String msg)
	{
		super(msg);
	}	
	
	public TippSaveException(String msg, Throwable t)
	{
		super(msg, t);
	}
	
	public TippSaveException(Throwable t)
	{
		super(t);
	}

}
