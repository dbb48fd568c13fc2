/*
 * The search options of the editor's find and replace: the text to find, and whether it is matched
 * case-sensitively, as whole words, as whole segments or as a regular expression.
 */
package com.calrario.webappcommon.utilities.dto;

public class BasicFindAndReplaceExTO {

	private String findText;
	private boolean caseSensitive;
	private boolean matchWholeWords;
	private boolean matchWholeSegments;
	private boolean useRegex;

	public String getFindText() {
		return findText;
	}

	public void setFindText(String findText) {
		this.findText = findText;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	public boolean isMatchWholeWords() {
		return matchWholeWords;
	}

	public void setMatchWholeWords(boolean matchWholeWords) {
		this.matchWholeWords = matchWholeWords;
	}

	public boolean isMatchWholeSegments() {
		return matchWholeSegments;
	}

	public void setMatchWholeSegments(boolean matchWholeSegments) {
		this.matchWholeSegments = matchWholeSegments;
	}

	public boolean isUseRegex() {
		return useRegex;
	}

	public void setUseRegex(boolean useRegex) {
		this.useRegex = useRegex;
	}
}
