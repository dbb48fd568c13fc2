/*
 * Records one timed method call: its start, an end time set later, and a limit in seconds, and
 * reports whether the elapsed time passed that limit.
 */
package com.calrario.common.timecollector;

import com.calrario.common.datetime.DateTimeUtils;

import java.util.Date;

public class MethodTimeTO {

    private final String methodName;
    private final Date startTime;
    private Date endTime;
    private final long maxTime;
    private final long maxTimeMilis;

    public MethodTimeTO(String methodName, Date startTime, long maxTime) {
        this.methodName = methodName;
        this.startTime = startTime;
        this.maxTime = maxTime;
        // The limit is converted to milliseconds once so it compares directly with Date.getTime()
        // differences, e.g. 30 seconds becomes 30000.
        this.maxTimeMilis = maxTime * 1000;
    }

    public String getMethodName() {
        return methodName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public boolean isTimeExceeded() throws MethodInProgressException {
        if (this.endTime != null) {
            long timeSpan = this.endTime.getTime() - this.startTime.getTime();
            // The test is strictly greater, so a span of exactly 30000 ms against a 30-second
            // limit is not exceeded.
            if (timeSpan > this.maxTimeMilis) {
                return true;
            } else {
                return false;
            }
        } else {
            // With no end time there is no span to judge, so the call counts as still running.
            throw new MethodInProgressException("Method " + this.methodName
                    + " is still in progress. It was started at: " + DateTimeUtils.formatDate(this.getStartTime(), "dd-MM-yyyy kk:mm:ss"));
        }
    }

    @Override
    public String toString() {
        // Elapsed time is shown in whole seconds by integer division, e.g. 2500 ms prints as 2.
        return "MethodTimeTO [methodName=" + methodName + ", startTime="
                + DateTimeUtils.formatDate(this.getStartTime(), "dd-MM-yyyy kk:mm:ss")
                + ", endTime=" + DateTimeUtils.formatDate(this.getEndTime(), "dd-MM-yyyy kk:mm:ss")
                + (endTime != null ? ", actual execution time=" + (endTime.getTime() - startTime.getTime()) / 1000 + " seconds" : "")
                + ", maxTime=" + maxTime + " seconds]";
    }
}
