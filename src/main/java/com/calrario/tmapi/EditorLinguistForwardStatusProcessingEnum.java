package com.calrario.tmapi;

/**
 * Enumeration for option that allow to add additional processing when segment is set as Approved
 */
public enum EditorLinguistForwardStatusProcessingEnum {

	/** No additional processing. */
	NOTHING,
	
	/** When segment set as approved all translator/reviewer next segments steps are set as done */
	TO_BE_DONE_FOR_FUTHER_STEPS_WHEN_SEGMENT_CHANGED
	
}
