/*
 * Wraps failures from reading the HTML configuration, such as stream or file-not-found errors, and
 * lets callers check whether the cause is a NotFoundException without a registry context.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import com.calrario.common.cfg.NotFoundException;

/**
 * Configuration reader exception.
 */
public class ConfigurationReaderException extends Exception {

	public ConfigurationReaderException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Checks if context and relevant registry is null.
	 * 
	 * @return True if context is null, otherwise return false.
	 */
	public boolean registryContextIsNull() {
		boolean result = false;
		if (getCause() instanceof NotFoundException) {
			NotFoundException cause = (NotFoundException) getCause();
			if (cause.getRegistryContext() == null) {
				result = true;
			}
		}
		return result;
	}
}
