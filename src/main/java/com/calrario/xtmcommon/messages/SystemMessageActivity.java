/*
 * Three lifecycle states of a system message: active, archived or deleted.
 */
package com.calrario.xtmcommon.messages;

public enum SystemMessageActivity {

	ACTIVE,
	ARCHIVED,
	DELETED;

}
