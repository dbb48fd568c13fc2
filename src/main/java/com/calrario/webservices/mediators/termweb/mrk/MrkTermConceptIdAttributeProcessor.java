/*
 * Reads the first term:conceptId value, converts it with LongConversion.getLongQuietly and stores
 * the result as the term's concept id. A subclass reuses the same conversion under another
 * attribute name.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.common.conversion.LongConversion;
import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:conceptId} reflects the {@code TermAdditionalInfo#setConceptId} property.
 */
public class MrkTermConceptIdAttributeProcessor extends AMrkAttributeProcessor {
	
	private static final String ATTR_NAME = "term:conceptId";

	public MrkTermConceptIdAttributeProcessor() {
		this(ATTR_NAME);
	}
	
	/**
	 * Lets subclasses search for a different attribute name while keeping the same conversion and
	 * target field.
	 */
	protected MrkTermConceptIdAttributeProcessor(final String attributeName) {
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
		// Whatever getLongQuietly returns is stored as is, with no check here.
		final Long conceptId = LongConversion.getLongQuietly(attributeValue);
		term.getAdditionalInfo().setConceptId(conceptId);
	}

	@Override
	public boolean shouldBeExcluded() {
		return false;
	}
	
}
