/*
 * Four named duplicate options: active, inlines, context and tags.
 */
package com.calrario.xtmcommon.s2template;

public enum S2TModifyExistsTMEnum {
	DUPLICATE_ACTIVE,
	DUPLICATE_INLINES,
	DUPLICATE_CONTEXT,
	DUPLICATE_TAGS;
}
