package com.calrario.xtmcommon.lqa;

/**
 * This enum represents possible values of the average calculation for On-Time feedback. 
 * <li/> ARITHMETIC - average counted as arithmetic average, all job's feedback has the same weight
 * <li/> WEIGHTED - average is counted with metrics weight - more significant metrics has more effect on the result value
 */
public enum LQEOntimeAverageType {
	
	/**
	 * average counted as arithmetic average, all job's feedback has the same weight
	 */
	ARITHMETIC,

	/**
	 * average is counted with metrics weight - more significant metrics has more effect on the result value
	 */
	WEIGHTED
}
