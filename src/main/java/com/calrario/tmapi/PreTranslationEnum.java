/*
 * Three pre-translation modes: nothing, pre-translation on, or re-analyse.
 */
package com.calrario.tmapi;

public enum PreTranslationEnum {

	NOTHING,
	PRE_TRANSLATION_ON, 
	RE_ANALYZE
	
}
