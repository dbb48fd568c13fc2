/*
 * Extends the translation request with a numeric source segment id in place of segment text.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausAddTranslationRequestTO extends TausTranslationRequestTO {

	private Integer sourceSegmentId;

	public Integer getSourceSegmentId() {
		return sourceSegmentId;
	}

	public void setSourceSegmentId(Integer sourceSegmentId) {
		this.sourceSegmentId = sourceSegmentId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints the id only when set, then appends the superclass string.
		builder.append("TausAddTranslationRequestTO [");
		if (sourceSegmentId != null) {
			builder.append("sourceSegmentId=");
			builder.append(sourceSegmentId);
			builder.append(", ");
		}
		builder.append("toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
