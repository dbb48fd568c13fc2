/*
 * Base for registry helpers that keeps one IRegistryContext, set once at construction. Callers can
 * check isContextAvailable to see whether it is null before using the helper.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.cfg.IRegistryContext;

import java.io.Serializable;

/**
 * Base class for helpers working on a registry context.
 *
 */
public abstract class AContextHelper implements Serializable {
	private static final long serialVersionUID = 7741408581470898632L;
	
	protected final IRegistryContext context;

	public AContextHelper(IRegistryContext context) {
		this.context = context;
	}
	
	public boolean isContextAvailable() {
		boolean available = this.context != null;
		return available;
	}
	
	public final IRegistryContext getContext() {
		return context;
	}
}
