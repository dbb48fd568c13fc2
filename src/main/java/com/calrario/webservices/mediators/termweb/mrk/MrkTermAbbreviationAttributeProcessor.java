/*
 * Copies the first term:abbreviation value into the term's target abbreviation and leaves the MRK
 * text unchanged.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermAdditionalInfo;
import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:abbreviation} reflects the {@link TermAdditionalInfo#setTargetAbbreviation} property.
 */
public class MrkTermAbbreviationAttributeProcessor extends AMrkAttributeProcessor {

	public MrkTermAbbreviationAttributeProcessor() {
		super("term:abbreviation");
	}

	@Override
	public boolean replacesAttributeWithinMrk() {
		// Because the MRK is kept as is, the base class never calls getReplacementForAttribute, so
		// its null result is never used.
		return false;
	}

	@Override
	protected String getReplacementForAttribute(final String attributeValue) {
		return null;
	}

	@Override
	protected void assignValueToTerm(final TermDTO term, final String attributeValue) {
		final TermAdditionalInfo additionalInfo = term.getAdditionalInfo();
		
		additionalInfo.setTargetAbbreviation(attributeValue);
		
	}
	
}
