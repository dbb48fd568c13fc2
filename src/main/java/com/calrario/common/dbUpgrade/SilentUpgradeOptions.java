/*
 * Holds options for a silent upgrade; the only option is a sleep-to time, zero unless set.
 */
package com.calrario.common.dbUpgrade;

/**
 * 
 * Contains silent upgrade options.
 */
public class SilentUpgradeOptions {

	private long sleepToTime = 0;


	public long getSleepToTime() {
		return sleepToTime;
	}

	public void setSleepToTime(long sleepToTime) {
		this.sleepToTime = sleepToTime;
	}

}
