/*
 * Plain mutable bean carrying date and time settings for an interface in string and numeric form,
 * as returned by IDateFormatter.getDateTimeInterfaceSettings. No checks or conversions are made.
 */
package com.calrario.common.datetime;

public class DateTimeInterfaceSettingsTO {
	private String dateFormat;
	private String timeFormat;
	/**
	 * Primitive field, so an instance that was never set reports 0 here, and 0.0 for
	 * timeZoneOffset.
	 */
	private int firstWeekDay;
	private String dateUserFormat;
	private String timeUserFormat;
	/**
	 * Stored as a float, so it can hold fractional values such as 5.5.
	 */
	private float timeZoneOffset;

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(String timeFormat) {
		this.timeFormat = timeFormat;
	}

	public int getFirstWeekDay() {
		return firstWeekDay;
	}

	public void setFirstWeekDay(int firstWeekDay) {
		this.firstWeekDay = firstWeekDay;
	}

	public String getDateUserFormat() {
		return dateUserFormat;
	}

	public void setDateUserFormat(String dateUserFormat) {
		this.dateUserFormat = dateUserFormat;
	}

	public String getTimeUserFormat() {
		return timeUserFormat;
	}

	public void setTimeUserFormat(String timeUserFormat) {
		this.timeUserFormat = timeUserFormat;
	}

	public float getTimeZoneOffset() {
		return timeZoneOffset;
	}

	public void setTimeZoneOffset(float timeZoneOffset) {
		this.timeZoneOffset = timeZoneOffset;
	}

}
