/*
 * Extends the translation request with the source segment text and its index number.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausAddSegmentCompleteTranslationRequestTO extends TausTranslationRequestTO {

	private String sourceSegment;
	private Integer indexNo;

	public String getSourceSegment() {
		return sourceSegment;
	}

	public void setSourceSegment(String sourceSegment) {
		this.sourceSegment = sourceSegment;
	}

	public Integer getIndexNo() {
		return indexNo;
	}

	public void setIndexNo(Integer indexNo) {
		this.indexNo = indexNo;
	}

	@Override
	public String toString() {
		// Prints its own non-null fields and then nests the superclass string after "toString()=".
		StringBuilder builder = new StringBuilder();
		builder.append("TausAddSegmentCompleteTranslationRequestTO [");
		if (sourceSegment != null) {
			builder.append("sourceSegment=");
			builder.append(sourceSegment);
			builder.append(", ");
		}
		if (indexNo != null) {
			builder.append("indexNo=");
			builder.append(indexNo);
			builder.append(", ");
		}
		builder.append("toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}
}
