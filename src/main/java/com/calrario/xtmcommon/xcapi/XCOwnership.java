/*
 * Three ownership filters: items that are mine, not mine, or both.
 */
package com.calrario.xtmcommon.xcapi;

public enum XCOwnership {
	MY, NOT_MY, ALL
}
