/*
 * Two choices for saving auto timing: never save or always save.
 */
package com.calrario.xtmcommon.tmapi;

public enum SaveAutoTimingEnum {

	DO_NOT_SAVE,
	SAVE_ALWAYS;
	
}
