/*
 * Thread helpers.
 */
package com.calrario.common.thread;

public class ThreadUtils {

	/**
	 * Sleeps the given time; an interruption only ends the sleep early.
	 */
	public static void sleepSilently(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// ignored: the callers retry or loop on their own
		}
	}
}
