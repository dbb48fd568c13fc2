/*
 * Translation status of a segment as XLIFF writes it in the state attribute of a target. The
 * constants run from the least to the most advanced status, and each one keeps the attribute value
 * it is written as.
 */
package com.calrario.tmapi;

public enum XliffDocTranslationStatusEnum {
	NEW("new"),
	TRANSLATED("translated"),
	FINAL("final"),
	SIGNED_OFF("signed-off"),
	NEEDS_REVIEW_TRANSLATION("needs-review-translation");

	private final String attributeValue;

	XliffDocTranslationStatusEnum(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public String getAttributeValue() {
		return attributeValue;
	}
}
