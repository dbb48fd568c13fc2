/*
 * Three file join settings: no join, a simple interface or an extended interface.
 */
package com.calrario.xtmcommon.pmapi;

/**
 * Place holder for the file join setting options
 *
 */
public enum FileJoinSettingEnum {

	NO_JOIN_FILE,

	SIMPLE_INTERFACE,

	EXTEND_INTERFACE;

}
