/*
 * Defines the contract for copying data from an MRK into a TermDTO: extraction returns the MRK,
 * possibly rewritten, or null.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * An interface for a target entity extraction from an MRK.
 */
public interface IMrkAttributeProcessor {
	
	/**
	 * Key prefix for entries written into additional data maps.
	 */
	static final String TERMWEB_PREFIX = "TERMWEB_";

	/**
	 * Defaults to true; among the processors shown, only the concept-id ones override it.
	 */
	public default boolean shouldBeExcluded() {
		return true;
	}
	
	public boolean replacesAttributeWithinMrk();
	public String getAttributeName();
	
	public String extractAttributeToTermDTO(final String mrk, final TermDTO term, final long termNumber);

	
}
