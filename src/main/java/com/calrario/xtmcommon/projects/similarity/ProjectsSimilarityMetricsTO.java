/*
 * Serializable bean of word counts for the project similarity calculation: repetitions, ICE
 * matches, leveraged words and the total. Values are only set and read through plain accessors; no
 * relation between them, such as the total being a sum of the others, is checked.
 */
package com.calrario.xtmcommon.projects.similarity;

import java.io.Serializable;

public class ProjectsSimilarityMetricsTO implements Serializable {

	private static final long serialVersionUID = -2372805917997831523L;

	/** Number of repetitions. */
	private int repetitions;
	
	/** Number of ice matches. */
	private int iceMatches;
	
	/** Number of leveraged. */
	private int leveraged;
	
	/** Total words number. */
	private int total;

	// #################### GETTERS AND SETTERS #################### //

	public int getRepetitions() {
		return repetitions;
	}

	public void setRepetitions(int repetitions) {
		this.repetitions = repetitions;
	}

	public int getIceMatches() {
		return iceMatches;
	}

	public void setIceMatches(int iceMatches) {
		this.iceMatches = iceMatches;
	}

	public int getLeveraged() {
		return leveraged;
	}

	public void setLeveraged(int leveraged) {
		this.leveraged = leveraged;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
	
	// #################### OVERWRITTEN OBJECT METHODS #################### //

	@Override
	public String toString() {
		// Delegates to a private builder that abbreviates each field to one letter; for example
		// repetitions 5, ICE 2, leveraged 3 and total 10 give "ProjectsSimilarityMetricsTO [r=5,
		// i=2, l=3, t=10]".
		return toCustomString();
	}

	private String toCustomString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ProjectsSimilarityMetricsTO [r=");
		builder.append(repetitions);
		builder.append(", i=");
		builder.append(iceMatches);
		builder.append(", l=");
		builder.append(leveraged);
		builder.append(", t=");
		builder.append(total);
		builder.append("]");
		return builder.toString();
	}
}
