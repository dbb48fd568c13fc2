/*
 * Contexts in which auto-conversion can run, each mapped to one flag in
 * AutoConversionGeneralOptions.
 */
package com.calrario.tm.api.dto.autoConversion;

public enum AutoConversionRunEnum {
	ANALYSIS, EDITOR_MATCH_UPDATE
}
