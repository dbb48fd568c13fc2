/*
 * Converts an hour of day into the hour seen in a given time zone. Each call builds a default
 * SimpleDataFormatter for that zone, sets the hour on a Date and reads the hour back after the
 * GMT-to-user conversion. The int-only overload uses today's date.
 */
package com.calrario.common.datetime;

import com.calrario.common.locale.TimeZoneEnum;

import java.util.Date;

import org.apache.commons.lang3.math.NumberUtils;

public class SimpleDataFormatterUtils {

	public static int setTimeZoneToHour(TimeZoneEnum timeZone, int hour) {
		return setTimeZoneToHour(timeZone, new Date(), hour);
	}

	/**
	 * Returns null for null input and for text that NumberUtils.isDigits rejects, such as "", "-3"
	 * or "7.5". A digit string too large for an int still makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	public static String setTimeZoneToHour(TimeZoneEnum timeZone, Date date, String hourStr) {
		String finalHour = null;
		if (hourStr != null && NumberUtils.isDigits(hourStr)) {
			int hour = setTimeZoneToHour(timeZone, date, Integer.parseInt(hourStr));
			finalHour = String.valueOf(hour);
		}
		return finalHour;
	}

	/**
	 * Mutates the caller's Date through setHours. The result is the hour of the converted Date, so
	 * it stays within 0 to 23; for example, if the zone adds two hours, 23 becomes 1.
	 */
	public static int setTimeZoneToHour(TimeZoneEnum timeZone, Date date, int hour) {
		SimpleDataFormatter dataFormatter = SimpleDataFormatter.buildDefault(timeZone);
		date.setHours(hour);
		Date localizedDate = dataFormatter.convertGmtDateToUserTimeZoneDate(date);
		int localizedHourToCheck = localizedDate.getHours();
		return localizedHourToCheck;
	}
}
