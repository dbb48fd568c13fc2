/*
 * Singleton that hands out round-robin group numbers for each base-group and key pair. It keeps
 * the last number handed out per pair in an in-memory map. buildBaseGroupId appends today's date
 * to a key, so when its result is used as the base group the sequence starts again from 0 each
 * day.
 */
package com.calrario.common.jms;

import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.synchronization.ObjectIdSynchron;
import com.calrario.common.synchronization.SynchronProvider;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

/**
 * This is a singleton object that is supposed to hold the next values
 * determining the groupID of the JMS messages.
 */
public class JMSGroupIdSequencer {

	private static JMSGroupIdSequencer instance = new JMSGroupIdSequencer();
	/**
	 * Keyed by baseGroupId + "_" + originalKey; entries are never removed.
	 */
	private Map<String, Integer> currentGroupIDs = new ConcurrentHashMap<>();

	public static JMSGroupIdSequencer getInstance() {
		return instance;
	}

	private JMSGroupIdSequencer() {
	    
	}

	/**
	 * Method makes it possible to provide a sequence of numbers associated to a
	 * given queue. For each new queue the first returned value is 0.
	 * 
	 * @param baseGroupId base group ID used for distributing other messages across queues
	 * @param originalKey key identifying a message that will be send to JMS queue
	 * 				important: there is no correlation between the keys passed here and the
	 * 					returned sequence numbers
	 * @param maxNumberOfQueues maximal number of queues used
	 * @return the next in sequence value that is associated with the currentGroupId
	 * 			important: the initial return value is 0
	 */

	public int nextGroupId(final String baseGroupId, final String originalKey, final int maxNumberOfQueues) {

		int nextValue = 0; 
		final String key = baseGroupId + "_" + originalKey;

		// A per-key lock object from SynchronProvider serialises concurrent calls for the same key
		// and is closed afterwards.
		try (ObjectIdSynchron synchron = SynchronProvider.getSynchron(JMSGroupIdSequencer.class, key)) { 

			synchronized (synchron) {

				final Integer currentValue = currentGroupIDs.get(key);

				if (currentValue == null) { 
					nextValue = 0;
				} else {
					// Worked example with max 2: stored 0 gives 1, stored 1 gives 0. The min
					// clamps a value stored under a larger maximum, so stored 3 with max 2 gives
					// min(3,1)+1=2, mod 2 = 0. A maximum of 0 throws ArithmeticException from the
					// second call onwards.
					nextValue = ( Math.min( currentValue, maxNumberOfQueues - 1) + 1) % maxNumberOfQueues;
				}

				currentGroupIDs.put(key, nextValue);
			}
		}

		return nextValue;
	}

	public String buildBaseGroupId(final String originalKey) {
		
		final String groupIdForTodaysDay = originalKey + DateTimeUtils.getCurrentDate("yyyy-MM-dd");
		
		return groupIdForTodaysDay;
	}
}
