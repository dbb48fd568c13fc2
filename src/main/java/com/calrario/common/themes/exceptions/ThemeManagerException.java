/*
 * Checked exception for theme management failures, built from a message, a cause, or both.
 */
package com.calrario.common.themes.exceptions;

public class ThemeManagerException extends Exception {

	public ThemeManagerException(String msg, Throwable cause) {
	   super(msg, cause);
	}
	
	public ThemeManagerException(Throwable cause) {
	   super(cause);
	}
	
	public ThemeManagerException(String msg) {
	   super(msg);
	}
	
}
