/*
 * Two check strengths, NORMAL and the higher MAJOR, in that order.
 */
package com.calrario.xtmcommon.lqa;

public enum LQACheckStrengthEnum {

	/**
	 * NORMAL check strength.
	 */
	NORMAL,

	/**
	 * MAJOR, a higher check strength.
	 */
	MAJOR
	
}
