/*
 * Static helpers for java.util.Date, Calendar and java.time values. They cover SimpleDateFormat
 * pattern constants, parsing and formatting, shifting dates by calendar fields or by milliseconds,
 * signed and absolute differences in seconds, minutes, hours, days, months and years, and
 * day-level checks such as today, anniversary and quarter. Most methods start from
 * Calendar.getInstance(), so they follow the JVM default zone and locale unless a TimeZone is
 * passed in. Formatters are built per call and no state is kept between calls, so the methods can
 * be called in any order. The Date overloads usually convert to Calendars and delegate, and
 * getLastAnniversary builds on getYearDifference, which builds on getMonthsExactDifference.
 */
package com.calrario.common.datetime;

import com.calrario.common.locale.PMDateFormat;
import com.calrario.common.locale.PMTimeFormat;
import com.calrario.common.locale.TimeZoneEnum;
import com.calrario.common.numbers.MathUtils;
import com.calrario.common.text.utils.JUnitUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * Holds only static constants and static methods; nothing is created or kept per instance.
 */
public class DateTimeUtils {

    /** DD-MM-YYYY */
    public static final String FORMAT_SHORT_DAY_MONTH_YAER = "dd-MM-yyyy";

    /** 2001-01-01 */
    public static final String FORMAT_SHORT_DATE = "yyyy-MM-dd";

    /** 2001-01-01 12:00 */
    public static final String FORMAT_SHORT_DATE_WITH_TIME = "yyyy-MM-dd HH:mm";

    /** 2001-01-01 24:00:00 */
    public static final String FORMAT_LONG_DATE = "yyyy-MM-dd kk:mm:ss";
    
    /** 01-01-2001 24:00:00 */
    public static final String FORMAT_DAY_MONTH_YAER_HOUR_MINUTES_SECONDS = "dd-MM-yyyy kk:mm:ss";

    /** 01-01-2001 24:00:00 */
    public static final String FORMAT_LONG_DATE_DISPLAY = "dd-MM-yyyy kk:mm:ss";

    /** 2010_01_01_23_00_00_0 */
    public static final String FORMAT_LONG_DATE_FILE_SYSTEM_WRITABLE = "yyyy_MM_dd_HH_mm_ss_S";

    /**
     * Fields run from smallest to largest with no separators: seconds, minutes, the kk hour (1 to
     * 24), day, month, year.
     */
    public static final String FORMAT_LONGEST_DATE_REVERSE = "ssmmkkddMMyyyy";

    /** 2001-01-01 24:00:00 EET */
    public static final String FORMAT_LONG_DATE_WITH_TIME_ZONE = "yyyy-MM-dd kk:mm:ss z";

    /** January 01, 2001 */
    public static final String FORMAT_SHORT_DATE_WITH_MONTH_NAME = "MMMM dd, yyyy";

    /** 2004-01-01 12:00:00.000 EET */
    public static final String FORMAT_LONG_DATE_WITH_MILISECOND_TIME_ZONE = "yyyy-MM-dd HH:mm:ss.SSS z";

    /** 2004-01 */
    public static final String FORMAT_YEAR_MONTH = "yyyy-MM";

    /**
     * 60 seconds times 1000 gives 60000 ms; the hour, day and week spans below are built from it.
     */
    public static final long ONE_MINUTE_MILS = 1 * 60 * 1000;

    /**
     * 60 minutes gives 3600000 ms; the hour-difference methods divide by this value.
     */
    public static final long ONE_HOUR_MILS = 1 * 60 * ONE_MINUTE_MILS;

    /**
     * 24 hours gives 86400000 ms, a fixed span that does not follow DST changes of wall time.
     */
    public static final long ONE_DAY_MILS = 24 * 60 * ONE_MINUTE_MILS;

    /**
     * 7 fixed days gives 604800000 ms.
     */
    public static final long ONE_WEEK_MILS = 7 * ONE_DAY_MILS;

    public static final long ONE_MONTH_MILS = 30 * ONE_DAY_MILS;

    /**
     * Jira date time format. Example: 2007-07-06T20:01:13.316+0300
     */
    public static final String JIRA_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Puts a literal T between date and time, uses HH (the 0 to 23 hour), and has no zone or
     * milliseconds.
     */
    public static final String FORMAT_MTF_DATE = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Formats the current moment in the default zone as FORMAT_LONG_DATE_WITH_TIME_ZONE, through
     * getTimestamp(Calendar).
     */
    public static String getCurrentTimestamp() {
        GregorianCalendar cal = new GregorianCalendar();
        return getTimestamp(cal);
    }

    /**
     * get Calendar object from Date object
     *
     * @param date -
     *            instance of java.util.Date
     * @return instance of java.util.calendar
     */
    public static Calendar getCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /** 
     * Builds a calendar from the fields of the given date with milliseconds cleared. The time zone argument is not
     * used.
     */
    public static Calendar getCalendar(Date date, TimeZone timeZone) {
        // Copies the wall-clock fields that Date reports in the default zone, so the instant stays
        // the same apart from milliseconds. For example, 10:15:30.750 becomes 10:15:30.000.
        Calendar calendar = Calendar.getInstance();
        // Date.getYear counts from 1900, so 1900 is added back to get the calendar year.
        calendar.set(Calendar.YEAR, date.getYear() + 1900);
        // Date.getMonth and Calendar.MONTH are both zero-based, so the month needs no shift.
        calendar.set(Calendar.MONTH, date.getMonth());
        calendar.set(Calendar.DAY_OF_MONTH, date.getDate());
        calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
        calendar.set(Calendar.MINUTE, date.getMinutes());
        calendar.set(Calendar.SECOND, date.getSeconds());
        // Without this step, the milliseconds of the current moment taken by getInstance would
        // stay in the result.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** returns string representation of date in format: yyyy-MM-dd kk:mm:ss z
     * (2004-01-20 23:00:00 EET)*/
    public static String getTimestamp(Calendar cal) {
        // A new formatter on each call means no SimpleDateFormat instance is shared between
        // threads. Setting the calendar's zone makes both the printed time and the z name follow
        // the calendar rather than the JVM default.
        DateFormat df = new SimpleDateFormat(FORMAT_LONG_DATE_WITH_TIME_ZONE);
        df.setTimeZone(cal.getTimeZone());
        String date = df.format(cal.getTime());
        return date;
    }

    /**
     * Goes through the Calendar overload, so the output uses the default zone.
     */
    public static String getTimestamp(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getTimestamp(cal);
    }

    // ex: "2004-02-14 00:00:00"
    /**
     * a function that receives a date string and converts it to a calendar
     * object
     */
    public static Calendar newCalendar(String dateSTR) {
        // The result stays null when the string has fewer than three dash-separated parts or does
        // not parse. Callers therefore test for null and never get an exception.
        Calendar cal = null;
        // check that the given string has the format yyyy-mm-dd
        if (dateSTR.split("-").length > 2) {
            // creat a date object from the given date string
            try {
                // Parsing is lenient by default, so out-of-range fields roll over; for example,
                // 2004-02-30 becomes the first of March.
                Date date = new SimpleDateFormat(FORMAT_SHORT_DATE).parse(dateSTR);
                // creat a calendar object from the date object
                cal = Calendar.getInstance();
                cal.setTime(date);
            } catch (Exception e) {
                cal = null;
            }
        }
        return cal;
    }

    /**
     * a function that receives a date string and converts it to a date
     * object using the given format, null if it cannot be parsed
     */
    public static Date getDate(String dateSTR, String format) {
        Date date = null;
        // creat a date object from the given date string
        try {
            // The pattern is compiled inside the try, so an invalid format string is caught here
            // too and gives null, just as unparsable text does.
            date = new SimpleDateFormat(format).parse(dateSTR);
        } catch (Exception e) {
            date = null;
        }
        return date;
    }

    /**
     * add carries into larger fields and clamps the day. For example, one MONTH added on the 31st
     * lands on the last day of a 30-day month, and 13 months advance the year.
     */
    public static Calendar rolledCalendar(int field, int amount) {
        Calendar cal = Calendar.getInstance();
        cal.add(field, amount);
        return cal;
    }

    /**
     * Returns the current date moved by the given amount on the given field.
     */
    public static Date rolledDate(int field, int amount) {
        Date date = null;
        Calendar cal = Calendar.getInstance();
        // For example, DAY_OF_MONTH with -1 gives the current time of day, one day earlier.
        cal.add(field, amount);
        date = cal.getTime();
        return date;
    }

    /**
     * Makes the same shift as rolledCalendar, then formats it in the default zone through
     * formatDate(Calendar, String).
     */
    public static String formatRolledCalendar(int field, int amount, String format) {
        Calendar cal = Calendar.getInstance();
        cal.add(field, amount);
        String date = formatDate(cal, format);
        return date;
    }

    /**
     * Returns today date, time set to 00:00:00
     * @return
     */
    public static Calendar creatTodayCalendar() {
        Calendar nowCal = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        // clear() resets every field, including the time, so setting only year, month and day
        // leaves 00:00:00.000 in the default zone. Without it, the current hour and minute would
        // survive.
        cal.clear();
        cal.set(nowCal.get(Calendar.YEAR), nowCal.get(Calendar.MONTH), nowCal.get(Calendar.DAY_OF_MONTH));
        return cal;
    }

    /**
     * format date by the given format
     */
    public static String formatDate(GregorianCalendar calendar, String format) {
        // The formatter uses the JVM default zone, not the zone held by the calendar.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat(format);
        String date = simpleFormatter.format(calendar.getTime());
        return date;
    }

    /**
     * format date by the given format
     */
    public static String formatDate(Calendar calendar, String format) {
        // Like the GregorianCalendar overload, this formats in the JVM default zone whatever zone
        // the calendar carries.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat(format);
        String date = simpleFormatter.format(calendar.getTime());
        return date;
    }

    /**
     * format date by the given format, in the given time zone if one is given
     */
    public static String formatDate(Calendar calendar, String format, TimeZone timeZone) {
        SimpleDateFormat simpleFormatter = new SimpleDateFormat(format);
        // A null timeZone leaves the formatter on the JVM default zone.
        if (null != timeZone) {
            simpleFormatter.setTimeZone(timeZone);
        }
        String date = simpleFormatter.format(calendar.getTime());
        return date;
    }

    /**
     * Following method will format the Date object according to given date
     * format. Returns null for a null date.
     * 
     * @param date
     * @param format
     * @return
     */
    public static String formatDate(Date date, String format) {
        String dateStr = null;
        if (null != date) {
            SimpleDateFormat simpleFormatter = new SimpleDateFormat(format);
            dateStr = simpleFormatter.format(date);
        }
        return dateStr;
    }

    public static String formatDate(Date date, String format, Locale locale) {
        String dateStr = null;
        // The locale decides month and day names; for example, MMMM prints the month name in that
        // language. Unlike the two-argument overload, there is no null check on date here.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat(format, locale);
        dateStr = simpleFormatter.format(date);
        return dateStr;
    }

    /* Following method will return Current Date. */
    public static String getCurrentDate(String format) {
        // Formats the current moment in the default zone with the caller's pattern.
        SimpleDateFormat simpleFormatter = new SimpleDateFormat(format);
        String date = simpleFormatter.format(Calendar.getInstance().getTime());
        return date;
    }

    /**
     * A null dataFormatter falls back to FORMAT_LONG_DATE_FILE_SYSTEM_WRITABLE; otherwise the
     * IDataFormatter supplies the text.
     */
    public static String getCurrentDateWriteable(IDataFormatter dataFormatter) {
        String date = null == dataFormatter ?
        getCurrentDate(FORMAT_LONG_DATE_FILE_SYSTEM_WRITABLE) : dataFormatter
                .getCurrentDateToLongDateFileSystemWritable();
        return date;
    }

    public static String getCurrentYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return Integer.toString(year);
    }

    /**
     * The string must start with yyyy-MM-dd and becomes midnight of that day. Unparsable text
     * gives false, and the comparison is made against today's midnight from creatTodayCalendar.
     */
    public static boolean isDateBeforeToday(String date) {
        Calendar dateCalendar = newCalendar(date);
        Calendar todayCalendar = creatTodayCalendar();
        return (null != dateCalendar) && dateCalendar.before(todayCalendar);
    }

    public static boolean isDateBeforeToday(Date date) {
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        // Compares against today's midnight from creatTodayCalendar, so any time earlier than
        // midnight today counts as before today, and any time today does not.
        Calendar todayCalendar = creatTodayCalendar();
        return (null != dateCalendar) && dateCalendar.before(todayCalendar);
    }

    /**
     * Both strings go through newCalendar, so false comes back when either fails to parse. Equal
     * days also give false because after is strict.
     */
    public static boolean isDateAfterAnotherDate(String date, String date2) {
        Calendar firstDateCalendar = DateTimeUtils.newCalendar(date);
        Calendar secondDateCalendar = DateTimeUtils.newCalendar(date2);
        return (null != firstDateCalendar) && (null != secondDateCalendar) && firstDateCalendar.after(secondDateCalendar);
    }

    /**
     * Compares full instants, time of day included; equal instants give false.
     */
    public static boolean isDateAfterAnotherDate(Date date, Date date2) {
        Calendar firstDateCalendar = Calendar.getInstance();
        firstDateCalendar.setTime(date);
        Calendar secondDateCalendar = Calendar.getInstance();
        secondDateCalendar.setTime(date2);

        return (null != firstDateCalendar) && (null != secondDateCalendar) && firstDateCalendar.after(secondDateCalendar);
    }

    /**
     * Roll date on given field, using given value. A zero value returns the given date itself.
     * 
     * @param initialDate
     * @param field
     * @param value
     * @return
     */
    public static Date rolledDate(Date initialDate, int field, int value) {
        // A zero value returns the same instance rather than a copy, so changing the result also
        // changes initialDate.
        Date rolledDate = initialDate;
        if (0 != value) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(initialDate);
            // add carries into higher fields, so one MONTH added on the 31st gives the last day of
            // a shorter month.
            cal.add(field, value);

            rolledDate = cal.getTime();
        }

        return rolledDate;
    }

    /**
     * Add time in long mils to a given date.
     * 
     * @param initialDate
     * @param rollingTime
     * @return
     */
    public static Date rolledDate(Date initialDate, long rollingTime) {
        // A plain millisecond sum: adding ONE_DAY_MILS across a DST change moves the wall clock by
        // 23 or 25 hours.
        long time = initialDate.getTime() + rollingTime;
        Date rolledDate = new Date(time);
        return rolledDate;
    }

    /**
     * Following method will return ABSOLUTE number of months (positive value) difference between given dates. Sign of
     * result is ignored. The order of getting dates doesn't matter.
     * 
     * @param date1
     *            - given date
     * @param date2
     *            - second date
     * @param started
     *            - a started month is counted as a whole one
     * @return difference in months
     */
    public static int getAbsMonthsDifference(Date date1, Date date2, boolean started) {
        return Math.abs(getMonthsDifference(date1, date2, started));
    }

    /**
     * Following method will return ABSOLUTE number of days difference between given dates. Sign of result is
     * ignored. The order of getting dates doesn't matter.
     * 
     * @param date1
     *            - given date
     * @param date2
     *            - second date
     * @param started
     *            - a started day is counted as a whole one
     * @return difference in days
     */
    public static int getAbsDaysDifference(Date date1, Date date2, boolean started) {
        // getDaysDifference rounds away from zero with started and toward zero without it, for
        // either sign. Its absolute value is therefore the same whichever date comes first.
        return Math.abs(getDaysDifference(date1, date2, started));
    }

    /**
     * Following method will return number of minutes difference between two dates.
     * 
     * @return difference in minutes
     */
    public static long getMinutesDifference(Date date1, Date date2, boolean started) {
        long difference = 0;

        final Calendar calendar1 = getCalendar(date1);
        final Calendar calendar2 = getCalendar(date2);

        // The Calendars are used only for their instants, so the result matches a difference of
        // the two Date millisecond values.
        difference = getMinutesDifference(calendar1, calendar2, started);

        return difference;
    }

    /**
     * Following method will return number of minutes difference between given calendars. The result is negative if
     * the first calendar is later than the second one.
     * 
     * @param calendar1
     *            given date Calendar
     * @param calendar2
     *            second date Calendar
     * @param started
     *            a started minute is rounded up, otherwise down; a whole count stays as it is
     * @return difference in minutes
     */
    public static long getMinutesDifference(Calendar calendar1, Calendar calendar2, boolean started) {
        long difference = 0;

        long time1 = calendar1.getTimeInMillis();
        long time2 = calendar2.getTimeInMillis();

        // Ceil and floor apply without regard to sign: 5 minutes 50 seconds gives 6 with started
        // and 5 without, and the reversed order gives -5 or -6.
        double minutesDifference = (time2 - time1) / (1D * ONE_MINUTE_MILS);

        //finally check flag
        if (started) {
            difference = (int) Math.ceil(minutesDifference);
        } else {
            difference = (int) Math.floor(minutesDifference);
        }

        return difference;
    }

    /**
     * Returns quantity of days between given dates, negative if the first date is later.
     */
    public static int getDaysDifference(Date date1, Date date2, boolean started) {
        int difference = 0;

        // Goes through getCalendar(Date, TimeZone), which drops milliseconds, so sub-second parts
        // never change the day count.
        final Calendar calendar1 = getCalendar(date1, TimeZone.getTimeZone("GMT"));
        final Calendar calendar2 = getCalendar(date2, TimeZone.getTimeZone("GMT"));

        long time1 = calendar1.getTimeInMillis();
        long time2 = calendar2.getTimeInMillis();

        // Gives fractional days from the instant gap; a 23-hour DST day shows as about 0.958.
        double daysDifference = (time2 - time1) / (1000D * 60 * 60 * 24);

        // started rounds away from zero and its absence rounds toward zero, for both signs. For
        // example, 1.5 days gives 2 or 1, and -1.5 gives -2 or -1.
        boolean minus = daysDifference < 0 ? true : false;

        //finally check flag
        if ((started && !minus) || (!started && minus)) {
            difference = (int) Math.ceil(daysDifference);
        } else {
            difference = (int) Math.floor(daysDifference);
        }

        return difference;
    }

    /**
     * Returns quantity of hours between given calendars. Given dates may be in any order, negative value will be
     * returned accordingly
     * 
     * @param calendar1
     * @param calendar2
     * @param started
     * @return
     */
    public static int getHoursDifference(Calendar calendar1, Calendar calendar2, boolean started) {
        int difference = 0;

        long time1 = calendar1.getTimeInMillis();
        long time2 = calendar2.getTimeInMillis();

        double hoursDifference = (time2 - time1) / (1D * ONE_HOUR_MILS);

        // Uses the same sign-aware rounding as getDaysDifference: 2.25 hours gives 3 with started
        // and 2 without, and -2.25 gives -3 or -2.
        boolean minus = hoursDifference < 0 ? true : false;

        //finally check flag
        if ((started && !minus) || (!started && minus)) {
            difference = (int) Math.ceil(hoursDifference);
        } else {
            difference = (int) Math.floor(hoursDifference);
        }
        return difference;
    }

    public static int getMonthsDifference(Date date1, Date date2, boolean started, int whatifNegative) {
        // Takes the signed three-argument count; for example, date1 four months after date2 gives
        // -4, which is then replaced by whatifNegative.
        int difference = getMonthsDifference(date1, date2, started);
        // negative differences are replaced by whatifNegative
        if (difference < 0) {
            difference = whatifNegative;
        }

        return difference;
    }

    /**
     * Following method will return number of months between given dates. If the first date is later than the second,
     * this difference will be negative, positive otherwise. 
     * ATTENTION: order  of dates @ param's is important. For abs difference use method below:
     * {@link #getAbsMonthsDifference}
     */
    public static int getMonthsDifference(Date date1, Date date2, boolean started) {
        int difference = 0;

        Calendar calendar1 = null;
        Calendar calendar2 = null;
        boolean minus = false;
        // Orders the pair so the field arithmetic always runs from the earlier date to the later
        // one, and minus restores the sign at the end. Equal instants take the else branch and
        // still give 0.
        if (date2.getTime() > date1.getTime()) {
            calendar1 = getCalendar(date1);
            calendar2 = getCalendar(date2);
        } else {
            calendar1 = getCalendar(date2);
            calendar2 = getCalendar(date1);
            minus = true;
        }

        int year1 = calendar1.get(Calendar.YEAR);
        int month1 = calendar1.get(Calendar.MONTH);
        int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

        int year2 = calendar2.get(Calendar.YEAR);
        int month2 = calendar2.get(Calendar.MONTH);
        int day2 = calendar2.get(Calendar.DAY_OF_MONTH);

        // Counts whole months from the year and month fields only. For example, the 31st of
        // January to the 1st of March counts 2 at this point; time of day is never compared.
        difference = (year2 - year1) * 12 + (month2 - month1);

        // The day fields adjust the count by one at most. With started, a later end day adds a
        // month; without it, an earlier end day removes one. For example, the 10th to the 25th two
        // months later gives 3 or 2, and the 25th to the 10th gives 2 or 1.
        if (day2 - day1 != 0) {
            if (started)
            {
                if (day2 > day1) {
                    difference++;
                }
            } else
            {
                if (day2 < day1) {
                    difference--;
                }
            }
        }

        // The sign is applied after rounding, so the size of the result equals the count with the
        // dates swapped.
        if (minus) {
            difference *= -1;
        }

        return difference;
    }

    public static int getYearDifference(Date date1, Date date2) {
        int yearDifference = 0;

        double monthsExactDifference = getMonthsExactDifference(date1, date2);
        // The fractional month count is divided by 12 before MathUtils.floor; for example, 29.5
        // months gives about 2.458.
        yearDifference = (int) MathUtils.floor(monthsExactDifference / 12, true);

        return yearDifference;
    }

    /**
     * Following method will return ABSOLUTE number of months (positive value) between given dates, including the
     * fraction of a month. Sign of result is ignored. The order of getting dates doesn't matter.
     */
    public static double getAbsMonthsExactDifference(Date date1, Date date2) {
        return Math.abs(getMonthsExactDifference(date1, date2));
    }

    /**
     * Following method will return number of months between given dates, including the fraction of a month. IF FIRST
     * DATE IS BIGGER (LATER THEN) the result will be negative.
     */
    public static double getMonthsExactDifference(Date date1, Date date2) {
        double difference = 0;

        Calendar calendar1 = null;
        Calendar calendar2 = null;
        boolean minus = false;
        // Uses the same ordering as getMonthsDifference: the arithmetic runs from earlier to
        // later, and minus restores the sign at the end.
        if (date2.getTime() > date1.getTime()) {
            calendar1 = getCalendar(date1);
            calendar2 = getCalendar(date2);
        } else {
            calendar1 = getCalendar(date2);
            calendar2 = getCalendar(date1);
            minus = true;
        }

        int year1 = calendar1.get(Calendar.YEAR);
        int month1 = calendar1.get(Calendar.MONTH);
        int day1 = calendar1.get(Calendar.DAY_OF_MONTH);

        int year2 = calendar2.get(Calendar.YEAR);
        int month2 = calendar2.get(Calendar.MONTH);
        int day2 = calendar2.get(Calendar.DAY_OF_MONTH);

        difference = (year2 - year1) * 12 + (month2 - month1);

        if (day2 - day1 != 0) {
            // An end day before the start day means the last month is not complete, so it is taken
            // off before the fraction is added.
            if (day2 < day1) {
                difference--;
            }

            // roll moves MONTH by the whole-month count without changing YEAR. A day that is too
            // large for the target month is clamped, so the 31st rolled into a 30-day month
            // becomes the 30th.
            calendar1.roll(Calendar.MONTH, (int) difference);
            int month3 = calendar1.get(Calendar.MONTH);
            int day3 = calendar1.get(Calendar.DAY_OF_MONTH);

            int daysInMonth = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
            // When the rolled month is the end month, the fraction is the day gap over that
            // month's length; for example, the 10th to the 25th in a 30-day month adds 15/30 =
            // 0.5.
            if (month3 == month2) {
                difference += (double) (day2 - day3) / daysInMonth;
            } else {
                // Otherwise the end day lies in the following month, so the fraction is the rest
                // of the rolled month plus the end day's share of the next. For example, the 25th
                // of a 30-day month to the 10th of a 31-day month adds 5/30 + 10/31, about 0.489.
                difference += (double) (daysInMonth - day3) / daysInMonth;
                // calendar1 is rolled one more month only to read that month's length; only
                // getActualMaximum is used afterwards.
                calendar1.roll(Calendar.MONTH, 1);
                int daysInNextMonth = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
                difference += (double) day2 / daysInNextMonth;
            }

        }

        if (minus) {
            difference *= -1;
        }

        return difference;
    }

    /**
     * Resets mils, seconds, minutes and hours of specified date.
     * 
     * @param date
     * @return
     */
    public static Calendar resetTime(Date date) {
        // Gives 00:00:00.000 of the same day in the default zone, through the three- and
        // four-argument overloads.
        return resetTime(date, 0, 0);
    }

    /**
     * Resets mils, seconds, minutes and hours of specified date.
     * 
     * @param date
     * @param hour
     * @param minutes
     * @return
     */
    public static Calendar resetTime(Date date, int hour, int minutes) {
        return resetTime(date, hour, minutes, 0);
    }

    /**
     * Resets mils, seconds, minutes and hours of specified date.
     * 
     * @param date
     * @param hour
     * @param minutes
     * @param seconds
     * @return
     */
    public static Calendar resetTime(Date date, int hour, int minutes, int seconds) {
        // Builds a new Calendar, so the passed Date is not changed.
        Calendar cal = getCalendar(date);
        resetCalendar(cal, hour, minutes, seconds);
        return cal;
    }

    /**
     * Returns new cloned calendar with reset fields according to params
     * 
     * @param calendar
     * @param seconds
     * @param minutes
     * @param hour
     * @return
     */
    public static Calendar resetClonedCalendar(Calendar calendar, int hour, int minutes, int seconds) {

        // Cloning leaves the caller's calendar untouched; resetCalendar changes only the copy.
        Calendar cal = (Calendar) calendar.clone();
        DateTimeUtils.resetCalendar(cal, hour, minutes, seconds);
        return cal;
    }

    /**
     * Resets miles, seconds, minutes and hours.
     * 
     * @param calendar
     * @param seconds
     */
    public static void resetCalendar(Calendar calendar, int hour, int minutes, int seconds) {
        // The fields are set without range checks. On a lenient calendar, an hour of 24 becomes
        // 00:00 of the next day when the fields are next read.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, seconds);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Determines if specified calendar is right year, month and date with now
     * 
     * @param calendar
     * @return
     */
    public static boolean isToday(Calendar calendar) {
        boolean itsToday = false;

        Calendar todayCalendar = Calendar.getInstance();

        // Today's fields come from the default zone, while the argument's fields come from its own
        // zone. A calendar in another zone can therefore match a different local day.
        if ((todayCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR))
                && (todayCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH))
                && (todayCalendar.get(Calendar.DATE) == calendar.get(Calendar.DATE))) {
            itsToday = true;
        }

        return itsToday;
    }

    /**
     * Determines if specified date is right year, month and date with now
     * 
     * @param date
     * @return
     */
    public static boolean isToday(Date date) {
        boolean itsToday = false;

        Date todayDate = new Date();

        // The deprecated Date getters read fields in the default zone; the 1900 offset of getYear
        // is the same on both sides.
        if ((todayDate.getYear() == date.getYear()) && (todayDate.getMonth() == date.getMonth())
                && (todayDate.getDate() == date.getDate())) {
            itsToday = true;
        }

        return itsToday;
    }

    /**
     * Following method will return true if month and date is the same as today's. February 29 is treated as
     * February 28.
     * 
     * @param date
     * @return
     */
    public static boolean isAnniversary(Date date) {
        boolean isAnniversary = false;
        Date todayDate = new Date();

        int d1Month = date.getMonth();
        int d2Month = todayDate.getMonth();

        //first month in range
        if (d1Month == d2Month) {
            int d1Day = date.getDate();
            // Month 1 is February. Folding the 29th onto the 28th lets a leap-day date match the
            // 28th in other years, and the other way round. The year is never compared.
            if ((1 == d1Month) && (29 == date.getDate())) {
                d1Day = 28;
            }
            int d2Day = todayDate.getDate();
            if ((1 == d2Month) && (29 == todayDate.getDate())) {
                d2Day = 28;
            }

            isAnniversary = (d1Day == d2Day);
        }

        return isAnniversary;
    }

    public static Date getLastAnniversary(Date date, Date fallback) {
        Date lastAnnivesary = null;

        Date todayDate = new Date();
        // The whole years from date to now, added back to date, land on the latest anniversary. A
        // count of zero or less leaves the result null, so fallback is returned instead.
        int yearDifference = getYearDifference(date, todayDate);
        if (yearDifference > 0) {
            lastAnnivesary = rolledDate(date, Calendar.YEAR, yearDifference);
        }

        if (null == lastAnnivesary) {
            lastAnnivesary = fallback;
        }

        return lastAnnivesary;
    }

    /**
     * Traced examples: given the 15th with initialDay 15, stepping back gives the 14th, and the
     * month shift gives the 14th of the next month. The loop then stops on the 15th, and the final
     * step returns the 16th. Given the 31st of a 31-day month followed by a 28-day month, with
     * initialDay 31, the shift clamps the 30th to the 28th. The loop then walks into the 1st of
     * the month after, and that day is returned.
     */
    public static Date generateNextMonth(Date givenDate, int initialDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(givenDate);

        // The length of the starting month is read before any shift; it is the bound that
        // initialDay is checked against at the end.
        int oldMonthsDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Steps back one day before moving a month forward; the loop then searches forward from
        // there.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        calendar.add(Calendar.MONTH, 1);

        int month = calendar.get(Calendar.MONTH);
        int resultDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Stops on initialDay or on leaving the month reached by the shift, so it takes at most
        // about a month of single-day steps.
        while ((initialDay != resultDay) && (month == calendar.get(Calendar.MONTH))) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            resultDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        if ((initialDay <= oldMonthsDays) && (initialDay == resultDay)
                && (month == calendar.get(Calendar.MONTH))) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        return calendar.getTime();
    }

    /**
     * Gives the share of a period still left: the days from currentDate to endDate minus one, not
     * below zero, over the started-rounded days from startDate to endDate. For example, start at
     * day 0, now at day 10 and end at day 30 give (20 - 1) / 30, about 0.633. A period of zero or
     * negative length gives 0, and any null date gives whatifnull.
     */
    public static Double findDatesRate(Date startDate, Date currentDate, Date endDate, double whatifnull) {
        Double timeRate = null;
        if ((null != startDate) && (null != currentDate) && (null != endDate)) {
            int subscriptionLenghtFromNowInDays = getDaysDifference(currentDate, endDate, false) - 1;
            subscriptionLenghtFromNowInDays = (subscriptionLenghtFromNowInDays < 0 ? 0
                    : subscriptionLenghtFromNowInDays);
            int subscriptionLengthInDays = getDaysDifference(startDate, endDate, true);

            if (subscriptionLengthInDays > 0) {
                timeRate = 1D * subscriptionLenghtFromNowInDays / subscriptionLengthInDays;
            } else {
                timeRate = 0D;
            }
        } else {
            timeRate = whatifnull;
        }
        return timeRate;
    }

    /**
     * Following method will return number of seconds difference between two dates.
     * 
     * @return difference in seconds
     */
    public static long getSecondsDifference(Date date1, Date date2, boolean started) {
        long difference = 0;

        final Calendar calendar1 = getCalendar(date1);
        final Calendar calendar2 = getCalendar(date2);

        difference = getSecondsDifference(calendar1, calendar2, started);

        return difference;
    }

    /**
     * Following method will return number of seconds difference between given calendars. The result is negative if
     * the first calendar is later than the second one.
     * 
     * @param calendar1
     *            given date Calendar
     * @param calendar2
     *            second date Calendar
     * @param started
     *            a started second is rounded up, otherwise down
     * @return difference in seconds
     */
    public static long getSecondsDifference(Calendar calendar1, Calendar calendar2, boolean started) {
        long difference = 0;

        long time1 = calendar1.getTimeInMillis();
        long time2 = calendar2.getTimeInMillis();

        // Ceil and floor apply without regard to sign: 1500 ms gives 2 with started and 1 without,
        // and -1500 ms gives -1 or -2.
        double secondsDifference = (time2 - time1) / 1000D;

        //finally check flag
        if (started) {
            difference = (int) Math.ceil(secondsDifference);
        } else {
            difference = (int) Math.floor(secondsDifference);
        }

        return difference;
    }

    /**
     * Will help to parse interface date with pre-set format and TimeZone
     * 
     * @param dateStr
     * @param timeZone
     * @return
     */
    public static Date parseInterfaceDate(String dateStr, TimeZone timeZone) {
        // Reads yyyy-MM-dd HH:mm as wall time in timeZone. Unparsable text gives null, since
        // parseDate gets no fallback date.
        return parseDate(dateStr, FORMAT_SHORT_DATE_WITH_TIME, timeZone, null);
    }

    // ============================= DATE UTILS ===================

    public static int getFieldFromDate(Date date, int field) {

        // The field is read in the JVM default zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int value = cal.get(field);
        return value;

    }

    public static int getFieldFromDate(Date date, int field, TimeZone timeZone) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Setting the zone after setTime keeps the instant but recomputes the fields in timeZone.
        // The same instant can therefore report a different day or month than the default-zone
        // overload.
        cal.setTimeZone(timeZone);
        int value = cal.get(field);
        return value;

    }

    public static int getQuarterFromDate(Date date, TimeZone timeZone) {
        int month = getFieldFromDate(date, Calendar.MONTH, timeZone);
        int quarter = 1;

        // Calendar.MONTH is zero-based: months 0 to 2 map to quarter 1, 3 to 5 to quarter 2, 6 to
        // 8 to quarter 3, and 9 to 11 to quarter 4. For example, month 7 gives 3.
        if (month < 3) {
            quarter = 1;
        } else if (month < 6) {
            quarter = 2;
        } else if (month < 9) {
            quarter = 3;
        } else {
            quarter = 4;
        }

        return quarter;
    }

    public static int getQuarterFromDate(Date date) {
        int month = getFieldFromDate(date, Calendar.MONTH);
        int quarter = 1;

        // Uses the same mapping as the TimeZone overload, but the month is taken in the default
        // zone.
        if (month < 3) {
            quarter = 1;
        } else if (month < 6) {
            quarter = 2;
        } else if (month < 9) {
            quarter = 3;
        } else {
            quarter = 4;
        }

        return quarter;
    }

    /* 
     * Utility Method for parsing Date
     */
    public static Date parseDate(String dateStr, String givenDateFormat, TimeZone timeZone, Date whatIfNullDate) {
        Date date = null;
        try {
            // Only ParseException is caught, so an invalid pattern still throws
            // IllegalArgumentException from the constructor.
            DateFormat dateFormat = new SimpleDateFormat(givenDateFormat);

            // The zone tells the parser how to turn the wall time into an instant when the text
            // carries no zone of its own.
            dateFormat.setTimeZone(timeZone);
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            date = null;
        }
        if (null == date) {
            date = whatIfNullDate;
        }
        return date;
    }

    //TODO: fix this awful filthy hax for GMT times here
    @Deprecated
    public static Date makeInDBHaxForGTMDate(Date date) {
        // Moves date back by the default zone's offset, with DST savings added when the moment of
        // the call, rather than date itself, falls in daylight time.
        Date outputDate = null;
        final TimeZone z = TimeZone.getDefault();

        final Calendar calendar = getCalendar(date);

        // get default rawOffset
        int offset = z.getRawOffset();

        // if in DST, add dstSavings to the offset
        if (z.inDaylightTime(new Date())) {
            offset += z.getDSTSavings();
        }

        // Splits the offset into whole hours and leftover minutes. For example, 19800000 ms gives
        // 5 and 30, and a negative offset gives negative values for both.
        int offsetHrs = offset / 1000 / 60 / 60;
        int offsetMins = offset / 1000 / 60 % 60;

        calendar.add(Calendar.HOUR_OF_DAY, -(offsetHrs));
        calendar.add(Calendar.MINUTE, -(offsetMins));

        outputDate = calendar.getTime();

        return outputDate;
    }

    /**
     * Adds the offset that makeInDBHaxForGTMDate subtracts. Running both under the same default
     * zone and DST state brings back the original instant.
     */
    @Deprecated
    public static Date makeOutDBHaxForGTMDate(Date date) {
        Date outputDate = null;
        final TimeZone z = TimeZone.getDefault();

        final Calendar calendar = getCalendar(date);

        int offset = z.getRawOffset();
        if (z.inDaylightTime(new Date())) {
            offset += z.getDSTSavings();
        }

        int offsetHrs = offset / 1000 / 60 / 60;
        int offsetMins = offset / 1000 / 60 % 60;

        calendar.add(Calendar.HOUR_OF_DAY, offsetHrs);
        calendar.add(Calendar.MINUTE, offsetMins);

        outputDate = calendar.getTime();

        return outputDate;
    }

    /**
     * A null side yields the other, so null comes back only when both are null; for equal dates,
     * date1 is returned.
     */
    public static Date max(Date date1, Date date2) {
        Date maxDate = null;
        if (null == date1) {
            maxDate = date2;
        } else if (null == date2) {
            maxDate = date1;
        } else {
            int datesCompare = date1.compareTo(date2);
            if (datesCompare < 0) {
                maxDate = date2;
            } else {
                maxDate = date1;
            }
        }
        return maxDate;
    }
    /**
     * Returns a fixed value when running under JUnit.
     * 
     * @return
     */
    public static String getISO8601Date() {
        String iso8601Date;
        // When JUnitUtils.isJUnit() is true, a constant is returned, which keeps the output the
        // same from run to run. Otherwise the result is the current time in the default zone with
        // its numeric offset.
        if (JUnitUtils.isJUnit()) {
            iso8601Date = "1970-01-01T01:00:00+0100";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            iso8601Date = sdf.format(new Date());
        }
        return iso8601Date;
    }

    /**
     * Expects year, month and day separated by dashes and returns that day's epoch milliseconds in
     * the default zone, as decimal text. Fewer than three parts, or a non-numeric part, throws.
     */
    public static String getLongDateInString(String date) {

        StringTokenizer s = new StringTokenizer(date, "-");
        Calendar c = Calendar.getInstance();

        final int year = Integer.parseInt((String) s.nextElement());
        int month = Integer.parseInt((String) s.nextElement());
        final int day = Integer.parseInt((String) s.nextElement());

        // Calendar months are zero-based, so 02 becomes 1 for February.
        month--;

        // Hour, minute and second are set to zero in the default zone.
        c.set(year, month, day, 0, 0, 0);

        return Long.toString(c.getTimeInMillis());
    }
    
    /**
     * For JUnit will be set fixed string representation
     * 
     * @param date
     * @return
     */
    public static String getISODate(Date date) {
        String isoDate;
        // When JUnitUtils.isJUnit() is true, a constant is returned. Otherwise a null date gives
        // an empty string rather than null.
        if (JUnitUtils.isJUnit()) {
            isoDate = "19700101T010000Z";
        } else {
            if (null == date) {
                isoDate = "";
            } else {
                // The quoted 'Z' prints as a letter, not an offset, so the fields are taken in UTC.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                isoDate = sdf.format(date);
            }
        }
        return isoDate;
    }


    /**
     * Reads the shape that getISODate writes, in UTC. Failures surface as
     * ParseException rather than as null, unlike most parsers in this class.
     */
    public static Date parseISODate(String date) throws ParseException {
        Date javaDate = null;
        DateFormat df = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        javaDate = df.parse(date);
        return javaDate;
    }

    public static boolean isNull(Date value) {
        boolean resp = value == null;
        return resp;
    }
    
    public static int getHoursDifference(LocalDateTime calendar1, LocalDateTime calendar2, boolean started) {
        int difference = 0;

        // Both local date-times are taken in the default zone, so a DST gap or overlap between
        // them counts in real hours. The rounding matches the Calendar overload.
        long time1 = calendar1.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long time2 = calendar2.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

        double hoursDifference = (time2 - time1) / (1D * ONE_HOUR_MILS);

        boolean minus = hoursDifference < 0 ? true : false;

        //finally check flag
        if ((started && !minus) || (!started && minus)) {
            difference = (int) Math.ceil(hoursDifference);
        } else {
            difference = (int) Math.floor(hoursDifference);
        }
        return difference;
    }
    
    /**
     * Converts a LocalDateTime instance to Date instance
     * 
     * @param localDateTime
     *        The LocalDateTime instance
     *        
     * @return  Date instance
     */
    public static Date convertLocalDateTimeToDate(LocalDateTime localDateTime) {
    	// Uses the offset in effect for that local time in the default zone; for a time in a DST
    	// overlap, atZone picks the earlier offset.
    	Instant instant = localDateTime.toInstant(localDateTime.atZone(ZoneId.systemDefault()).getOffset());
        return new Date(instant.toEpochMilli());
    }
    
    /**
     * Converts a Date instance to LocalDateTime instance
     * 
     * @param date
     *        The Date instance
     *        
     * @return  LocalDateTime instance
     */
    public static LocalDateTime convertDateToLocalDate(Date date) {
    	// Does the reverse of convertLocalDateTimeToDate in the default zone; the millisecond
    	// precision of Date carries over.
    	LocalDateTime localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
		return localDate;
    } 
    
    /**
     * Converts a time in minutes to a formatted string
     * 
     * @param minutes
     *        The minutes
     *        
     * @return  Hours and minutes
     */
    public static String formatTimeAsHoursAndMinutes(long minutes) {
    	// Prints whole hours, then minutes padded to two digits, with no wrap into days. For
    	// example, 135 gives 2:15 and 1500 gives 25:00.
    	return (minutes / 60) + ":" + String.format("%02d", minutes % 60);
    }
    
    /**
     * Converts milliseconds to formatted string.
     * 
     * @param millis
     *        The milliseconds
     *        
     * @return Hours, minutes and seconds
     */
    public static String formatTimeAsHoursMinutesSeconds(long millis) {
    	// Splits the Duration into hours, remaining minutes and remaining seconds, dropping
    	// milliseconds. For example, 3725500 ms gives 01:02:05, and more than 99 hours simply
    	// prints more digits.
    	Duration gap = Duration.ofMillis(millis);
    	long hours = gap.toHours();
    	long minutes = gap.minusHours(hours).toMinutes();
    	long seconds = gap.minusHours(hours).minusMinutes(minutes).getSeconds();
    	
    	String time = String.format("%02d:%02d:%02d", hours, minutes, seconds);
    	
    	return time;
    }
    
    /**
     * Discover date format from an input date string.
     * 
     * @param dateString Input date string
     * 
     * @return Date format.
     */
	public static String discoverDateFormat(String dateString) {
		// Tries every PMDateFormat pattern joined with every PMTimeFormat pattern. It returns the
		// first pattern that both parses strictly and formats back to exactly the input, or null
		// when none does.
		for (PMDateFormat dateFormat : PMDateFormat.values()) {
			for (PMTimeFormat timeFormat : PMTimeFormat.values()) {
				SimpleDateFormat formatter = new SimpleDateFormat(dateFormat.getFormat() + timeFormat.getFormat());
				// Non-lenient parsing rejects out-of-range fields, such as a thirteenth month,
				// instead of rolling them over.
				formatter.setLenient(false);
				
				try {
					Date date = formatter.parse(dateString);
					
					// The round trip rejects patterns that parse only a prefix, since parse
					// ignores trailing text. It also rejects patterns whose padding or case
					// differs from the input.
					String check = formatter.format(date);
					if (!check.equals(dateString)) {
					    continue;
					}
							
					// The order of the two enums decides which pattern wins when several fit.
					return formatter.toPattern();
				} catch (ParseException e) {
					// not this format, try the next combination
				}
			}
		}
		
		return null;
	}
	
	public static Calendar fixDaylightTimeDifferenceOfHoursInDate(Date specifiedHourDate, Date nowDate, TimeZone timeZone) {
		Calendar specificHour = Calendar.getInstance();
		
		// Any null argument goes to the else branch and throws IllegalArgumentException.
		boolean hasValidArguments = specifiedHourDate != null && nowDate != null && timeZone != null;
		if (hasValidArguments) {
			specificHour.setTime(specifiedHourDate);
			// Shifts the hour by exactly one when the DST state in timeZone differs between
			// specifiedHourDate and nowDate. The Calendar itself uses the default zone. With the
			// minus case at hour 0, a lenient calendar moves to 23:00 of the day before.
			if ( timeZone.inDaylightTime(specifiedHourDate) && !timeZone.inDaylightTime(nowDate) ) {
			    // Add 1 hour if DST enabled at specified date but not present today.
			    specificHour.set(Calendar.HOUR_OF_DAY, specificHour.get(Calendar.HOUR_OF_DAY) + 1);
			} else if ( !timeZone.inDaylightTime(specifiedHourDate) && timeZone.inDaylightTime(nowDate) ) {
			    // Subtract 1 hour if DST enabled today but not present at specified date.
				specificHour.set(Calendar.HOUR_OF_DAY, specificHour.get(Calendar.HOUR_OF_DAY) - 1);
			}
			
			return specificHour;
		} else {
			throw new IllegalArgumentException("Date or timezone cannot be null!");
		}
	}

    /**
     * @param args
     * @throws ParseException 
     */
    public static void main(String[] args) throws ParseException {

        // Prints sample conversions of a fixed wall time to standard output and changes no state.
        String d1Interfce = "2012-11-05 11:20";
        final String timeZoneShortName = TimeZoneEnum.UTC0400_TBILISI.getShortName();
        Date d1 = new Date();
        System.out.println("d1: " + d1);
        DateFormat indfm = new SimpleDateFormat(DateTimeUtils.FORMAT_SHORT_DATE_WITH_TIME + " z");
        DateFormat indfm2 = new SimpleDateFormat(DateTimeUtils.FORMAT_SHORT_DATE_WITH_TIME);
        // Adding the zone short name makes the parse use that zone, while indfm2 parses in the
        // default zone. The two printed instants can therefore differ by the gap between the
        // zones.
        Date purchaseDate = indfm.parse(d1Interfce + " " + timeZoneShortName);
        Date puDate2 = indfm2.parse(d1Interfce);
        System.out.println("purchaseDate: " + purchaseDate + " - " + timeZoneShortName);
        System.out.println("purchaseDate: " + purchaseDate + " - " + puDate2.getTime());

        //TODO: fix this awful filthy hax for GMT times here
        final TimeZone z = TimeZone.getDefault();

        final Calendar calendar = DateTimeUtils.getCalendar(purchaseDate);
        System.out.println("current: " + calendar.getTime());
        // get default rawOffset
        int offset = z.getRawOffset();

        // if in DST, add dstSavings to the offset
        if (z.inDaylightTime(new Date())) {
            offset += z.getDSTSavings();
        }

        int offsetHrs = offset / 1000 / 60 / 60;
        int offsetMins = offset / 1000 / 60 % 60;

        System.out.println("offset: " + z + ";" + offset + ";" + offsetHrs);
        System.out.println("offset: " + offsetMins);

        // Makes the same shift as makeInDBHaxForGTMDate; the lines after it undo the shift to show
        // the round trip.
        calendar.add(Calendar.HOUR_OF_DAY, -(offsetHrs));
        calendar.add(Calendar.MINUTE, -(offsetMins));

        System.out.println("GMT Time: " + calendar.getTime());

        // by default add without "-"
        calendar.add(Calendar.HOUR_OF_DAY, (offsetHrs));
        calendar.add(Calendar.MINUTE, (offsetMins));
        System.out.println("default Time: " + calendar.getTime());
        // "hack" end
        DateFormat outdfm2 = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, Locale.UK);
        // The formatter is LONG date with SHORT time for Locale.UK, and its zone is set here
        // rather than taken from the default.
        final TimeZone userTimeZone = TimeZone.getTimeZone("Asia/Tbilisi");
        System.out.println(userTimeZone);
        outdfm2.setTimeZone(userTimeZone);
        final String d1PST2 = outdfm2.format(calendar.getTime());
        final String pOutDate = outdfm2.format(purchaseDate);
        System.out.println("userdate: " + d1PST2);
        System.out.println("userdate: " + pOutDate);
    }

}
