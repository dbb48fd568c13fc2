/*
 * Callback that receives each enum constant a search finds to match.
 */
package com.calrario.webappcommon.utilities.searcherutils;

interface MatchingEnumsCollector {
	void collect(Enum e);
}
