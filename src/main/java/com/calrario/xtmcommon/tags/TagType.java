/*
 * Lists the kinds of tag, each with a flag for whether it carries values and an order number. The
 * order numbers do not follow declaration order: TM_STATUS is 4 but is declared after
 * XLIFF_DOC_STATUS with 5.
 */
package com.calrario.xtmcommon.tags;

import java.util.EnumSet;
import java.util.Set;

public enum TagType {

	ALL(false, 1), NONE(false, 2), CUSTOMER(false, 3), XLIFF_DOC_STATUS(true, 5), NEW(true, 7), TM_STATUS(true, 4),
	TARGET_LANGUAGE(true, 6), ICE_OR_LEV(false, 8), TAG(true, 9), ANY(false, 10), LANGUAGE_VARIANT(false, 11);

	/**
	 * Only NEW is a term tag type.
	 */
	private static final Set<TagType> TERM_TAG_TYPES = EnumSet.of(NEW);

	public static Set<TagType> getTermTagTypes() {
		return TERM_TAG_TYPES;
	}

	private boolean hasValues;
	private Integer orderNum;

	private TagType(boolean hasValues, Integer orderNum) {
		this.hasValues = hasValues;
		this.orderNum = orderNum;
	}

	public boolean hasValues() {
		return hasValues;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

}
