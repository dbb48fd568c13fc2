/*
 * Condition checker for WaitingRoom tests. It keeps reporting "still waiting" until more than the
 * given number of milliseconds have passed since its own first check, or reports done at once when
 * the flag is set.
 */
package com.calrario.common.synchronization;

public class WaitingRoomCheckerTest implements IWaitingRoomConditionChecker {
    private int whenItShouldBeThreatedAsCompleted;
    private boolean shouldBeStoppedInfirstCheck;

    private long firstCheckTime;

    public WaitingRoomCheckerTest(boolean shouldBeStoppedInfirstCheck, int whenItShouldBeThreatedAsCompleted) {
	this.shouldBeStoppedInfirstCheck = shouldBeStoppedInfirstCheck;
	this.whenItShouldBeThreatedAsCompleted = whenItShouldBeThreatedAsCompleted;
    }

    @Override
    public boolean checkCondition() {
	boolean stillProcessing = true;
	// A zero firstCheckTime marks a checker that has not been called yet; the first call records
	// the clock, so one instance times only one wait.
	if (firstCheckTime == 0) {
	    firstCheckTime = System.currentTimeMillis();
	}
	long currentTime = System.currentTimeMillis();
	if (shouldBeStoppedInfirstCheck || currentTime - firstCheckTime > whenItShouldBeThreatedAsCompleted) {
	    stillProcessing = false;
	}

	return stillProcessing;
    }

    @Override
    public String getDescription() {
	return "Test: shouldBeStoppedInfirstCheck-" + shouldBeStoppedInfirstCheck
		+ " whenItShouldBeThreatedAsCompleted-" + whenItShouldBeThreatedAsCompleted;
    }

}
