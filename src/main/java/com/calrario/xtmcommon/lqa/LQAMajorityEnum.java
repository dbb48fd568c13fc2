/*
 * Severity levels in rising order: NEUTRAL, MINOR, MAJOR, CRITICAL. Each constant's ordinal
 * follows its position, so reordering the constants changes the ordinals.
 */
package com.calrario.xtmcommon.lqa;

public enum LQAMajorityEnum {

	/**
	 * do not indicate importance level
	 * 
	 * DO NOT CHANGE ENUM VALUES!!!!
	 */
	NEUTRAL,

	/**
	 * MINOR
	 * 
	 * DO NOT CHANGE ENUM VALUES!!!!
	 */
	MINOR,

	/**
	 * MAJOR
	 * DO NOT CHANGE ENUM VALUES!!!!
	 */
	MAJOR,

	/**
	 * critical error
	 * DO NOT CHANGE ENUM VALUES!!!!
	 */
	CRITICAL;
	
}
