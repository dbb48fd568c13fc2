/*
 * Three visibility and editability levels: editable, visible read-only, or hidden.
 */
package com.calrario.xtmcommon.s2template;

public enum S2TAllowEnum {
	VISIBLE_EDIT,
	VISIBLE_NOT_EDIT,
	INVISIBLE;

}
