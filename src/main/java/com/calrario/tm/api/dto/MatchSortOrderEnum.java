/*
 * Four named sort orders, each naming its criteria in sequence.
 */
package com.calrario.tm.api.dto;

public enum MatchSortOrderEnum {
	QUALIFIER_SCORE_DATE,
	SCORE_DATE_QUALIFIER,
	QUALIFIER_SCORE_XLIFFDOCSTATUS_DATE,
	PRIORITY_QUALIFIER_SCORE_DATE,
}
