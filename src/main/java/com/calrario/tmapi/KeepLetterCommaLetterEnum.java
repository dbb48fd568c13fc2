/*
 * Enum with two constants in declaration order, FALSE as ordinal 0 and TRUE as ordinal 1.
 */
package com.calrario.tmapi;

public enum KeepLetterCommaLetterEnum {

	FALSE,
	TRUE
	
}
