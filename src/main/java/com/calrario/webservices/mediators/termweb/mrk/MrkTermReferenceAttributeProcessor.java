/*
 * Copies the first term:reference value into the term's external reference and leaves the MRK text
 * as it was.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:reference} reflects the {@code TermAdditionalInfo#setExternalRef} property.
 */
public class MrkTermReferenceAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:reference";

	public MrkTermReferenceAttributeProcessor() {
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
		// The captured text is stored verbatim; nothing checks that it forms a usable reference.
		term.getAdditionalInfo().setExternalRef(attributeValue);
	}
	
}
