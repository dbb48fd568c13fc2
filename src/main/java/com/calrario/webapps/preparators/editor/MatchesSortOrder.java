/*
 * Fixed set of three constants, QUALIFIER_SCORE_DATE, SCORE_DATE_QUALIFIER and
 * QUALIFIER_SCORE_XLIFFDOCSTATUS_DATE, with no fields or methods.
 */
package com.calrario.webapps.preparators.editor;

public enum MatchesSortOrder {
	QUALIFIER_SCORE_DATE,
	SCORE_DATE_QUALIFIER,
	QUALIFIER_SCORE_XLIFFDOCSTATUS_DATE
}
