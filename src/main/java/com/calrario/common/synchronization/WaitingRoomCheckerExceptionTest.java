/*
 * Condition checker whose check always throws, used to drive WaitingRoom's error counting up to
 * its limit.
 */
package com.calrario.common.synchronization;

public class WaitingRoomCheckerExceptionTest implements IWaitingRoomConditionChecker {
    @Override
    public boolean checkCondition() {
	throw new NullPointerException("Test exception");
    }

    @Override
    public String getDescription() {
	return "Exception Test";
    }
}
