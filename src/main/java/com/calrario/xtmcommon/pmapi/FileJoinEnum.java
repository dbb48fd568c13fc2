/*
 * Two-valued switch that turns file joining on or off.
 */
package com.calrario.xtmcommon.pmapi;

/**
 * Place holder for the file join options.
 *
 */
public enum FileJoinEnum {

	JOIN_FILE_ON,

	JOIN_FILE_OFF;

}
