/*
 * Starts a task on a new named thread and returns that thread right away, so callers can join or
 * interrupt it.
 */
package com.calrario.common.backgroundtasks;

/**
 * Runner of background tasks
 *  
 */
public class BackgroundTasksRunner {
    public static Thread run(String description, BackgroundTaskInterface task) {
        BackgroundTaskThread thread = new BackgroundTaskThread(description, task);
        thread.start();
        return thread;
    }
}
