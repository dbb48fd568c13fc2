/*
 * Holds the default choices as static constants: DAY_MONTH_LONGYEAR dates such as 31-12-1999,
 * LONGHOUR_MINUTES times such as 09:05, and a Monday week start. The getters return the same
 * constants on every call, so each default is changed in one place.
 */
package com.calrario.common.locale;

/**
 * Provides the default date & time format.
 */
public class PMDateTimeDefault
{
	private static final PMDateFormat DEFAULT_PM_DATE_FORMAT = PMDateFormat.DAY_MONTH_LONGYEAR;
	private static final PMTimeFormat DEFAULT_PM_TIME_FORMAT = PMTimeFormat.LONGHOUR_MINUTES;
	private static final PMFirstWeekDay DEFAULT_PM_FIRST_WEEK_DAY = PMFirstWeekDay.MONDAY;
	
	/**
	 * Get the default date format
	 * @return the default date format
	 */
	public static PMDateFormat getDefaultPMDateFormat()
	{
		return DEFAULT_PM_DATE_FORMAT;
	}
	
	/**
	 * Get the default time format
	 * @return the default time format
	 */
	public static PMTimeFormat getDefaultPMTimeFormat()
	{
		return DEFAULT_PM_TIME_FORMAT;
	}
	
	/**
	 * Get the default first week day.
	 * @return the default first week day.
	 */
	public static PMFirstWeekDay getDefaultPMFirstWeekday()
	{
		return DEFAULT_PM_FIRST_WEEK_DAY;
	}
}
