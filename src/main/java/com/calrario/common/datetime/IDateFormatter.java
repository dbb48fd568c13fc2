/*
 * Declares formatting and parsing of dates and times under user, system, UTC and date-picker
 * formats. It also covers time-zone conversion and shifting of millisecond values, and supplies
 * the format strings for reports.
 */
package com.calrario.common.datetime;

import java.text.ParseException;
import java.util.Date;

public interface IDateFormatter {

	String formatDate(Date date);

	String formatDateWithTime(Date date);

	String formatTime(Date time);

	String formatSystemDateWithTime(Date date);

	String formatSystemTime(Date time);

	String formatSystemDate(Date date);

	String formatDateForDateTimePicker(Date date);

	String formatDateWithTimeForDateTimePicker(Date date);

	/**
	 * Takes picker text and returns text, not a Date, for database use; it throws ParseException
	 * when the input does not match.
	 */
	String parseDateWithTimeFromDateTimePickerForDB(String date) throws ParseException;

	Date parseDateTimeByDeault(String dateString) throws ParseException;

	Date parseDateFromDatePicker(String date) throws ParseException;

	Date parseTimeFromTimePicker(String time) throws ParseException;

	Date parseDateWithTimeFromDateTimePicker(String date) throws ParseException;

	Date parseDateWithTimeFromProjectActionsHistoryLog(String date) throws ParseException;

	Date parseDateByDeault(String date) throws ParseException;

	Date parseDate(String date) throws ParseException;

	Date parseDateWithTime(String date) throws ParseException;
	
	/**
	 * Unlike parseDateWithTime, this declares no checked exception, so callers handle no
	 * ParseException here.
	 */
	Date parseDateWithTimeSilently(String date);

	Date parseTime(String time) throws ParseException;

	DateTimeInterfaceSettingsTO getDateTimeInterfaceSettings();

	String getDateFormatForProjectActionHistory();

	String getDateFormatForLQAReport();

	String getDateFormatForCostsAndMetricsReport();

	String getExampleDate(String dateFormat);

	Date getCurrentDate();

	String parseDateWithTimeForEditorAndPMGui(String date) throws ParseException;

	String formatTotalTime(long totalTimeSec);

	String getCurrentDateToLongDateFileSystemWritable();

	/**
	 * SimpleDataFormatterUtils.setTimeZoneToHour relies on this to move a GMT-based Date into the
	 * formatter's time zone.
	 */
	Date convertGmtDateToUserTimeZoneDate(Date gmtDate);

	Date parseDateWithTimeUtc(String date) throws ParseException;

	String formatDateWithTimeUtc(Date date);

	/**
	 * Takes and returns boxed Long millisecond values; subtractTimeZone below has the same
	 * signature.
	 */
	public Long shiftTimeZone(Long time);

	public Long subtractTimeZone(Long time);
}
