/*
 * In which workflow steps a kind of segment (non-translatable, leverage, exact match) counts as
 * done: in none of them or in all of them.
 */
package com.calrario.tmapi;

public enum WorkflowStepUsageEnum {
	NONE,
	ALL_STEPS
}
