package com.calrario.xtmcommon.lqa;

/**
 * This enum represents values of method use for calculation target word count quantity
 * <li/> STATISTICS_BASED - use the statistics information
 * <li/> GANG_BASED - use the information of assigned external roles from limit volumes
 */
public enum LQEWordCalculationMethod {
	
	/**
	 * use statistics information
	 */
	STATISTICS_BASED,

	/**
	 * use information from assigned external roles limit volumes
	 */
	GANG_BASED
	
}
