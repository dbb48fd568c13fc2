/*
 * Copies the first term:sourceTerm value into the term's source term field and leaves the MRK
 * unchanged.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:sourceTerm} reflects the {@code TermAdditionalInfo#setSourceTerm} property.
 */
public class MrkTermSourceTermAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:sourceTerm";

	public MrkTermSourceTermAttributeProcessor() {
		this(ATTR_NAME);
	}
	
	/**
	 * The protected constructor lets a subclass search for another attribute name while still
	 * writing the source term field.
	 */
	protected MrkTermSourceTermAttributeProcessor(final String attributeName) {
		super(attributeName);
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
		// The raw captured text is stored with no further processing.
		term.getAdditionalInfo().setSourceTerm(attributeValue);
	}
	
}
