/*
 * Distinguishes a standard translation job from a pre-translation job.
 */
package com.calrario.xtmcommon.projects.job;

public enum JobTranslationTypeEnum {
	/** Standard translation type */
	STANDARD,

	PRE_TRANSLATION;
}
