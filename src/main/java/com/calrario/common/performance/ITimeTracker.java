/*
 * Stopwatch contract: start, report labelled elapsed time, restart, and summarise.
 */
package com.calrario.common.performance;

public interface ITimeTracker {

    void start();
    long show(String actionMessage);
    long showAndStart(String actionMessage);
    void summary();
}
