/*
 * Copies the first term:customer value into the term's customer field without changing the MRK.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:customer} reflects the {@code TermAdditionalInfo#setCustomer} property.
 */
public class MrkTermCustomerAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:customer";

	public MrkTermCustomerAttributeProcessor() {
		super(ATTR_NAME);
	}

	@Override
	public boolean replacesAttributeWithinMrk() {
		// Keeping the MRK unchanged means the null replacement below is never requested.
		return false;
	}

	@Override
	protected String getReplacementForAttribute(final String attributeValue) {
		return null;
	}

	@Override
	protected void assignValueToTerm(final TermDTO term, final String attributeValue) {
		term.getAdditionalInfo().setCustomer(attributeValue);
	}
	
}
