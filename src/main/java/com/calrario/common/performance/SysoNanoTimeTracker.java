/*
 * Stopwatch on System.nanoTime that prints each elapsed interval to standard output in
 * milliseconds. start must precede show, and showAndStart reports a lap and then restarts.
 */
package com.calrario.common.performance;

public class SysoNanoTimeTracker implements ITimeTracker {

    private long start;
    private long duration;
    
    
    public void start() {
        start = System.nanoTime();
    }

    public long show(String actionMessage) {
        duration = System.nanoTime() - start;
        // Converts nanoseconds to milliseconds, so 1,500,000 ns prints as 1.500ms.
        double took = ((double)duration)/1000000.0;
        System.out.format("%s took %9.3fms%n", actionMessage, took);
        return duration;
    }
    
    public long showAndStart(String actionMessage) {
        show(actionMessage);
        // Restarts after printing, so the next lap excludes the printing time. The returned value
        // is still the lap just printed.
        start();
        return duration;
    }

    public void summary() {
        throw new UnsupportedOperationException("no summary");
    }
    
}
