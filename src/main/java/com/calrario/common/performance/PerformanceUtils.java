/*
 * Times one Runnable by starting the tracker, running the task on the calling thread, then
 * reporting under the label "task".
 */
package com.calrario.common.performance;

public class PerformanceUtils {

    public static void measuerNanoTimeSyso(Runnable task) {
    	
    	measureTime(task, new SysoNanoTimeTracker());
    }
    
    public static void measureTime(Runnable task, ITimeTracker timeTracker) {
    	
    	timeTracker.start();
    	// An exception thrown by the task skips the report.
    	task.run();
    	timeTracker.show("task");
    }
}
