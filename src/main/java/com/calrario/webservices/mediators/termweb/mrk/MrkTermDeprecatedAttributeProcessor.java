/*
 * Handles term:deprecated in two ways. A value of true in any letter case sets the target status
 * to rejected, and every value is also recorded in the additional data map as TERMWEB_deprecated.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.Status;
import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:deprecated}:
 * - {@code true} (case-insensitive) - tgt status will be set to rejected
 * - any other value - tgt status will not be modified by this method
 * 
 * The value of the attribute is always added to the additional data map under
 * the key {@code deprecated} prefixed with "TERMWEB_".
 */
public class MrkTermDeprecatedAttributeProcessor extends AMrkAttributeProcessor {

	/**
	 * This short name is used only to build the map key; ATTR_NAME_FULL is what the regex searches
	 * for.
	 */
	private static final String ATTR_NAME = "deprecated";
	private static final String ATTR_NAME_FULL = "term:deprecated";

	public MrkTermDeprecatedAttributeProcessor() {
		super(ATTR_NAME_FULL);
	}

	@Override
	public boolean replacesAttributeWithinMrk() {
		return false;
	}

	@Override
	protected String getReplacementForAttribute(final String attributeValue) {
		return null;
	}

	@Override
	protected void assignValueToTerm(final TermDTO term, final String attributeValue) {
		// Lowercasing makes TRUE and True match; values such as yes or 1 leave the status
		// unchanged.
		final String lowerCaseDeprecatedValue = attributeValue.toLowerCase();

		if ("true".equals(lowerCaseDeprecatedValue)) {
			term.getAdditionalInfo().setTgtStatus(Status.REJECTED);
		} 
		// Runs for every value and stores the original text, not the lowercased copy.
		term.getAdditionalInfo().getAdditionalData().put(TERMWEB_PREFIX + ATTR_NAME, attributeValue);
	}
	
}
