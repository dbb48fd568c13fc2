package com.calrario.tmapi;

/**
 * Options for auto finishing full matched steps.
 */
public enum AutoFinshedFullMatchedStepEnum {
	
	/** No automatic finishing. */
	NOTHING,
	
	/** Auto finished step when all segments in step are fully matched segments.  */
	AUTO_FINISH_FULL_MATCHED_STEPS
	
}
