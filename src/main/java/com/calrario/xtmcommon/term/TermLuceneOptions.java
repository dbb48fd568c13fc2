/*
 * Mutable holder for one client's Lucene restriction flag and maximum term length.
 */
package com.calrario.xtmcommon.term;

public class TermLuceneOptions {

	/**
	 * Default of 50, also returned by TermLuceneOptionCache for clients with no cached options.
	 */
	public static final Integer TERM_MAX_LENGTH = 50;

	private boolean luceneRestriction = true;
	/**
	 * The only constructor overwrites both initial values, so a null passed in for termMaxLength
	 * is kept as null.
	 */
	private Integer termMaxLength = TERM_MAX_LENGTH;

	public TermLuceneOptions(boolean luceneRestriction, Integer termMaxLength) {
		this.luceneRestriction = luceneRestriction;
		this.termMaxLength = termMaxLength;
	}

	public boolean isLuceneRestriction() {
		return luceneRestriction;
	}

	public void setLuceneRestriction(boolean luceneRestriction) {
		this.luceneRestriction = luceneRestriction;
	}

	public Integer getTermMaxLength() {
		return termMaxLength;
	}

	public void setTermMaxLength(Integer termMaxLength) {
		this.termMaxLength = termMaxLength;
	}
}
