/*
 * Exercises WaitingRoom with timing checkers and asserts how many checks each wait took; all tests
 * are marked @Ignore, so JUnit skips them. The expected counts depend on wall-clock sleeps, so the
 * times traced below are approximate. One WaitingRoom is reused because each wait resets its
 * counters. Each wait gets a fresh WaitingRoomCheckerTest because that checker keeps its first
 * check time.
 */
package com.calrario.common.synchronization;

import com.calrario.common.XTMLogger;

import org.junit.Assert;
import org.junit.Ignore;
import org.junit.Test;

public class WaitingRoomTest {
    private static XTMLogger logger = new XTMLogger(WaitingRoomTest.class);

    @Test
    @Ignore
    public void testStatic() {
	logger.info("testStatic");
	WaitingRoom waitingRoom = new WaitingRoom();
	// 1. check is done imediately
	// 2. every 20ms
	waitingRoom.setupStaticIntervalSleep(20L);
	WaitingRoomCheckerTest oneCheck = new WaitingRoomCheckerTest(true, 20);
	waitingRoom.waitTillCondition(oneCheck);
	Assert.assertEquals(1L, waitingRoom.getNumberOfChecks());

	// Checks land near 0, 20 and 40 ms; only at 40 ms is the elapsed time above 39, so there are
	// three checks.
	WaitingRoomCheckerTest threeChecks = new WaitingRoomCheckerTest(false, 39);
	waitingRoom.waitTillCondition(threeChecks);
	Assert.assertEquals(3L, waitingRoom.getNumberOfChecks());

    }

    @Test
    @Ignore
    public void testMultiplication() {
	logger.info("testMultiplication");
	WaitingRoom waitingRoom = new WaitingRoom();
	// 1. check is done imediately
	// 2. every multyplication time check interval (max 200)
	waitingRoom.setupMultiplicationIntervalSleep(20, 200, 2);

	WaitingRoomCheckerTest oneCheck = new WaitingRoomCheckerTest(true, 20);
	waitingRoom.waitTillCondition(oneCheck);
	Assert.assertEquals(1L, waitingRoom.getNumberOfChecks());

	WaitingRoomCheckerTest threeChecks = new WaitingRoomCheckerTest(false, 39);
	waitingRoom.waitTillCondition(threeChecks);
	// 1st: 0
	// 2nd: 39-20=19
	// 3rd: 39-40=-1
	Assert.assertEquals(3L, waitingRoom.getNumberOfChecks());

	WaitingRoomCheckerTest threeChecksAlso = new WaitingRoomCheckerTest(false, 59);
	waitingRoom.waitTillCondition(threeChecksAlso);
	// 1st: 0
	// 2nd: 19
	// 3rd: -21
	Assert.assertEquals(3L, waitingRoom.getNumberOfChecks());

	// From here on, this limit applies to every later wait on this instance.
	waitingRoom.setupMaxProcessTime(100);
	WaitingRoomCheckerTest maxCheck1 = new WaitingRoomCheckerTest(false, 100);
	// 1st: 0
	// 2nd: 20
	// 3rd: 60
	// 4th: 140
	waitingRoom.waitTillCondition(maxCheck1);
	// The fourth check, near 140 ms, is past the 100 ms threshold and returns done.
	Assert.assertEquals(4L, waitingRoom.getNumberOfChecks());

	WaitingRoomCheckerTest maxCheck2 = new WaitingRoomCheckerTest(false, 180);
	// 1st: 0
	// 2nd: 20
	// 3rd: 60
	// 4th: STOP
	waitingRoom.waitTillCondition(maxCheck2);
	// The fourth check, near 140 ms, still reports waiting, but 140 ms is past the 100 ms limit,
	// so the limit ends the wait.
	Assert.assertEquals(4L, waitingRoom.getNumberOfChecks());

	waitingRoom.setupMaxProcessTime(200);
	WaitingRoomCheckerTest maxCheck3 = new WaitingRoomCheckerTest(false, 180);
	// 1st: 0
	// 2nd: 20
	// 3rd: 60
	// 4th: 140
	// 5th: STOP - exceeded 200ms
	waitingRoom.waitTillCondition(maxCheck3);
	// After the fourth check at 140 ms the sleep doubles to 160, so the fifth check lands near 300
	// ms, past the 180 ms threshold.
	Assert.assertEquals(5L, waitingRoom.getNumberOfChecks());

    }

    @Test
    @Ignore
    public void testException() {
	logger.info("testException");
	WaitingRoom waitingRoom = new WaitingRoom();
	// 1. check is done imediately
	// 2. every multyplication time check interval (max 100)
	waitingRoom.setupMultiplicationIntervalSleep(10, 100, 2);

	WaitingRoomCheckerExceptionTest checkerErxceptionTest = new WaitingRoomCheckerExceptionTest();
	waitingRoom.waitTillCondition(checkerErxceptionTest);
	// Default limit of 20 errors; every call throws, and 19 sleeps of 10, 20, 40, 80, then 100 ms
	// make this wait last about 1.65 s.
	Assert.assertEquals(20L, waitingRoom.getNumberOfChecks());

	waitingRoom.setupMaxNumberOfErrors(5);
	waitingRoom.waitTillCondition(checkerErxceptionTest);
	// The lower error limit stays on this instance, and numberOfChecks was reset, so the wait
	// stops after 5 checks.
	Assert.assertEquals(5L, waitingRoom.getNumberOfChecks());
    }

}
