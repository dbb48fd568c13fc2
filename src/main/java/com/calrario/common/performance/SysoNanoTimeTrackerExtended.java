/*
 * Extends the nanoTime stopwatch with a tally per label. Every show adds its lap to that label's
 * Counter, including shows made through the inherited showAndStart, because it calls the
 * overridden show. summary then prints each label's total and average in milliseconds. Labels come
 * out in HashMap order, not call order.
 */
package com.calrario.common.performance;

import java.util.HashMap;
import java.util.Map;

public class SysoNanoTimeTrackerExtended extends SysoNanoTimeTracker implements ITimeTracker {

    private Map<String, Counter> summary;
    
    public SysoNanoTimeTrackerExtended() {
        super();
        summary = new HashMap<String, Counter>();
    }
    
    @Override
    public long show(String actionMessage) {
    
        long duration = super.show(actionMessage);
        // The first sample for a label creates its Counter with count 1, and later samples
        // accumulate into it.
        if (!summary.containsKey(actionMessage)) {
            Counter counter = new Counter(duration);
            summary.put(actionMessage, counter);
        } else {
            Counter counter = summary.get(actionMessage);
            counter.add(duration);
        }
        return duration;
    }

    @Override
    public void summary() {
    
        Counter counter;
        for (String actionMessage : summary.keySet()) {
            counter = summary.get(actionMessage);
            double total = ((double)counter.sum)/1000000.0;
            System.out.format("%s total: %9.3fms%n", actionMessage, total);
            // avg divides whole nanoseconds, so a sum of 10 ns over 3 calls gives 3 ns before
            // conversion.
            double avg = ((double)counter.avg())/1000000.0;
            System.out.format("%s avarage: %9.3fms%n", actionMessage, avg);
        }
    }
    
   
    
    private class Counter {
        
        /**
         * Starts at 1 because a Counter is only ever built with its first sample.
         */
        private int count = 1;
        private long sum;

        Counter(long amount) {
            sum = amount;
        }
        
        void add(long amount) {
            sum += amount;
            count += 1;
        }
        
        long avg() {
            return sum/count;
        }
        
    }
}
