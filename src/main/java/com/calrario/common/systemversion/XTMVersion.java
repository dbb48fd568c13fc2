/*
 * Holds the system version string that the build version test compares against build files.
 */
package com.calrario.common.systemversion;

public interface XTMVersion {
	
	public static final String CURRENT_VERSION = "11.0";
}
