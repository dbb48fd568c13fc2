/*
 * Two week-start choices; getFirstWeekDayForJQuery gives SUNDAY 0 and MONDAY 1.
 */
package com.calrario.common.locale;

/**
 * The possible first days of the week.
 */
public enum PMFirstWeekDay
{
	SUNDAY, MONDAY;
	
	public int getFirstWeekDayForJQuery()
	{
		// the constant order in this enum matches the jQuery UI Datepicker numbering
		return ordinal();
	}
}
