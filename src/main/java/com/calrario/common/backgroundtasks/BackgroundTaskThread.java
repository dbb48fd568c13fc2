/*
 * Runs one task on its own named thread, calling taskBegin, taskBody and taskEnd in order; any
 * Throwable stops the sequence and goes to taskError.
 */
package com.calrario.common.backgroundtasks;

/**
 * General purpose background task.
 *  
 */
class BackgroundTaskThread extends Thread {
	private final BackgroundTaskInterface task;

	public BackgroundTaskThread(String taskDescription, BackgroundTaskInterface task) {
		super(taskDescription);
		this.task = task;
	}

	@Override
	public void run() {
		try {
			this.task.taskBegin();
			this.task.taskBody();
			this.task.taskEnd();
		} catch (Throwable error) {
			this.task.taskError(error);
		}
	}
}
