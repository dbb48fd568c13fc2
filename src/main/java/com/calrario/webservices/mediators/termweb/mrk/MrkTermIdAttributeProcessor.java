/*
 * Always sets the term's id to its sequence number and writes that number into the MRK as a
 * term-id attribute. The base class replaces an existing term:id in place and discards its
 * original value. When no term:id is found, the attribute is inserted right after the opening mrk
 * tag.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

/**
 * {@code term:id} reflects the {@code TermDTO#setId} property. The sequence number of
 * the term is always used as the id: an existing {@code term:id} attribute is replaced
 * by a {@code term-id} XTM attribute with that number, otherwise such an attribute is
 * inserted into the MRK.
 */
public class MrkTermIdAttributeProcessor extends AMrkAttributeProcessor {

	private static final String ATTR_NAME = "term:id";
	private static final String XTM_ATTR_NAME = "term-id";

	public MrkTermIdAttributeProcessor() {
		super(ATTR_NAME);
	}

	@Override
	public boolean replacesAttributeWithinMrk() {
		// True, so the base class swaps term:id="..." for term-id="n".
		return true;
	}

	public String extractAttributeToTermDTO(final String mrk, final TermDTO term, final long termNumber) {
		String mrkAfterProcessing = super.extractAttributeToTermDTO(mrk, term, termNumber);
		// A null from the base class means no term:id was found, so the attribute is added by
		// hand.
		if (mrkAfterProcessing == null) {
			String attributeValue = getTermNubmerStr(termNumber);
			String idAttr = getReplacementForAttribute(attributeValue) + " ";
			StringBuilder sb = new StringBuilder(mrk);
			// Example: with termNumber 7, <mrk type="x"> becomes <mrk term-id="7" type="x">, since
			// the trailing space added above separates it from the next attribute. If "<mrk " is
			// absent, indexOf gives -1 and the insert lands at index 4.
			int index = sb.indexOf("<mrk ") + 5;
			sb.insert(index, idAttr);
			mrkAfterProcessing = sb.toString();
			// Needed here because the base class calls assignValueToTerm only when it finds a
			// match.
			assignValueToTerm(term, attributeValue);
		}
		return mrkAfterProcessing;
	}
	
	@Override
	protected String getReplacementForAttribute(final String attributeValue) {
		String replacement = XTM_ATTR_NAME + "=\"" + attributeValue + "\"";
		return replacement;
	}

	@Override
	protected String getAttributeActualValue(final String attributeValue, final long termNumber) {
		// Ignores the value in the MRK; the id always comes from termNumber.
		return getTermNubmerStr(termNumber);
	}

	@Override
	protected void assignValueToTerm(final TermDTO term, final String attributeValue) {
		// The string always comes from String.valueOf of a long, so converting it back cannot
		// fail.
		term.setId(Long.valueOf(attributeValue));
	}
	
	private String getTermNubmerStr(long termNumber) {
		return String.valueOf(termNumber);
	}
}
