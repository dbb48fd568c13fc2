/*
 * Pulls one named attribute out of an MRK string and copies its value into a TermDTO, with
 * subclasses supplying the target field. The constructor builds a regex for name="value".
 * extractAttributeToTermDTO takes the first match, passes the raw value through
 * getAttributeActualValue, optionally rewrites that attribute in the MRK, then hands the value to
 * assignValueToTerm. A null result means the attribute was not found.
 */
package com.calrario.webservices.mediators.termweb.mrk;

import com.calrario.xtmterm.to.TermDTO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A base class for a processor of a single MRK attribute.
 */
public abstract class AMrkAttributeProcessor implements IMrkAttributeProcessor {

	protected String attributeName;
	private Pattern attributePattern;
	
	/*package*/ AMrkAttributeProcessor(final String attributeName) {
		this.attributeName = attributeName;
		// The name goes into the regex unquoted, and group 1 captures everything between the
		// quotes, so term:domain="IT" yields IT and an empty value yields an empty string.
		attributePattern = Pattern.compile(attributeName + "=\"([^\"]*)\"");
	}
	
	/**
	 * Extracts the attribute to the target TermDTO instance. Returns the MRK string (can
	 * be modified) or null if no data is extracted.
	 */
	public String extractAttributeToTermDTO(final String mrk, final TermDTO term, final long termNumber) {
		String mrkAfterProcessing = null;
		final Matcher attributeMatcher = attributePattern.matcher(mrk);
		if (attributeMatcher.find()) {
			final String attributeValue = attributeMatcher.group(1);
			final String actualValue = getAttributeActualValue(attributeValue, termNumber);
			
			if (replacesAttributeWithinMrk()) {
				String replacementForAttribute = getReplacementForAttribute(actualValue);
				// Quoting stops a $ or backslash in the replacement from being read as a group
				// reference by replaceFirst.
				replacementForAttribute = Matcher.quoteReplacement(replacementForAttribute);
				mrkAfterProcessing = attributeMatcher.replaceFirst(replacementForAttribute);
			} else {
				// Non-replacing processors return the MRK unchanged; being non-null, it still
				// tells the caller a match was found.
				mrkAfterProcessing = mrk;
			}
			
			// Both the rewrite and the assignment use the transformed value, not the raw text from
			// the MRK.
			assignValueToTerm(term, actualValue);
		}
		
		return mrkAfterProcessing;
	}

	protected abstract String getReplacementForAttribute(final String attributeValue);
	
	protected abstract void assignValueToTerm(final TermDTO term, final String attributeValue);
	
	/**
	 * Hook for subclasses to derive the stored value; the default passes the raw value through.
	 */
	protected String getAttributeActualValue(final String attributeValue, final long termNumber) {
		return attributeValue;
	}
	
	public String getAttributeName() {
		return attributeName;
	}
	
}
