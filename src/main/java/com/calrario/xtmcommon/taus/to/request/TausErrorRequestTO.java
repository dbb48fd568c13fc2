/*
 * Mutable bean holding one error: category and severity ids, a start and end character position,
 * and a free comment.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausErrorRequestTO {

	private Integer errorCategoryId;
	private Integer severityId;
	/**
	 * The positions are plain Integer values; nothing here checks that start does not exceed end
	 * or that either is non-negative.
	 */
	private Integer charPosStart;
	private Integer charPosEnd;
	private String comment;

	public Integer getErrorCategoryId() {
		return errorCategoryId;
	}

	public void setErrorCategoryId(Integer errorCategoryId) {
		this.errorCategoryId = errorCategoryId;
	}

	public Integer getSeverityId() {
		return severityId;
	}

	public void setSeverityId(Integer severityId) {
		this.severityId = severityId;
	}

	public Integer getCharPosStart() {
		return charPosStart;
	}

	public void setCharPosStart(Integer charPosStart) {
		this.charPosStart = charPosStart;
	}

	public Integer getCharPosEnd() {
		return charPosEnd;
	}

	public void setCharPosEnd(Integer charPosEnd) {
		this.charPosEnd = charPosEnd;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Unlike the other request beans, this one prints every field, including null values as
	 * "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TausErrorRequestTO [errorCategoryId=");
		builder.append(errorCategoryId);
		builder.append(", severityId=");
		builder.append(severityId);
		builder.append(", charPosStart=");
		builder.append(charPosStart);
		builder.append(", charPosEnd=");
		builder.append(charPosEnd);
		builder.append(", comment=");
		builder.append(comment);
		builder.append("]");
		return builder.toString();
	}

}
