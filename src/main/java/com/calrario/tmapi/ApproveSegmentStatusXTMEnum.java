/*
 * Approval modes for segment status, with a lenient parser that maps an exact constant name to its
 * value and anything else to null.
 */
package com.calrario.tmapi;

import com.calrario.common.text.TextUtils;

public enum ApproveSegmentStatusXTMEnum {

	NONE,
	ACCORDINGLY_TO_STATE,
	ALL_UPDATED_SEGMENTS,
	ALL_SEGMENTS;
	
	//~ Methods ////////////////////////////////////////////////////////////////
	
	/**
	 * Converts string values into enumeration
	 * @param value
	 * @return	<code>ApproveSegmentStatusXTMEnum</code> or null if value cannot be converted
	 */
	public static ApproveSegmentStatusXTMEnum convert(String value) {
		
		ApproveSegmentStatusXTMEnum approveSegmentStatusType = null;
		
		try {
			if (!TextUtils.isEmpty(value)) {
				// Matching is case-sensitive: "ALL_SEGMENTS" converts, but "all_segments" throws,
				// and the catch below turns that into null.
				approveSegmentStatusType = ApproveSegmentStatusXTMEnum.valueOf(ApproveSegmentStatusXTMEnum.class, value);
			}
		} catch (Exception e) {
			approveSegmentStatusType = null;
		}
		
		return approveSegmentStatusType;
		
	}
	
}
