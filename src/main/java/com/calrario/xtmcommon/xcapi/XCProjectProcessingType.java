/*
 * Enumerates the three project processing types: PROJECT, LANGUAGE and STEP.
 */
package com.calrario.xtmcommon.xcapi;

public enum XCProjectProcessingType { 
	PROJECT, LANGUAGE, STEP;
}
