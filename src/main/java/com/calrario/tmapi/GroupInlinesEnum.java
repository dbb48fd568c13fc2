/*
 * Two constants, GROUPING and NO_GROUPING, with no data or behaviour.
 */
package com.calrario.tmapi;

/**
 * Whether to group inline tags.
 */
public enum GroupInlinesEnum {

	GROUPING,
	NO_GROUPING
	
}
