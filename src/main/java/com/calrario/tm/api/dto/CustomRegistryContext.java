package com.calrario.tm.api.dto;

import com.calrario.common.cfg.IRegistryContext;

/**
 * Describes a specific configuration context used for quickly instantiating registry fetching.
 * 
 */
public abstract class CustomRegistryContext implements IRegistryContext {
	/**
	 * Generated serial {@code UID}.
	 */
	private static final long serialVersionUID = -483963178052535950L;
}
