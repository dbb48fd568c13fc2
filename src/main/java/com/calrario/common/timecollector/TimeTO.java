/*
 * Holds the timing of one global run: its start, end and limit, plus per-call records grouped by
 * class name and then method name. startMethod and endMethod fill the nested maps. end() stamps
 * the global end, which isExecutionTimeExceeded and toString both read, so end() must be called
 * before either of them. Every method record is given the same limit in seconds as the whole run.
 */
package com.calrario.common.timecollector;

import com.calrario.common.process.IProcessor;

import java.util.Date;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TimeTO {

    private final Date startTime;
    private final long maxTime;
    private IProcessor timeExceededProcessor;
    /**
     * Keyed by fully qualified class name; each value maps a method name to its latest
     * MethodTimeTO.
     */
    private final Map<String, MethodsTimeTOMap> invocations;
    private Date endTime;
    private Class<?> startClass;

    public TimeTO(Class<?> clazz, Date startTime, long maxTime, IProcessor timeExceededProcessor) {
        this.startClass = clazz;
        this.startTime = startTime;
        this.maxTime = maxTime;
        this.timeExceededProcessor = timeExceededProcessor;
        this.invocations = new ConcurrentHashMap<String, MethodsTimeTOMap>();
    }

    public void startMethod(Class<?> clazz, String methodName) {
        String className = clazz.getName();
        MethodTimeTO methodTO = new MethodTimeTO(methodName, new Date(), maxTime);
        MethodsTimeTOMap methods = invocations.get(className);
        if (methods == null) {
            methods = new MethodsTimeTOMap();
            invocations.put(className, methods);
        }

        // Starting the same class and method again replaces the earlier record, so only the latest
        // call is kept and judged.
        methods.put(methodName, methodTO);
    }

    public void endMethod(Class<?> clazz, String methodName) {
        String className = clazz.getName();
        MethodsTimeTOMap methods = invocations.get(className);
        // Requires an earlier startMethod with the same class and method name.
        MethodTimeTO methodTimeTO = methods.get(methodName);
        methodTimeTO.setEndTime(new Date());
    }

    public boolean isExecutionTimeExceeded() throws MethodInProgressException {
        boolean timeExceeded = false;
        Set<Entry<String, MethodsTimeTOMap>> invokationsSet = invocations.entrySet();
        for (Entry<String, MethodsTimeTOMap> entry : invokationsSet) {
            MethodsTimeTOMap methods = entry.getValue();
            Set<Entry<String, MethodTimeTO>> methodsSet = methods.entrySet();
            for (Entry<String, MethodTimeTO> methodEntry : methodsSet) {
                MethodTimeTO methodTimeTO = methodEntry.getValue();
                // A record without an end throws MethodInProgressException, which ends the whole
                // check if it is reached before an exceeded record is found.
                boolean methodTimeExceeded = methodTimeTO.isTimeExceeded();
                timeExceeded |= methodTimeExceeded;
                // Stops at the first exceeded method; the concurrent maps give no defined
                // iteration order, so which record stops the loop can vary.
                if (timeExceeded) {
                    break;
                }
            }
            if (timeExceeded) {
                break;
            }
        }

        // The global span is checked only when no single method was over its limit, e.g. 31000 ms
        // against a 30-second limit gives true.
        if (!timeExceeded) {
            long timeSpan = this.endTime.getTime() - this.startTime.getTime();
            long maxTimeMilis = maxTime * 1000;
            if (timeSpan > maxTimeMilis) {
                timeExceeded = true;
            }
        }
        return timeExceeded;
    }

    public IProcessor getTimeExceededProcessor() {
        return this.timeExceededProcessor;
    }
    
    @Override
    public String toString() {
        // Total time is reported in milliseconds, unlike the seconds used for each method.
        long time = this.endTime.getTime()-this.startTime.getTime();
        StringBuilder stringBuilder = new StringBuilder("Global start from: ").append(this.startClass.getName());
        stringBuilder.append(", total execution time: ").append(time).append(" ms. ");
        stringBuilder.append("Methods invoked: ");
        Set<Entry<String, MethodsTimeTOMap>> invokationsSet = invocations.entrySet();
        for (Entry<String, MethodsTimeTOMap> entry : invokationsSet) {
            stringBuilder.append("["+entry.getKey()+" ");
            MethodsTimeTOMap methods = entry.getValue();
            Set<Entry<String, MethodTimeTO>> methodsSet = methods.entrySet();
            for (Entry<String, MethodTimeTO> methodEntry : methodsSet) {
                MethodTimeTO method = methodEntry.getValue();
                String methodString = method.toString();
                stringBuilder.append(methodString).append(", ");
            }
            stringBuilder.append("], ");
        }
        return stringBuilder.toString();
    }

    public void end() {
        this.endTime = new Date();
    }
}
