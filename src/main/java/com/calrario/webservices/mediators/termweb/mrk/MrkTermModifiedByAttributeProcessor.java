/*
 * Copies the first term:modifiedBy value into the term's source last-modified-by field without
 * changing the MRK.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:modifiedBy} reflects the {@code TermAdditionalInfo#setSourceLastModBy} property.
 */
public class MrkTermModifiedByAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:modifiedBy";

	public MrkTermModifiedByAttributeProcessor() {
		super(ATTR_NAME);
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
		// The raw captured text is stored unchanged, including an empty string when the quotes are
		// empty.
		term.getAdditionalInfo().setSourceLastModBy(attributeValue);
	}
	
}
