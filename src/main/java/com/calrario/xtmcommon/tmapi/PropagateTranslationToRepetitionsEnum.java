/*
 * Yes-or-no choice for propagating a translation to its repetitions.
 */
package com.calrario.xtmcommon.tmapi;

public enum PropagateTranslationToRepetitionsEnum {

	YES, NO;
	
}
