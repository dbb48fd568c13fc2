/*
 * Two-valued switch, NONE or USERNAMES, with no data or behaviour.
 */
package com.calrario.tmapi;

public enum EditorUsernamesForLinguistsEnum {

	NONE,
	USERNAMES
	
}
