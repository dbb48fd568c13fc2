/*
 * A replacement applied to segment sources: text matching regex is replaced by replacement.
 */
package com.calrario.common.text.segment.regex;

public class SourceReplacementRegexRule {

	private final String regex;
	private final String replacement;

	public SourceReplacementRegexRule(String regex, String replacement) {
		this.regex = regex;
		this.replacement = replacement;
	}

	public String getRegex() {
		return regex;
	}

	public String getReplacement() {
		return replacement;
	}
}
