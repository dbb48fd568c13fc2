/*
 * Declares three activity states: active, inactive and deleted.
 */
package com.calrario.xtmcommon.common;

public enum ActivityEnum {
	ACTIVE,
	INACTIVE,
	DELETED;
}
