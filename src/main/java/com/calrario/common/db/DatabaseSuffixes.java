/*
 * Lower-case names for the application databases, held as string constants.
 */
package com.calrario.common.db;

public interface DatabaseSuffixes {
	String PM="pm";
	String WORKFLOW="workflow";
	String TERM="term";
	String TM="tm";
}
