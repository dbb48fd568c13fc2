/*
 * Holds localization group name constants, each equal to its own name, with JS-suffixed
 * companions.
 */
package com.calrario.webappcommon.locale;

public interface CommonLocalizationGroups {

	public static final String SEGMENTFILTERS = "SEGMENTFILTERS";
	public static final String SEGMENTFILTERSJS = "SEGMENTFILTERSJS";
	public static final String CONCORDANCE = "CONCORDANCE";
	public static final String CONCORDANCEJS = "CONCORDANCEJS";
}
