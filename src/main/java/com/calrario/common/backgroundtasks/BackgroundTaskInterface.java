package com.calrario.common.backgroundtasks;

/**
 * Interface for executing background tasks.
 *  
 */
public interface BackgroundTaskInterface {
	/**
	 * Performs the task initialization.
	 */
	void taskBegin() throws BackgroundTaskException;

	/**
	 * Executes the task.
	 */
	void taskBody() throws BackgroundTaskException;

	/**
	 * Performs the task finalization.
	 */
	void taskEnd() throws BackgroundTaskException;

	/**
	 * Executes the error handling code.
	 * 
	 * @param error
	 *            The exception originated either in taskBegin, taskBody or
	 *            taskEnd.
	 */
	void taskError(Throwable error);
}
