/*
 * Copies the first term:tgt value into the term text of the TermDTO and keeps the MRK unchanged.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:tgt} reflects the {@code TermDTO#setTerm} property.
 */
public class MrkTermTgtAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:tgt";

	public MrkTermTgtAttributeProcessor() {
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
		// Replaces the term text with the captured value, even when that value is empty.
		term.setTerm(attributeValue);
	}
	
}
