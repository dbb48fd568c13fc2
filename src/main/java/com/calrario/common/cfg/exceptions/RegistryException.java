/*
 * Checked exception for a registry context that cannot be read, wrapping its cause.
 */
package com.calrario.common.cfg.exceptions;

public class RegistryException extends Exception {

	public RegistryException(Throwable cause) {
		super(cause);
	}
}
