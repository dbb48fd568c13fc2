/*
 * Copies the first term:domain value into the term's domain field and leaves the MRK text
 * unchanged.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:domain} reflects the {@code TermAdditionalInfo#setDomain} property.
 */
public class MrkTermDomainAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:domain";

	public MrkTermDomainAttributeProcessor() {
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
		// The raw captured text is stored with no trimming or validation.
		term.getAdditionalInfo().setDomain(attributeValue);
	}
	
}
