/*
 * Holds a task's activity state; the static helper marks pending and finished tasks read-only and
 * returns false for ACTIVE or a null argument.
 */
package com.calrario.xtmcommon.pmapi;

/**
 * Enum that describes that activity of the real task on right now
 * 
 *
 */
public enum TaskActivityEnum {

	PENDING,

	ACTIVE,

	FINISHED;

	/**
	 * @param taskType
	 *            Task type
	 * @return True if the task must be readonly, false otherwise
	 */
	public static boolean isReadOnly(TaskActivityEnum taskType) {
		return taskType == FINISHED || taskType == PENDING;
	}
}
