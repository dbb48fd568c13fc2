/*
 * Builds the detection regex for the tpl filter from a start sequence and an end character.
 */
package com.calrario.xtmcommon.registry.helpers.extract.tip;

import java.util.regex.Pattern;

/**
 * Read configuration parameters for tpl filter.
 */
public class TplFilterConfiguration {

	private final Pattern detectionPattern;

	/**
	 * @param startSeq - starting sequence of characters
	 * @param endChar - char that is the end of character sequence
	 */
	public TplFilterConfiguration(String startSeq, String endChar){
		// With startSeq "<%" and endChar "%" the pattern is \s*<%[^%]+%\s*, which matches
		// "<%name%" with any surrounding whitespace. Both arguments are used as regex text exactly
		// as given.
		String patternStr = "\\s*"+startSeq+"[^"+endChar+"]+"+endChar+"\\s*";
		detectionPattern = Pattern.compile(patternStr);
	}
	
	public Pattern getDetectionPattern() {
		return detectionPattern;
	}
}
