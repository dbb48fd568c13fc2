/*
 * Names the two values DIRECTORY and VERSION_1, with no further behaviour.
 */
package com.calrario.xtmcommon.registry.helpers;

public enum XchangeVersionEnum {
	DIRECTORY,
	VERSION_1
}
