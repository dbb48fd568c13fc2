package com.calrario.xtmcommon.projects.similarity;

/**
 * Enum implementation project similarity (TMR) result status.
 */
public enum ProjectsSimilarityResultEnum {

	/** Calculation finish with error. */
	ERROR,
	
	/** Calculation finish successfully. */
	SUCCESS
}
