/*
 * Copies the first term:definition value into the term's definition and returns the MRK unaltered.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:definition} reflects the {@code TermAdditionalInfo#setDefinition} property.
 */
public class MrkTermDefinitionAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:definition";

	public MrkTermDefinitionAttributeProcessor() {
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
		// The value is stored exactly as captured, including an empty string when the quotes are
		// empty.
		term.getAdditionalInfo().setDefinition(attributeValue);
	}
	
}
