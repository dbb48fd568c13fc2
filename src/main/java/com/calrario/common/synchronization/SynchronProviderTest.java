/*
 * Runs many pool threads against one shared counter and checks the final count to see whether the
 * runs were kept from overlapping. Each test builds RunableTestClazz commands from a counter, a
 * class and a key object. It submits each command THREADS times to a fixed pool, shuts the pool
 * down and waits up to 30 seconds. If runs never overlap, each adds exactly one to the counter. If
 * they overlap, updates can be lost and the count falls short.
 */
package com.calrario.common.synchronization;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.Test;

public class SynchronProviderTest {
	
	/**
	 * Submissions per command; a pool of THREADS or THREADS * 2 gives every submission its own
	 * thread, so runs can overlap as much as possible.
	 */
	private static final int THREADS = 200; 

	
	@Test
	public void testSynchro1() throws InterruptedException {
		// Threads: same obj, same class, same synchro id
		ExecutorService pool = Executors.newFixedThreadPool(THREADS);
		SynchronTestObj obj1 = new SynchronTestObj();
		Object synchroId = new Object();
		// A single command object is submitted THREADS times, so every run shares the same
		// counter, class and key.
		RunableTestClazz command1 = new RunableTestClazz(obj1, Integer.class, synchroId);
		
		int i = 0;
		while (i++ < THREADS) {
			pool.execute(command1);			
		}
		pool.shutdown();
		// shutdown only stops new submissions; awaitTermination blocks until the queued runs end
		// or 30 seconds pass, and runs that have not ended by then fail the test.
		boolean finished = pool.awaitTermination(30, TimeUnit.SECONDS);
		if (!finished) {
			pool.shutdownNow();
			Assert.fail("Runs did not finish within 30 seconds");
		}
		if (finished) {
			// Expected 200, because each run adds one net, so any lost update leaves the count
			// short.
			Assert.assertEquals((long)THREADS, (long)obj1.getCount());		
		}
	}
	
	@Test
	public void testSynchro2() throws InterruptedException {
		// Threads: same obj, same class
		ExecutorService pool = Executors.newFixedThreadPool(THREADS * 2);
		SynchronTestObj obj1 = new SynchronTestObj();
		Object synchroId = new Object();
		RunableTestClazz command1 = new RunableTestClazz(obj1, Integer.class, synchroId);
		// Two distinct command objects share one counter, class and key; the expected 400 requires
		// their runs never to overlap.
		RunableTestClazz command2 = new RunableTestClazz(obj1, Integer.class, synchroId);
		
		int i = 0;
		while (i++ < THREADS) {
			pool.execute(command1);		
			pool.execute(command2);
		}
		pool.shutdown();
		boolean finished = pool.awaitTermination(30, TimeUnit.SECONDS);
		if (!finished) {
			pool.shutdownNow();
			Assert.fail("Runs did not finish within 30 seconds");
		}
		if (finished) {
			Assert.assertEquals((long)(THREADS * 2), (long)obj1.getCount());		
		}
	}
	@Test
	public void testSynchro3() throws InterruptedException {
		// Threads: different obj, same class
		ExecutorService pool = Executors.newFixedThreadPool(THREADS * 2);
		SynchronTestObj runable1 = new SynchronTestObj();
		SynchronTestObj runable2 = new SynchronTestObj();
		Object synchroId1 = new Object();
		Object synchroId2 = new Object();
		// Each command has its own counter and key, so the counters share no state and each should
		// reach exactly THREADS.
		RunableTestClazz command1 = new RunableTestClazz(runable1, Integer.class, synchroId1);
		RunableTestClazz command2 = new RunableTestClazz(runable2, Integer.class, synchroId2);
		
		int i = 0;
		while (i++ < THREADS) {
			pool.execute(command1);		
			pool.execute(command2);
		}
		pool.shutdown();
		boolean finished = pool.awaitTermination(30, TimeUnit.SECONDS);
		if (!finished) {
			pool.shutdownNow();
			Assert.fail("Runs did not finish within 30 seconds");
		}
		if (finished) {
			Assert.assertEquals((long)THREADS, (long)runable1.getCount());		
			Assert.assertEquals((long)THREADS, (long)runable2.getCount());
		}
	}
	@Test
	public void testSynchro4() throws InterruptedException {
		// Threads: different class, same synchro id
		ExecutorService pool = Executors.newFixedThreadPool(THREADS * 2);
		SynchronTestObj runable1 = new SynchronTestObj();
		SynchronTestObj runable2 = new SynchronTestObj();
		Object synchroId1 = new Object();
		RunableTestClazz command1 = new RunableTestClazz(runable1, Integer.class, synchroId1);
		// Separate counters with one shared key but different classes; as in testSynchro3, the
		// counters are independent and each should reach THREADS.
		RunableTestClazz command2 = new RunableTestClazz(runable2, String.class, synchroId1);
		
		int i = 0;
		while (i++ < THREADS) {
			pool.execute(command1);		
			pool.execute(command2);
		}
		pool.shutdown();
		boolean finished = pool.awaitTermination(30, TimeUnit.SECONDS);
		if (!finished) {
			pool.shutdownNow();
			Assert.fail("Runs did not finish within 30 seconds");
		}
		if (finished) {
			Assert.assertEquals((long)THREADS, (long)runable1.getCount());		
			Assert.assertEquals((long)THREADS, (long)runable2.getCount());
		}
	}
	
	@Test
	public void testSynchro5() throws InterruptedException {
		// Threads: same obj, different class, same id
		ExecutorService pool = Executors.newFixedThreadPool(THREADS * 2);
		SynchronTestObj runable1 = new SynchronTestObj();
		Object synchroId1 = new Object();
		RunableTestClazz command1 = new RunableTestClazz(runable1, Integer.class, synchroId1);
		// Same counter and key but different classes; this test expects these runs to overlap.
		RunableTestClazz command2 = new RunableTestClazz(runable1, String.class, synchroId1);
		
		int i = 0;
		while (i++ < THREADS) {
			pool.execute(command1);		
			pool.execute(command2);
		}
		pool.shutdown();
		boolean finished = pool.awaitTermination(30, TimeUnit.SECONDS);
		if (finished) {
			// Exactly 400 means no update was lost, which the test treats as the two commands
			// having been kept apart.
			if (runable1.getCount() == THREADS * 2) {
				Assert.fail("SynchronProvider shoudn't synchronized these threads");
			}		
		}		
	}
	
	@Test
	public void testSynchro6() throws InterruptedException {
		// Threads: same obj, same class, different sync id
		ExecutorService pool = Executors.newFixedThreadPool(THREADS * 2);
		SynchronTestObj runable1 = new SynchronTestObj();
		Object synchroId1 = new Object();
		Object synchroId2 = new Object();
		RunableTestClazz command1 = new RunableTestClazz(runable1, Integer.class, synchroId1);
		// Same counter and class, but each command carries its own key object, so the test expects
		// the two commands to overlap and lose updates.
		RunableTestClazz command2 = new RunableTestClazz(runable1, Integer.class, synchroId2);
		
		int i = 0;
		while (i++ < THREADS) {
			pool.execute(command1);		
			pool.execute(command2);
		}
		pool.shutdown();
		boolean finished = pool.awaitTermination(30, TimeUnit.SECONDS);
		
		if (finished) {
			if (runable1.getCount() == THREADS * 2) {
				Assert.fail("SynchronProvider shoudn't synchronized these threads");
			}		
		}		
	}
	
}
