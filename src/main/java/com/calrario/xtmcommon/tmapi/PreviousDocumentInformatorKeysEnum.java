/*
 * Names the two key sets, ALL and ALL_BUT_SHA, for previous-document information.
 */
package com.calrario.xtmcommon.tmapi;

public enum PreviousDocumentInformatorKeysEnum {

	ALL,
	ALL_BUT_SHA;

}
