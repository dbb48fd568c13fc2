/*
 * Copies the first term:remarks value into the term's source remarks and returns the MRK
 * unmodified.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:remarks} reflects the {@code TermAdditionalInfo#setSourceRemarks} property.
 */
public class MrkTermRemarksAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:remarks";

	public MrkTermRemarksAttributeProcessor() {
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
		// The value is stored exactly as captured, so quotes cannot appear in it because the regex
		// stops at the first one.
		term.getAdditionalInfo().setSourceRemarks(attributeValue);
	}
	
}
