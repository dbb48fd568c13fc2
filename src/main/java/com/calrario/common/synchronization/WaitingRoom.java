/*
 * Polls a condition checker until it reports done, sleeping between checks for either a fixed
 * interval or one that is multiplied each round up to a cap. Configure it with the setup methods,
 * then call waitTillCondition, which resets the check count and elapsed time that the getters
 * read. Waiting also ends after a set number of failed checks, or after maxProcessTime
 * milliseconds when that is not -1.
 */
package com.calrario.common.synchronization;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.util.concurrent.TimeUnit;

public class WaitingRoom {
    private static XTMLogger logger = new XTMLogger(WaitingRoom.class);

    public enum SleepIntervalType {
	STATIC, MULTIPLICATION
    }

    private SleepIntervalType sleepIntervalType = SleepIntervalType.MULTIPLICATION;
    private long initialSleepInterval = 100;
    private long maxSleepInterval = 60000;
    /**
     * -1 means no time limit; otherwise waiting stops once the elapsed milliseconds reach this
     * value.
     */
    private long maxProcessTime = -1;
    private long multiplicationBy = 2;

    /**
     * With 20, a checker that always throws is called exactly 20 times.
     */
    private int maxNumberOfErrors = 20;

    // measuring

    private int numberOfErrors;
    private long processTime;
    private int numberOfChecks;

    public void setupStaticIntervalSleep(long sleepInterval) {
	sleepIntervalType = SleepIntervalType.STATIC;
	initialSleepInterval = sleepInterval;
    }

    public void setupMultiplicationIntervalSleep(long initialSleepInterval, long maxSleepInterval,
	    long multiplicationBy) {
	sleepIntervalType = SleepIntervalType.MULTIPLICATION;
	this.initialSleepInterval = initialSleepInterval;
	this.maxSleepInterval = maxSleepInterval;
	this.multiplicationBy = multiplicationBy;
    }

    public void setupMaxProcessTime(long maxProcessTime) {
	this.maxProcessTime = maxProcessTime;
    }

    public void setupMaxNumberOfErrors(int maxNumberOfErrors) {
	this.maxNumberOfErrors = maxNumberOfErrors;
    }

    public void waitTillCondition(IWaitingRoomConditionChecker conditionChecker) {
	long startTime = System.currentTimeMillis();
	// A null checker skips the loop, so numberOfChecks stays 0 and only the elapsed time is
	// recorded.
	boolean stillWait = conditionChecker != null;
	numberOfChecks = 0;
	numberOfErrors = 0;

	if (conditionChecker != null) {
	    System.out.println("---" + conditionChecker.getDescription());
	}

	long sleepTime = initialSleepInterval;
	while (stillWait) {
	    numberOfChecks++;
	    try {
		stillWait = conditionChecker.checkCondition();
	    } catch (Exception e1) {
		// After an exception stillWait keeps its previous value, true, so the loop retries until
		// the error limit.
		numberOfErrors++;
		logger.error(ExceptionUtil.getStackTrace("There is an error in checking the condition", e1));
		if (numberOfErrors >= maxNumberOfErrors) {
		    stillWait = false;
		    logger.error(ExceptionUtil.getStackTrace(
			    "Condition threw " + maxNumberOfErrors + " errors. Process of checking the condition will stop",
			    e1));
		}
	    }

	    long currentTime = System.currentTimeMillis();
	    // The time limit is tested only after a check, so at least one check always runs, even
	    // with a limit of 0.
	    stillWait = stillWait && (maxProcessTime == -1 || currentTime - startTime < maxProcessTime);
	    if (stillWait) {
		try {
		    TimeUnit.MILLISECONDS.sleep(sleepTime);
		} catch (InterruptedException e) {
		    // An interrupt is logged, the interrupt flag is restored and the waiting ends.
		    Thread.currentThread().interrupt();
		    stillWait = false;
		    logger.error(ExceptionUtil.getStackTrace(
			    "Process waits till condition but from some unknown reason it was interuppted - "
				    + conditionChecker.getDescription(),
			    e));
		}
		switch (sleepIntervalType) {
		case STATIC:
		    sleepTime = initialSleepInterval;
		    break;
		case MULTIPLICATION:
		    // With the defaults 100, 60000 and 2, the sleeps run 100, 200, 400 … 51200, then stay
		    // at 60000.
		    sleepTime = Math.min(sleepTime * multiplicationBy, maxSleepInterval);
		    logger.info(
			    "WaitingRoom exceeding sleep time to " + sleepTime + " for " + conditionChecker.getDescription());
		    break;
		default:
		    logger.error("There is new method which is unknown so far - " + conditionChecker.getDescription());
		    break;
		}

	    }
	}
	long endTime = System.currentTimeMillis();
	processTime = endTime - startTime;
	if (conditionChecker != null) {
	    logger.info("Process was waiting " + processTime + "ms - " + conditionChecker.getDescription());
	    if (maxProcessTime > -1 && processTime >= maxProcessTime) {
		logger.warn("process was waiting but exceeeded max process time: - " + maxProcessTime + " - "
			+ conditionChecker.getDescription());
	    }
	}
    }

    public long getProcessTime() {
	return processTime;
    }

    public int getNumberOfChecks() {
	return numberOfChecks;
    }

}
