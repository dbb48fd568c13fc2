/*
 * One occurrence of a searched phrase in a text: its character range, the text found and its
 * 1-based number among the occurrences.
 */
package com.calrario.common.text.phrasesearch;

public class PhraseSearcherDescriptor {

	private int startIndex;
	private int endIndex;
	private String foundPhrase;
	private int number;

	public int getStartIndex() {
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public int getEndIndex() {
		return endIndex;
	}

	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	public String getFoundPhrase() {
		return foundPhrase;
	}

	public void setFoundPhrase(String foundPhrase) {
		this.foundPhrase = foundPhrase;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	@Override
	public String toString() {
		return "PhraseSearcherDescriptor [" + number + ": " + foundPhrase + " " + startIndex + "-" + endIndex + "]";
	}
}
