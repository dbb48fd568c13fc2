/*
 * Carries a single review template id, which may be null.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausFindReviewTemplateRequestTO {

	private Integer reviewTemplateId;

	public Integer getReviewTemplateId() {
		return reviewTemplateId;
	}

	public void setReviewTemplateId(Integer reviewTemplateId) {
		this.reviewTemplateId = reviewTemplateId;
	}

	/**
	 * Omits the id when it is null, leaving empty brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TausFindReviewTemplateRequestTO [");
		if (reviewTemplateId != null) {
			builder.append("reviewTemplateId=");
			builder.append(reviewTemplateId);
		}
		builder.append("]");
		return builder.toString();
	}
}
