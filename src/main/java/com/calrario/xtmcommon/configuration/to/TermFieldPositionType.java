/*
 * Positions a term field can take: CONCEPT or TERM.
 */
package com.calrario.xtmcommon.configuration.to;

public enum TermFieldPositionType {
	CONCEPT,
	TERM
}
