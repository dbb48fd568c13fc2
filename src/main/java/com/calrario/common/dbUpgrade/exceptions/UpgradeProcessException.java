/*
 * Checked exception for failures while an upgrade is running rather than at start-up; it only
 * forwards message and cause to Exception.
 */
package com.calrario.common.dbUpgrade.exceptions;

/**
 * 
 * Exception thrown if some problem occurs during upgrade process.
 * 
 */
public class UpgradeProcessException extends Exception {

	public UpgradeProcessException(String message, Throwable cause) {
		super(message, cause);
	}

	public UpgradeProcessException(Throwable cause) {
		super(cause);
	}

	public UpgradeProcessException(String message) {
		super(message);
	}
	
}
