/*
 * Hands out increasing numbers from two counters: a static long starting at 0, and an int kept in
 * the "xtm_sequence_id" system property, each read and bumped under the class lock.
 */
package com.calrario.common.uuid;

public class Sequencer {

	private static long sequenceId = 0;

	public synchronized static long getId() {
		// Returns the value before the increment, so the first call gives 0.
		return sequenceId++;
	}

	public synchronized static String getIdStr() {
		return String.valueOf(sequenceId++);
	}

	public synchronized static int getSystemId() {
		int id = 0;
		String idString = System.getProperty("xtm_sequence_id");
		try {
			id = Integer.parseInt(idString);
		} catch (Throwable e) {
			// A missing or non-numeric property restarts the count, so the next id returned is 1.
			id = 0;
		}
		++id;
		System.setProperty("xtm_sequence_id", String.valueOf(id));
		return id;
	}
}
