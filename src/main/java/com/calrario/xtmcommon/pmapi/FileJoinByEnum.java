/*
 * Lists the two criteria, extension or DITA map, by which files can be joined.
 */
package com.calrario.xtmcommon.pmapi;

/**
 * Place holder for the possible join by options
 *
 */
public enum FileJoinByEnum {

	EXTENSION,

	DITA_MAP;

}
