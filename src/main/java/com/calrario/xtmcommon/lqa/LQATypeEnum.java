/*
 * Tells how an LQA error type is named: by the standard name, by a customised name, or as a new
 * type from a template import.
 */
package com.calrario.xtmcommon.lqa;

public enum LQATypeEnum {
	
	/**
	 * standard one - just show the standard name for the type
	 */
	STANDARD,

	/**
	 * customized one - need to display also in the error type name node, apart attribute to error type
	 */
	CUSTOMISED_NAME,

	/**
	 * new type of the error - it is being added to the newly imported template
	 */
	NEW
	
}
