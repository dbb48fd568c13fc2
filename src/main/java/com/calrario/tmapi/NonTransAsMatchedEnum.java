/*
 * Two choices: leave content as non-translatable, or mark it as matched.
 */
package com.calrario.tmapi;

public enum NonTransAsMatchedEnum {

	LEAVE_AS_NONTRANS,
	MARK_AS_MATCHED
	
}
