/*
 * Two choices for the state qualifier that previous documents carry.
 */
package com.calrario.xtmcommon.tmapi;

public enum PreviousDocumentStateQualifierEnum {

	UPDATE_TO_EXACT_IF_TRANSLATED, LEAVE_OLD_STATE_QUALIFIER;
	
}
