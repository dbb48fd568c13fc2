/*
 * Checked exception raised when the upgrade cannot start, for example when the helper finds no
 * configuration file; it only forwards message and cause.
 */
package com.calrario.common.dbUpgrade.exceptions;

/**
 * 
 * Exception thrown if upgrade initialization fails
 * 
 */
public class UpgradeInitializationException extends Exception {

	public UpgradeInitializationException(String message, Throwable cause) {
		super(message, cause);
	}

	public UpgradeInitializationException(Throwable cause) {
		super(cause);
	}

	public UpgradeInitializationException(String message) {
		super(message);
	}
	
}
