/*
 * Pairs a parsed filter details object with its details JSON string, so callers can use either
 * form; both are fixed at construction and returned unchanged.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters.tos;

/**
 * Result of the parsing of a String holding info about a segment filter profile.
 */
public class SegmentFiltersDetailsParsingResult {

	private final SegmentFilterDetailsTO detailsTO;
	
	private final String detailsStr;

	public SegmentFiltersDetailsParsingResult(SegmentFilterDetailsTO detailsTO, String detailsStr) {
		this.detailsTO = detailsTO;
		this.detailsStr = detailsStr;
	}
	
	/**
	 * the parsed filters details
	 */
	public SegmentFilterDetailsTO getDetailsTO() {
		return detailsTO;
	}
	
	/**
	 * the parsed filters details JSON
	 */
	public String getDetailsStr() {
		return detailsStr;
	}
}
