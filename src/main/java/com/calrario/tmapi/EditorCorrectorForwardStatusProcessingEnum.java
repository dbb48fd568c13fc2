package com.calrario.tmapi;

/**
 * Enumeration for option that allow to add additional processing when segment is set as Approved
 */
public enum EditorCorrectorForwardStatusProcessingEnum {

	/** No additional processing. */
	NOTHING,
	
	/** When segment set as approved all next steps with same word counts unfinished set to finished */
	DONE_FOR_FUTHER_CORRECTORS_WHEN_NOT_CHANGED
	
}
