/*
 * Lists segment match categories, from exact and leveraged matches through fuzzy tiers.
 */
package com.calrario.tmapi.editor;

public enum SegmentTypeEnum {
	EXACT_MATCH,
	LEVERAGE_MATCH,
	FUZZY,
	DB_FUZZY_MATCH_C1,
	DB_FUZZY_MATCH_C2,
	DB_FUZZY_MATCH_C3,
	INDOC_FUZZY_MATCH_C1,
	INDOC_FUZZY_MATCH_C2,
	INDOC_FUZZY_MATCH_C3,
	REPETITION,
	NONTRANSLATABLE,
	NO_MATCHING
}
