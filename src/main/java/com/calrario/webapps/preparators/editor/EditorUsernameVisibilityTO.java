/*
 * Holds six independent on/off switches for showing usernames in comments, matches, terms, filters
 * and segment history, and for showing who locked a segment. All start false, which is the state
 * EditorUserPreferencesTO.getUsernameVisibilityTO hands out when no object was set. The class is
 * Serializable, and toString prints every flag in declaration order.
 */
package com.calrario.webapps.preparators.editor;

import java.io.Serializable;

public class EditorUsernameVisibilityTO implements Serializable {

	/**
	 * Fixed so serialized instances stay readable after recompiling; changing it makes previously
	 * serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * These are primitive booleans, so an unset value cannot be told apart from an explicit false.
	 */
	private boolean showUsernameInComment;
	private boolean showUsernameInMatches;
	private boolean showUsernameInTerms;
	private boolean showUsernameInFilters;
	private boolean showWhoLockSegment;
	private boolean showUsernameInSegmentHistory;

	public boolean isShowUsernameInComment() {
		return showUsernameInComment;
	}

	public void setShowUsernameInComment(boolean showUsernameInComment) {
		this.showUsernameInComment = showUsernameInComment;
	}

	public boolean isShowUsernameInMatches() {
		return showUsernameInMatches;
	}

	public void setShowUsernameInMatches(boolean showUsernameInMatches) {
		this.showUsernameInMatches = showUsernameInMatches;
	}

	public boolean isShowUsernameInTerms() {
		return showUsernameInTerms;
	}

	public void setShowUsernameInTerms(boolean showUsernameInTerms) {
		this.showUsernameInTerms = showUsernameInTerms;
	}

	public boolean isShowUsernameInFilters() {
		return showUsernameInFilters;
	}

	public void setShowUsernameInFilters(boolean showUsernameInFilters) {
		this.showUsernameInFilters = showUsernameInFilters;
	}

	public boolean isShowWhoLockSegment() {
		return showWhoLockSegment;
	}

	public void setShowWhoLockSegment(boolean showWhoLockSegment) {
		this.showWhoLockSegment = showWhoLockSegment;
	}

	public boolean isShowUsernameInSegmentHistory() {
		return showUsernameInSegmentHistory;
	}

	public void setShowUsernameInSegmentHistory(boolean showUsernameInSegmentHistory) {
		this.showUsernameInSegmentHistory = showUsernameInSegmentHistory;
	}

	/**
	 * Unlike EditorUserPreferencesTO, nothing is skipped here: every flag prints as true or false,
	 * since primitive booleans cannot be null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EditorUsernameVisibilityTO [showUsernameInComment=");
		builder.append(showUsernameInComment);
		builder.append(", showUsernameInMatches=");
		builder.append(showUsernameInMatches);
		builder.append(", showUsernameInTerms=");
		builder.append(showUsernameInTerms);
		builder.append(", showUsernameInFilters=");
		builder.append(showUsernameInFilters);
		builder.append(", showWhoLockSegment=");
		builder.append(showWhoLockSegment);
		builder.append(", showUsernameInSegmentHistory=");
		builder.append(showUsernameInSegmentHistory);
		builder.append("]");
		return builder.toString();
	}

}
