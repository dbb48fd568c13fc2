/*
 * Contract for a resource that can release its components while idle and rebuild them before next
 * use.
 */
package com.calrario.common.resources;

public interface IRestorable {

	/**
	 * Free resources for this.
	 */
	void suspend();

	/**
	 * Recreate needed components
	 *
	 * @throws RestoreResourceException
	 *             if something went wrong while recreating the components.
	 */
	void restore() throws RestoreResourceException;
}
