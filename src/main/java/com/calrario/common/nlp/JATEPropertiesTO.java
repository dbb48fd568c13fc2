/*
 * Holds the four JATE settings, all as strings, that JATEPropertiesXTM serves per thread;
 * instances never change after construction.
 */
package com.calrario.common.nlp;

public class JATEPropertiesTO {
	
	private final String nlpFilePath;
	private final String maxWords;
	private final String multiThread;
	private final String ignoreDigits;
	
	public JATEPropertiesTO(final String nlpFilePath, final String maxWords, final String multiThread, final String ignoreDigits) {
		this.nlpFilePath = nlpFilePath;
		// A null argument falls back to a default: maxWords "5", multiThread "1", ignoreDigits
		// "true"; nlpFilePath has no default and may stay null.
		this.maxWords = (maxWords == null) ? "5" : maxWords;
		this.multiThread = (multiThread == null) ? "1" : multiThread;
		this.ignoreDigits = (ignoreDigits == null) ? "true" : ignoreDigits;
	}

	public String getNlpFilePath() {
		return nlpFilePath;
	}

	public String getMaxWords() {
		return maxWords;
	}

	public String getMultiThread() {
		return multiThread;
	}


	public String getIgnoreDigits() {
		return ignoreDigits;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("JATEPropertiesTO [nlpFilePath=");
		builder.append(nlpFilePath);
		builder.append(", maxWords=");
		builder.append(maxWords);
		builder.append(", multiThread=");
		builder.append(multiThread);
		builder.append(", ignoreDigits=");
		builder.append(ignoreDigits);
		builder.append("]");
		return builder.toString();
	}

	
}
