/*
 * Copies the first term:context value into the term's source context and leaves the MRK untouched.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:context} reflects the {@code TermAdditionalInfo#setSourceContext} property.
 */
public class MrkTermContextAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:context";

	public MrkTermContextAttributeProcessor() {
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
		// Stores the raw quoted text; entities or markup in it are not decoded.
		term.getAdditionalInfo().setSourceContext(attributeValue);
	}
	
}
