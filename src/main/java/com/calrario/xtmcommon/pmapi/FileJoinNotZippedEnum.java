/*
 * Two-valued choice on whether non-zipped files in a map are joined.
 */
package com.calrario.xtmcommon.pmapi;

/**
 * Place holder for the options in case of not zipped files and file join (non
 * zipped files in the map)
 *
 */
public enum FileJoinNotZippedEnum {

	NO_JOIN_NOT_ZIPPED,

	JOIN_NOT_ZIPPED;

}
