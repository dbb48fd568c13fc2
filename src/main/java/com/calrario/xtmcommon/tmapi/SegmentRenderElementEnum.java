/*
 * Segment elements that can be selected for rendering alongside a segment.
 */
package com.calrario.xtmcommon.tmapi;

public enum SegmentRenderElementEnum {

	MATCHES,
	COMMENTS,
	ANALYSIS_ICE_DECISION,
	LOCK_INFO,
	XLIFF_DOC_STATUS,
	REVISION;
	
}
