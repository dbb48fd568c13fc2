/*
 * Exercises the static helpers of DateTimeUtils with JUnit 4: signed and absolute differences in
 * months, days, hours, minutes, seconds and years, anniversary checks, date rolling, string
 * parsing and formatting, time-of-day resets and a daylight-saving hour correction. Each test
 * builds its own inputs, so there is no shared state and no required order between tests. Inputs
 * come either from Calendar.getInstance() followed by set(), which keeps the clock's time of day
 * and milliseconds, or from the deprecated Date(int, ...) constructors. The expected exceptions
 * and null results fix how each helper treats null or malformed input, and the helpers differ
 * here.
 */
package com.calrario.common.datetime;

import com.calrario.common.locale.TimeZoneEnum;

import java.text.ParseException;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.Test;

/**
 * Holds no fields; every method calls DateTimeUtils statically and checks only the returned value
 * or the argument it mutates.
 */
public class DateTimeUtilsTest {

    /**
     * The boolean flag decides how a partial month counts. With true any started month counts, so
     * October 7 to October 25 gives 1. With false only completed months count, so the same span
     * gives 0. October 7 to November 12 is one full month plus five days, so true gives 2 and
     * false gives 1.
     */
    @Test
    public void testDatesDifference() {

        // set(year, month, day) on a getInstance() calendar leaves the current hour, minute,
        // second and millisecond in place. All these dates therefore share nearly the same time of
        // day, a few milliseconds apart in creation order.
        Calendar cal1 = Calendar.getInstance();
        cal1.set(2010, Calendar.OCTOBER, 7);
        Calendar cal2 = Calendar.getInstance();
        cal2.set(2010, Calendar.OCTOBER, 25);
        Calendar cal3 = Calendar.getInstance();
        cal3.set(2010, Calendar.NOVEMBER, 5);
        Calendar cal4 = Calendar.getInstance();
        cal4.set(2010, Calendar.NOVEMBER, 12);
        Calendar cal5 = Calendar.getInstance();
        cal5.set(2011, Calendar.JANUARY, 6);
        Calendar cal6 = Calendar.getInstance();
        cal6.set(2010, Calendar.DECEMBER, 6);
        Calendar cal7 = Calendar.getInstance();
        cal7.set(2010, Calendar.DECEMBER, 6);


        // Each pair of dates is measured once with true here and again with false below, so the
        // same spans are checked both as started months and as completed months.
        int cal12t = DateTimeUtils.getMonthsDifference(cal1.getTime(),
                cal2.getTime(), true);
        int cal13t = DateTimeUtils.getMonthsDifference(cal1.getTime(),
                cal3.getTime(), true);
        int cal14t = DateTimeUtils.getMonthsDifference(cal1.getTime(),
                cal4.getTime(), true);
        int cal35t = DateTimeUtils.getMonthsDifference(cal3.getTime(),
                cal5.getTime(), true);
        // The arguments are reversed: January 6, 2011 back to October 7, 2010 is two full months
        // and about thirty days. The sign goes negative, true expects -3 and false expects -2.
        int cal51t = DateTimeUtils.getMonthsDifference(cal5.getTime(),
                cal1.getTime(), true);


        int cal12f = DateTimeUtils.getMonthsDifference(cal1.getTime(),
                cal2.getTime(), false);
        int cal13f = DateTimeUtils.getMonthsDifference(cal1.getTime(),
                cal3.getTime(), false);
        int cal14f = DateTimeUtils.getMonthsDifference(cal1.getTime(),
                cal4.getTime(), false);
        int cal35f = DateTimeUtils.getMonthsDifference(cal3.getTime(),
                cal5.getTime(), false);
        int cal51f = DateTimeUtils.getMonthsDifference(cal5.getTime(),
                cal1.getTime(), false);

        // December 6 to January 6 is exactly one month by calendar date, so both flags expect 1.
        // This holds even though cal5 was created a moment before cal6 and so carries a marginally
        // earlier time of day.
        int cal65t = DateTimeUtils.getMonthsDifference(cal6.getTime(),
                cal5.getTime(), true);
        int cal65f = DateTimeUtils.getMonthsDifference(cal6.getTime(),
                cal5.getTime(), false);

        // cal6 and cal7 share the same calendar date, so both flags expect 0; a same-day pair is
        // not counted as a started month.
        int cal67t = DateTimeUtils.getMonthsDifference(cal6.getTime(),
                cal7.getTime(), true);
        int cal67f = DateTimeUtils.getMonthsDifference(cal6.getTime(),
                cal7.getTime(), false);

        Assert.assertTrue(cal12t == 1);
        Assert.assertTrue(cal13t == 1);
        Assert.assertTrue(cal14t == 2);
        Assert.assertTrue(cal35t == 3);
        // A negative result means the first date is later than the second; its size still follows
        // the same started-versus-completed rule as the forward spans.
        Assert.assertTrue(cal51t == - 3);
        
        Assert.assertTrue(cal12f == 0);
        Assert.assertTrue(cal13f == 0);
        Assert.assertTrue(cal14f == 1);
        Assert.assertTrue(cal35f == 2);
        Assert.assertTrue(cal51f == - 2);
        
        Assert.assertTrue(cal65t == 1);
        Assert.assertTrue(cal65f == 1);
        Assert.assertTrue(cal67t == 0);
        Assert.assertTrue(cal67f == 0);
    }

    /**
     * getHoursDifference takes Calendars directly. With false the leftover minutes are dropped:
     * 16:02 to 23:05 is 7 hours 3 minutes, giving 7.
     */
    @Test
    public void testHoursDifference() {
        Calendar cal1 = Calendar.getInstance();
        cal1.set(2013, Calendar.FEBRUARY, 2, 16, 2);
        Calendar cal2 = Calendar.getInstance();
        cal2.set(2013, Calendar.FEBRUARY, 2, 23, 5);
        Calendar cal3 = Calendar.getInstance();
        // February 1 22:59 to February 2 02:59 crosses midnight and is exactly 4 hours. The
        // expected 4 shows the date change is counted, rather than the two hour fields being
        // compared alone.
        cal3.set(2013, Calendar.FEBRUARY, 1, 22, 59);
        Calendar cal4 = Calendar.getInstance();
        cal4.set(2013, Calendar.FEBRUARY, 2, 2, 59);

        int cal12t = DateTimeUtils.getHoursDifference(cal1, cal2, false);
        int cal34t = DateTimeUtils.getHoursDifference(cal3, cal4, false);

        Assert.assertEquals(7, cal12t);
        Assert.assertEquals(4, cal34t);
    }

    /**
     * The four-argument overload is called with 0 as its last value. October 1 16:00 to November 1
     * 23:59 is one month and a few hours, and with the flag true it expects 1.
     */
    @Test
    public void testDatesDifferenceWithNegative() {
        Calendar cal1 = Calendar.getInstance();
        cal1.set(2012, Calendar.OCTOBER, 1, 16, 0);
        Calendar cal2 = Calendar.getInstance();
        cal2.set(2012, Calendar.NOVEMBER, 1, 23, 59);
        Calendar cal3 = Calendar.getInstance();
        cal3.set(2012, Calendar.SEPTEMBER, 1);

        

        int cal12t = DateTimeUtils.getMonthsDifference(cal1.getTime(),
                cal2.getTime(), true, 0);
        // November 1 back to September 1 runs backward. With 0 as the last argument the expected
        // result is 0, not a negative count.
        int cal23t = DateTimeUtils.getMonthsDifference(cal2.getTime(),
                cal3.getTime(), true, 0);
        
        
        Assert.assertEquals(1, cal12t);
        Assert.assertEquals(0, cal23t);
    }

    @Test
    public void testDatesExactDifference() {

        // The deprecated Date(int, int, int) constructor adds 1900 to the year and counts months
        // from zero, so these are April and May dates in year 3910. Only the day gaps inside those
        // months matter to the result.
        Date date1 = new Date(2010, 3, 16);
        Date date2 = new Date(2010, 3, 29);
        Date date3 = new Date(2010, 4, 16);
        Date date4 = new Date(2010, 4, 11);
        Date date5 = new Date(2010, 4, 20);

        // April 16 to April 29 is 13 days. The expected range of 0.43 to 0.44 fits 13 divided by
        // April's 30 days, about 0.433.
        double date12 = DateTimeUtils.getMonthsExactDifference(date1, date2);
        double date13 = DateTimeUtils.getMonthsExactDifference(date1, date3);
        double date14 = DateTimeUtils.getMonthsExactDifference(date1, date4);
        double date15 = DateTimeUtils.getMonthsExactDifference(date1, date5);

        Assert.assertTrue(date12 > 0.43 && date12 < 0.44);

        // April 16 to May 16 is one whole month and must come out as exactly 1.00, so a span
        // ending on the same day of the month carries no fractional part.
        Assert.assertTrue(date13 == 1.00);
        // April 16 to May 11 is 25 days, and the expected value just over 0.82 is consistent with
        // 25/30 ≈ 0.833.
        Assert.assertTrue(date14 > 0.82 && date12 < 0.83);
        // April 16 to May 20 is one month and four days, so a value just over 1.12 is expected.
        Assert.assertTrue(date15 > 1.12 && date15 < 1.13);
    }
    
    @Test 
    public void testExactDifferenceForFebruary() {
        // With the same constructor offsets this is January 31 to March 1 of year 3918, a span
        // passing through February. The expected value between 1.032 and 1.033 is one month plus a
        // small remainder, consistent with one extra day over a 31-day month: 1 + 1/31 ≈ 1.0323.
        Date date1 = new Date(2018, 0, 31, 0, 0, 1);
        Date date2 = new Date(2018, 2, 1, 0, 0, 1);
        
        double date12 = DateTimeUtils.getMonthsExactDifference(date1, date2);
       
        // The message carries the computed value, so a failure shows how far off the result was.
        Assert.assertTrue("Difference: " + date12, date12 > 1.032 && date12 < 1.033);
        
    }

    /**
     * Depends on the current clock. The two-argument rolledDate shifts today's date in the given
     * Calendar field by the given amount. Field 1 is Calendar.YEAR, so shifts of ±1 or ±1000 years
     * keep the month and day and must count as anniversaries.
     */
    @Test
    public void testIsAnnivesary() {

        boolean anniversary = false;

        Date rolledDate = null;

        java.util.Date date = new java.util.Date();

        // The current instant is its own anniversary, so this must be true.
        anniversary = DateTimeUtils.isAnniversary(date);
        Assert.assertEquals(true, anniversary);

        rolledDate = DateTimeUtils.rolledDate(1, 1);
        anniversary = DateTimeUtils.isAnniversary(rolledDate);
        Assert.assertEquals(true, anniversary);

        rolledDate = DateTimeUtils.rolledDate(1, -1);
        anniversary = DateTimeUtils.isAnniversary(rolledDate);
        Assert.assertEquals(true, anniversary);


        rolledDate = DateTimeUtils.rolledDate(1, 1000);
        anniversary = DateTimeUtils.isAnniversary(rolledDate);
        Assert.assertEquals(true, anniversary);


        rolledDate = DateTimeUtils.rolledDate(1, -1000);
        anniversary = DateTimeUtils.isAnniversary(rolledDate);
        Assert.assertEquals(true, anniversary);

        // Field 2 is Calendar.MONTH. A shift of ±1 month changes the month, and so does ±1000
        // months, which is 83 years and 4 months rather than a whole number of years. None of
        // these is an anniversary.
        rolledDate = DateTimeUtils.rolledDate(2, 1);
        anniversary = DateTimeUtils.isAnniversary(rolledDate);
        Assert.assertEquals(false, anniversary);

        rolledDate = DateTimeUtils.rolledDate(2, -1);
        anniversary = DateTimeUtils.isAnniversary(rolledDate);
        Assert.assertEquals(false, anniversary);


        rolledDate = DateTimeUtils.rolledDate(2, 1000);
        anniversary = DateTimeUtils.isAnniversary(rolledDate);
        Assert.assertEquals(false, anniversary);


        rolledDate = DateTimeUtils.rolledDate(2, -1000);
        anniversary = DateTimeUtils.isAnniversary(rolledDate);
        Assert.assertEquals(false, anniversary);


    }

    /**
     * getYearDifference returns a signed count of whole years from the first date to the second.
     */
    @Test
    public void testYearDiffrence() {
        
        java.util.Date date1 = null;
        java.util.Date date2 = null;

        // Shifting by Calendar.YEAR from today gives these spans: one year back to one year ahead
        // is 2, +10 to +20 is 10, and -100 to +1000 is 1100.
        date1 = DateTimeUtils.rolledDate(1, -1);
        date2 = DateTimeUtils.rolledDate(1, 1);
        int yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(2, yearDifference);

        date1 = DateTimeUtils.rolledDate(1, 10);
        date2 = DateTimeUtils.rolledDate(1, 20);
        yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(10, yearDifference);
        
        
        date1 = DateTimeUtils.rolledDate(1, -100);
        date2 = DateTimeUtils.rolledDate(1, 1000);
        yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(1100, yearDifference);
        
        // The deprecated constructor's 1900 offset applies to both dates equally, so the
        // differences are unaffected. Identical instants give 0.
        date1 = new Date(2000, Calendar.APRIL, 22, 22, 33);
        date2 = new Date(2000, Calendar.APRIL, 22, 22, 33);
        yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(0, yearDifference);
        
        // The later date comes first here, so the expected count is negative, -10.
        date1 = new Date(2010, Calendar.APRIL, 22, 22, 33);
        date2 = new Date(2000, Calendar.APRIL, 22, 22, 33);
        yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(-10, yearDifference);
        
         // January 1 00:00:00 to December 31 23:59:59 of the same year is one second short of a
         // year and counts as 0. January 1 to the next January 1 counts as 1, so only completed
         // years are counted.
         date1 = new Date(2000, Calendar.JANUARY, 1, 0, 0, 0);
         date2 = new Date(2000, Calendar.DECEMBER, 31, 23, 59, 59);
        yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(0, yearDifference);
        
        
         // Year 1000 January 1 to year 2000 December 31 23:59:59 is 1000 full years plus almost
         // one more. The expected 1000 confirms the count is truncated.
         date1 = new Date(1000, Calendar.JANUARY, 1, 0, 0, 0);
         date2 = new Date(2000, Calendar.DECEMBER, 31, 23, 59, 59);
        yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(1000, yearDifference);
        
         date1 = new Date(2000, Calendar.JANUARY, 1, 0, 0, 0);
         date2 = new Date(2000, Calendar.DECEMBER, 31, 23, 59, 59);
        yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(0, yearDifference);
        
         date1 = new Date(2000, Calendar.JANUARY, 1, 0, 0, 0);
         date2 = new Date(2001, Calendar.JANUARY, 1, 0, 0, 0);
        yearDifference = DateTimeUtils.getYearDifference(date1, date2);
        Assert.assertEquals(1, yearDifference);
        
    }

    /**
     * A calendar set to January 1 of year 1000, with the clock's time of day, is passed as both
     * arguments. The last anniversary is expected in the current year, in the same month.
     */
    @Test
    public void testLastAnnivesary() {

        Calendar calendar = Calendar.getInstance();
        calendar.set(1000, Calendar.JANUARY, 1);

        Date time = calendar.getTime();
        Date lastAnniversary = DateTimeUtils.getLastAnniversary(time, time);        
        System.out.println(lastAnniversary);
        // Date.getYear returns the year minus 1900 on both sides, so the comparison is still by
        // calendar year. The println above only writes output and asserts nothing.
        Assert.assertEquals(new Date().getYear(), lastAnniversary.getYear());
        Assert.assertEquals(time.getMonth(), lastAnniversary.getMonth());
    }

    /**
     * The expected text is checked with contains, so getTimestamp may surround "yyyy-MM-dd
     * HH:mm:ss" with further parts. The Calendar and Date overloads must agree, and hour 13 shows
     * a 24-hour clock.
     */
    @Test
    public void testGetTimestamp() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
		cal1.set(2014, Calendar.JUNE, 3, 13, 35, 11);
		//act
    	String result1 = DateTimeUtils.getTimestamp(cal1);
    	String result2 = DateTimeUtils.getTimestamp(cal1.getTime());
    	//assert
    	Assert.assertTrue(result1.contains("2014-06-03 13:35:11"));
    	Assert.assertTrue(result2.contains("2014-06-03 13:35:11"));
    }
    
    /**
     * Both getTimestamp overloads throw NullPointerException for null input instead of returning a
     * default string.
     */
    @Test(expected = NullPointerException.class)
    public void testGetTimestampCalendarNull() {
    	//arrange
    	Calendar cal = null;
    	//act
    	DateTimeUtils.getTimestamp(cal);
    }
    
    @Test(expected = NullPointerException.class)
    public void testGetTimestampDateNull() {
    	//arrange
    	Date date = null;
    	//act
    	DateTimeUtils.getTimestamp(date);
    }
    
    /**
     * newCalendar parses year-month-day text separated by hyphens. The value "2014-1-1" shows that
     * single-digit months and days are accepted. Months read back zero-based, as in Calendar, so
     * "06" becomes Calendar.JUNE.
     */
    @Test
    public void testNewCalendar() {
    	//arrange
    	Calendar cal1 = DateTimeUtils.newCalendar("2014-06-03");
		Calendar cal2 = DateTimeUtils.newCalendar("1950-01-01");
		Calendar cal3 = DateTimeUtils.newCalendar("2014-1-1");
		//assert
		Assert.assertEquals(2014, cal1.get(Calendar.YEAR));
		Assert.assertEquals(Calendar.JUNE, cal1.get(Calendar.MONTH));
		Assert.assertEquals(3, cal1.get(Calendar.DAY_OF_MONTH));
		Assert.assertEquals(1950, cal2.get(Calendar.YEAR));
		Assert.assertEquals(Calendar.JANUARY, cal2.get(Calendar.MONTH));
		Assert.assertEquals(1, cal2.get(Calendar.DAY_OF_MONTH));
		Assert.assertEquals(2014, cal3.get(Calendar.YEAR));
		Assert.assertEquals(Calendar.JANUARY, cal3.get(Calendar.MONTH));
		Assert.assertEquals(1, cal3.get(Calendar.DAY_OF_MONTH));
    }
    
    /**
     * Malformed text, including the empty string, gives null instead of an exception. "20140201"
     * has no separators, and "2014.02-01" mixes a dot with a hyphen.
     */
    @Test
    public void testNewCalendarIncorrectInput() {
    	//arrange
    	Calendar cal1 = DateTimeUtils.newCalendar("");
		Calendar cal2 = DateTimeUtils.newCalendar("a");
		Calendar cal3 = DateTimeUtils.newCalendar("abc");
		Calendar cal4 = DateTimeUtils.newCalendar("20140201");
		Calendar cal5 = DateTimeUtils.newCalendar("2014.02-01");
		//assert
		Assert.assertNull(cal1);
		Assert.assertNull(cal2);
		Assert.assertNull(cal3);
		Assert.assertNull(cal4);
		Assert.assertNull(cal5);
    }
    
    /**
     * Month values beyond 12 roll into later years instead of being rejected. Month 14 of 2014 is
     * 12 + 2, giving February 2015; month 26 is 24 + 2, giving February 2016.
     */
    @Test
    public void testNewCalendarExceedMonthRange() {
    	//arrange
    	Calendar cal1 = DateTimeUtils.newCalendar("2014-14-10");
		Calendar cal2 = DateTimeUtils.newCalendar("2014-26-10");
		//assert
		Assert.assertEquals(2015, cal1.get(Calendar.YEAR));
		Assert.assertEquals(Calendar.FEBRUARY, cal1.get(Calendar.MONTH));
		Assert.assertEquals(2016, cal2.get(Calendar.YEAR));
		Assert.assertEquals(Calendar.FEBRUARY, cal2.get(Calendar.MONTH));
    }
    
    /**
     * Day overflow rolls forward too. January 32 becomes February 1. February 60 of 2014 uses up
     * February's 28 days, leaving 32 days that pass all 31 of March and land on April 1. December
     * 32 carries into January 1, 2015.
     */
    @Test
    public void testNewCalendarExceedDayRange() {
    	//arrange
    	Calendar cal1 = DateTimeUtils.newCalendar("2014-01-32");
		Calendar cal2 = DateTimeUtils.newCalendar("2014-02-60");
		Calendar cal3 = DateTimeUtils.newCalendar("2014-12-32");
		//assert
		Assert.assertEquals(2014, cal1.get(Calendar.YEAR));
		Assert.assertEquals(Calendar.FEBRUARY, cal1.get(Calendar.MONTH));
		Assert.assertEquals(1, cal1.get(Calendar.DAY_OF_MONTH));
		Assert.assertEquals(2014, cal2.get(Calendar.YEAR));
		Assert.assertEquals(Calendar.APRIL, cal2.get(Calendar.MONTH));
		Assert.assertEquals(1, cal2.get(Calendar.DAY_OF_MONTH));
		Assert.assertEquals(2015, cal3.get(Calendar.YEAR));
		Assert.assertEquals(Calendar.JANUARY, cal3.get(Calendar.MONTH));
		Assert.assertEquals(1, cal3.get(Calendar.DAY_OF_MONTH));
    }
    
    /**
     * Unlike malformed text, which gives null, a null string throws NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void testNewCalendarNull() {
    	//act
    	DateTimeUtils.newCalendar(null);
    }
    
    /**
     * getDate parses with the given date pattern. "HH" is the 24-hour field, so 13 reads back as
     * HOUR_OF_DAY 13. The dot between minutes and seconds is a literal in both the text and the
     * pattern.
     */
    @Test
    public void testGetDate() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.setTime(DateTimeUtils.getDate("2014-03-02", "yyyy-MM-dd"));
    	Calendar cal2 = Calendar.getInstance();
    	cal2.setTime(DateTimeUtils.getDate("2014/03/02 13:25.11", "yyyy/MM/dd HH:mm.ss"));
    	//assert
    	Assert.assertEquals(2014, cal1.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.MARCH, cal1.get(Calendar.MONTH));
    	Assert.assertEquals(2, cal1.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(2014, cal2.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.MARCH, cal2.get(Calendar.MONTH));
    	Assert.assertEquals(2, cal2.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(13, cal2.get(Calendar.HOUR_OF_DAY));
    	Assert.assertEquals(25, cal2.get(Calendar.MINUTE));
    	Assert.assertEquals(11, cal2.get(Calendar.SECOND));
    }
    
    /**
     * Text that does not match the pattern gives null. The following tests show that null text, a
     * null pattern, or both also give null, whereas newCalendar and parseDate throw on null.
     */
    @Test
    public void testGetDateIncorrectInput() {
    	//arrange
    	Date date = DateTimeUtils.getDate("2014.03.02", "yyyy-MM-dd");
    	//assert
    	Assert.assertNull(date);
    }
    
    @Test
    public void testGetDateNull() {
    	//assert
    	Assert.assertNull(DateTimeUtils.getDate(null,"yyyy-MM-dd"));
    }
    
    @Test
    public void testGetDateNull2() {
    	//assert
    	Assert.assertNull(DateTimeUtils.getDate("2014-03-02", null));
    }
    
    @Test
    public void testGetDateNull3() {
    	//assert
    	Assert.assertNull(DateTimeUtils.getDate(null, null));
    }
    
    /**
     * GregorianCalendar months are zero-based, so 5 is June. The pattern's "hh" is the 12-hour
     * field, so 13:25 is formatted as 01 with no AM/PM marker in the output.
     */
    @Test
    public void testFormatDateGregorian() {
    	//arrange
    	GregorianCalendar calendar1 = new GregorianCalendar(2014, 5, 3, 13, 25, 11);
    	//act
    	String result1 = DateTimeUtils.formatDate(calendar1, "yyyy/MM/dd hh:mm.ss");
    	//assert
    	Assert.assertEquals("2014/06/03 01:25.11", result1);
    }
    
    /**
     * A pattern of "x" is expected to raise IllegalArgumentException rather than produce any text.
     */
    @Test(expected = IllegalArgumentException.class)
    public void testFormatDateGregorianIncorrectInput() {
    	//arrange
    	GregorianCalendar calendar = new GregorianCalendar(2014, 5, 3, 13, 25, 11);
    	//act
    	DateTimeUtils.formatDate(calendar, "x");
    }
    
    /**
     * A null calendar, a null pattern or both each throw NullPointerException; none of the three
     * cases falls back to a default format.
     */
    @Test(expected = NullPointerException.class)
    public void testFormatDateGregorianNull() {
    	//arrange
    	GregorianCalendar cal = null;
    	//act
    	DateTimeUtils.formatDate(cal, null);
    }
    
    @Test(expected = NullPointerException.class)
    public void testFormatDateGregorianNull2() {
    	//arrange
    	GregorianCalendar calendar1 = null;
    	//act
    	DateTimeUtils.formatDate(calendar1, "yyyy/MM/dd hh:mm.ss");
    }
    
    @Test(expected = NullPointerException.class)
    public void testFormatDateGregorianNull3() {
    	//act
    	DateTimeUtils.formatDate(new GregorianCalendar(), null);
    }
    
    /**
     * The string overload compares the parsed dates strictly: a later day gives true, and an equal
     * or earlier day gives false.
     */
    @Test
    public void testIsDateAfterAnotherDateString() {
    	//assert
    	Assert.assertTrue(DateTimeUtils.isDateAfterAnotherDate("2014-04-02", "2014-04-01"));
    	Assert.assertFalse(DateTimeUtils.isDateAfterAnotherDate("2014-04-01", "2014-04-01"));
    	Assert.assertFalse(DateTimeUtils.isDateAfterAnotherDate("2014-04-01", "2014-04-02"));
    }
    
    /**
     * Any unparseable argument gives false instead of an exception, including a partial date such
     * as "204-01" in either position.
     */
    @Test
    public void testIsDateAfterAnotherDateStringIncorrectInput() {
    	//assert
    	Assert.assertFalse(DateTimeUtils.isDateAfterAnotherDate("2014-04-01", "x"));
    	Assert.assertFalse(DateTimeUtils.isDateAfterAnotherDate("xx", "2014-04-02"));
    	Assert.assertFalse(DateTimeUtils.isDateAfterAnotherDate("xx", "204-01"));
    }
    
    /**
     * A null first string still throws NullPointerException, so null is not treated like
     * unparseable text.
     */
    @Test(expected = NullPointerException.class)
    public void testIsDateAfterAnotherDateStringNull() {
    	//assert
    	DateTimeUtils.isDateAfterAnotherDate(null, "204-01");
    }
    
    /**
     * The cast makes the bare null select the Date overload, which throws NullPointerException
     * when the first date is null.
     */
    @Test(expected = NullPointerException.class)
    public void testIsDateAfterAnotherDateNull() {
    	//assert
    	DateTimeUtils.isDateAfterAnotherDate((Date)null, new Date(0));
    }
    
    /**
     * Here the Date-typed second variable selects the Date overload even though the first argument
     * is the bare null literal.
     */
    @Test(expected = NullPointerException.class)
    public void testIsDateAfterAnotherDateNull2() {
    	//arrange
    	Date date = null;
    	//act && assert
    	DateTimeUtils.isDateAfterAnotherDate(null, date);
    }
    
    /**
     * The comparison works to the millisecond: new Date(1) is after new Date(0), and equal
     * instants are not after each other.
     */
    @Test
    public void testIsDateAfterAnotherDate() {
    	//assert
    	Assert.assertTrue(DateTimeUtils.isDateAfterAnotherDate(new Date(1), new Date(0)));
    	Assert.assertFalse(DateTimeUtils.isDateAfterAnotherDate(new Date(0), new Date(0)));
    	Assert.assertFalse(DateTimeUtils.isDateAfterAnotherDate(new Date(0), new Date(1)));
    }
    
    /**
     * The three-argument rolledDate takes a date, a Calendar field and an amount. Field 2
     * (Calendar.MONTH) plus 2 from December 4, 2014 carries into the next year, giving February 4,
     * 2015, so the year changes as with Calendar.add.
     */
    @Test
    public void testRolledDate() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.DECEMBER);
    	cal1.set(Calendar.DAY_OF_MONTH, 4);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2014);
    	cal2.set(Calendar.MONTH, Calendar.JUNE);
    	cal2.set(Calendar.DAY_OF_MONTH, 29);
    	//act
    	Date resultDate1 = DateTimeUtils.rolledDate(cal1.getTime(), 2, 2);
    	Calendar resultCal1 = Calendar.getInstance();
    	resultCal1.setTime(resultDate1);
    	// Field 5 is Calendar.DATE: June 29 plus 2 days passes June 30 and lands on July 1.
    	Date resultDate2 = DateTimeUtils.rolledDate(cal2.getTime(), 5, 2);
    	Calendar resultCal2 = Calendar.getInstance();
    	resultCal2.setTime(resultDate2);
    	//assert
    	Assert.assertEquals(2015, resultCal1.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.FEBRUARY, resultCal1.get(Calendar.MONTH));
    	Assert.assertEquals(4, resultCal1.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(Calendar.JULY, resultCal2.get(Calendar.MONTH));
    	Assert.assertEquals(1, resultCal2.get(Calendar.DAY_OF_MONTH));
    }
    
    /**
     * The two-argument rolledDate with a long adds a span in milliseconds. Starting from December
     * 4, 62 days go 27 days to December 31, 31 more to January 31 and 4 more to February 4, 2015.
     * Starting from June 29, 2 days give July 1.
     */
    @Test
    public void testRolledDateRollingTime() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(2014, Calendar.DECEMBER, 4);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(2014, Calendar.JUNE, 29);
    	long timeInMs1 = TimeUnit.MILLISECONDS.convert(62, TimeUnit.DAYS);
    	//act
    	Date resultDate1 = DateTimeUtils.rolledDate(cal1.getTime(), timeInMs1);
    	Calendar resultCal1 = Calendar.getInstance();
    	resultCal1.setTime(resultDate1);
    	long timeInMs2 = TimeUnit.MILLISECONDS.convert(2, TimeUnit.DAYS);
    	Date resultDate2 = DateTimeUtils.rolledDate(cal2.getTime(), timeInMs2);
    	Calendar resultCal2 = Calendar.getInstance();
    	resultCal2.setTime(resultDate2);
    	//assert
    	Assert.assertEquals(2015, resultCal1.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.FEBRUARY, resultCal1.get(Calendar.MONTH));
    	Assert.assertEquals(4, resultCal1.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(Calendar.JULY, resultCal2.get(Calendar.MONTH));
    	Assert.assertEquals(1, resultCal2.get(Calendar.DAY_OF_MONTH));
    }
    
    /**
     * A null date throws NullPointerException, even when the offset is 0 in the next test, so a
     * zero offset does not get around the null.
     */
    @Test(expected = NullPointerException.class)
    public void testRolledDateNull() {
    	//act
    	DateTimeUtils.rolledDate(null, 1L);
    }
    
    @Test(expected = NullPointerException.class)
    public void testRolledDateNullZero() {
    	//act
    	DateTimeUtils.rolledDate(null, 0L);
    }
    
    @Test(expected = NullPointerException.class)
    public void testRolledDateNull2() {
    	//act
    	DateTimeUtils.rolledDate(null, 1, 1);
    }
    
    /**
     * The absolute month difference ignores argument order. February 12 to March 12 is exactly one
     * month, so both flags give 1. February 12 to April 1 is one full month plus 20 days, so true
     * counts the started month for 2 and false keeps 1.
     */
    @Test
    public void testGetAbsMonthsDifference() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.FEBRUARY);
    	cal1.set(Calendar.DAY_OF_MONTH, 12);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2014);
    	cal2.set(Calendar.MONTH, Calendar.MARCH);
    	cal2.set(Calendar.DAY_OF_MONTH, 12);
    	Calendar cal3 = Calendar.getInstance();
    	cal3.set(Calendar.YEAR, 2014);
    	cal3.set(Calendar.MONTH, Calendar.FEBRUARY);
    	cal3.set(Calendar.DAY_OF_MONTH, 12);
    	Calendar cal4 = Calendar.getInstance();
    	cal4.set(Calendar.YEAR, 2014);
    	cal4.set(Calendar.MONTH, Calendar.APRIL);
    	cal4.set(Calendar.DAY_OF_MONTH, 1);
    	Date date1a = cal1.getTime();
    	Date date1b = cal2.getTime();
    	Date date2a = cal3.getTime();
    	Date date2b = cal4.getTime();
    	//assert
    	Assert.assertEquals(1, DateTimeUtils.getAbsMonthsDifference(date1a, date1b, true));
    	Assert.assertEquals(1, DateTimeUtils.getAbsMonthsDifference(date1a, date1b, false));
    	Assert.assertEquals(1, DateTimeUtils.getAbsMonthsDifference(date1b, date1a, true));
    	Assert.assertEquals(1, DateTimeUtils.getAbsMonthsDifference(date1b, date1a, false));
    	Assert.assertEquals(2, DateTimeUtils.getAbsMonthsDifference(date2a, date2b, true));
    	Assert.assertEquals(1, DateTimeUtils.getAbsMonthsDifference(date2a, date2b, false));
    	Assert.assertEquals(2, DateTimeUtils.getAbsMonthsDifference(date2b, date2a, true));
    	Assert.assertEquals(1, DateTimeUtils.getAbsMonthsDifference(date2b, date2a, false));
    }
    
    /**
     * Identical instants give 0 with either flag and in either order; true does not turn a zero
     * span into one started month.
     */
    @Test
    public void testGetAbsMonthsDifferenceSameValue() {
    	//arrange
    	Calendar cal = Calendar.getInstance();
    	cal.set(Calendar.YEAR, 2014);
    	cal.set(Calendar.MONTH, Calendar.FEBRUARY);
    	cal.set(Calendar.DAY_OF_MONTH, 1);
    	Date date1a = cal.getTime();
    	Date date1b = cal.getTime();
    	//assert
    	Assert.assertEquals(0, DateTimeUtils.getAbsMonthsDifference(date1a, date1b, true));
    	Assert.assertEquals(0, DateTimeUtils.getAbsMonthsDifference(date1a, date1b, false));
    	Assert.assertEquals(0, DateTimeUtils.getAbsMonthsDifference(date1b, date1a, true));
    	Assert.assertEquals(0, DateTimeUtils.getAbsMonthsDifference(date1b, date1a, false));
    }
    
    /**
     * A null in either position, or in both, throws NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void testGetAbsMonthsDifferenceNull() {
    	//assert
    	DateTimeUtils.getAbsMonthsDifference(null, null, true);
    }
    
    @Test(expected = NullPointerException.class)
    public void testGetAbsMonthsDifferenceNull2() {
    	//arrange
    	Date date = new Date();
    	//assert
    	DateTimeUtils.getAbsMonthsDifference(date, null, true);
    }
    
    @Test(expected = NullPointerException.class)
    public void testGetAbsMonthsDifferenceNull3() {
    	//arrange
    	Date date = new Date();
    	//assert
    	DateTimeUtils.getAbsMonthsDifference(null, date, true);
    }
    
    /**
     * The hours and minutes are pinned, but seconds and milliseconds come from the clock. January
     * 1 00:00 to January 3 00:00 is two days under both flags. January 1 00:00 to January 2 03:30
     * is 1 day and 3.5 hours, so false gives 1 and true counts the partial day for 2.
     */
    @Test
    public void testGetAbsDaysDifference() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.JANUARY);
    	cal1.set(Calendar.DAY_OF_MONTH, 1);
    	cal1.set(Calendar.HOUR_OF_DAY, 0);
    	cal1.set(Calendar.MINUTE, 0);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2014);
    	cal2.set(Calendar.MONTH, Calendar.JANUARY);
    	cal2.set(Calendar.DAY_OF_MONTH, 3);
    	cal2.set(Calendar.HOUR_OF_DAY, 0);
    	cal2.set(Calendar.MINUTE, 0);
    	Calendar cal3 = Calendar.getInstance();
    	cal3.set(Calendar.YEAR, 2014);
    	cal3.set(Calendar.MONTH, Calendar.JANUARY);
    	cal3.set(Calendar.DAY_OF_MONTH, 2);
    	cal3.set(Calendar.HOUR_OF_DAY, 3);
    	cal3.set(Calendar.MINUTE, 30);
    	Date date1 = cal1.getTime();
    	Date date2 = cal2.getTime();
    	Date date3 = cal3.getTime();
    	//act
    	int result1 = DateTimeUtils.getAbsDaysDifference(date1, date2, false);
    	int result2 = DateTimeUtils.getAbsDaysDifference(date1, date2, true);
    	int result3 = DateTimeUtils.getAbsDaysDifference(date1, date3, false);
    	int result4 = DateTimeUtils.getAbsDaysDifference(date1, date3, true);
    	// January 3 00:00 and January 2 03:30 are 20.5 hours apart, with the later date first.
    	// False gives 0 and true gives 1, and the result stays non-negative either way.
    	int result5 = DateTimeUtils.getAbsDaysDifference(date2, date3, false);
    	int result6 = DateTimeUtils.getAbsDaysDifference(date2, date3, true);
    	//assert
    	Assert.assertEquals(2, result1);
    	Assert.assertEquals(2, result2);
    	Assert.assertEquals(1, result3);
    	Assert.assertEquals(2, result4);
    	Assert.assertEquals(0, result5);
    	Assert.assertEquals(1, result6);
    }
    
    @Test(expected = NullPointerException.class)
    public void testGetAbsDaysDifferenceNull() {
    	//assert
    	DateTimeUtils.getAbsDaysDifference(null, null, true);
    }
    
    /**
     * 13:25:00 to 13:30:50 is 5 minutes and 50 seconds. The started minute rounds up to 6 with
     * true and down to 5 with false; reversed, ceil gives -5 and floor gives -6.
     */
    @Test
    public void testGetMinutesDifference() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.JUNE);
    	cal1.set(Calendar.DAY_OF_MONTH, 4);
    	cal1.set(Calendar.HOUR_OF_DAY, 13);
    	cal1.set(Calendar.MINUTE, 25);
    	cal1.set(Calendar.SECOND, 0);
    	cal1.set(Calendar.MILLISECOND, 0);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2014);
    	cal2.set(Calendar.MONTH, Calendar.JUNE);
    	cal2.set(Calendar.DAY_OF_MONTH, 4);
    	cal2.set(Calendar.HOUR_OF_DAY, 13);
    	cal2.set(Calendar.MINUTE, 30);
    	cal2.set(Calendar.SECOND, 50);
    	cal2.set(Calendar.MILLISECOND, 0);
    	//act
    	long result1 = DateTimeUtils.getMinutesDifference(cal1, cal2, true);
    	long result2 = DateTimeUtils.getMinutesDifference(cal1, cal2, false);
    	long result3 = DateTimeUtils.getMinutesDifference(cal2, cal1, true);
    	long result4 = DateTimeUtils.getMinutesDifference(cal2, cal1, false);
    	//assert
    	Assert.assertEquals(6, result1);
    	Assert.assertEquals(5, result2);
    	Assert.assertEquals(-5, result3);
    	Assert.assertEquals(-6, result4);
    }
    
    /**
     * The Date overload must give the same four results as the Calendar overload for the same
     * instants.
     */
    @Test
    public void testGetMinutesDifferenceDate() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.JUNE);
    	cal1.set(Calendar.DAY_OF_MONTH, 4);
    	cal1.set(Calendar.HOUR_OF_DAY, 13);
    	cal1.set(Calendar.MINUTE, 25);
    	cal1.set(Calendar.SECOND, 0);
    	cal1.set(Calendar.MILLISECOND, 0);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2014);
    	cal2.set(Calendar.MONTH, Calendar.JUNE);
    	cal2.set(Calendar.DAY_OF_MONTH, 4);
    	cal2.set(Calendar.HOUR_OF_DAY, 13);
    	cal2.set(Calendar.MINUTE, 30);
    	cal2.set(Calendar.SECOND, 50);
    	cal2.set(Calendar.MILLISECOND, 0);
    	//act
    	long result1 = DateTimeUtils.getMinutesDifference(cal1.getTime(), cal2.getTime(), true);
    	long result2 = DateTimeUtils.getMinutesDifference(cal1.getTime(), cal2.getTime(), false);
    	long result3 = DateTimeUtils.getMinutesDifference(cal2.getTime(), cal1.getTime(), true);
    	long result4 = DateTimeUtils.getMinutesDifference(cal2.getTime(), cal1.getTime(), false);
    	//assert
    	Assert.assertEquals(6, result1);
    	Assert.assertEquals(5, result2);
    	Assert.assertEquals(-5, result3);
    	Assert.assertEquals(-6, result4);
    }
    
    /**
     * A null Calendar in the second position throws NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void testGetMinutesDifferenceNull() {
    	//arrange
    	Calendar cal = Calendar.getInstance();
    	//assert
    	DateTimeUtils.getMinutesDifference(cal, null, true);
    }
    
    /**
     * June 4 13:25 to June 5 13:30:50 is one day and about five minutes. With true the partial day
     * counts and the result is 2; with false it is 1. Reversed, the results become -2 and -1, so
     * true rounds away from zero in both directions.
     */
    @Test
    public void testGetDaysDifference() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.JUNE);
    	cal1.set(Calendar.DAY_OF_MONTH, 4);
    	cal1.set(Calendar.HOUR_OF_DAY, 13);
    	cal1.set(Calendar.MINUTE, 25);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2014);
    	cal2.set(Calendar.MONTH, Calendar.JUNE);
    	cal2.set(Calendar.DAY_OF_MONTH, 5);
    	cal2.set(Calendar.HOUR_OF_DAY, 13);
    	cal2.set(Calendar.MINUTE, 30);
    	cal2.set(Calendar.SECOND, 50);
    	//act
    	int result1 = DateTimeUtils.getDaysDifference(cal1.getTime(), cal2.getTime(), true);
    	int result2 = DateTimeUtils.getDaysDifference(cal1.getTime(), cal2.getTime(), false);
    	int result3 = DateTimeUtils.getDaysDifference(cal2.getTime(), cal1.getTime(), true);
    	int result4 = DateTimeUtils.getDaysDifference(cal2.getTime(), cal1.getTime(), false);
    	//assert
    	Assert.assertEquals(2, result1);
    	Assert.assertEquals(1, result2);
    	Assert.assertEquals(-2, result3);
    	Assert.assertEquals(-1, result4);
    }
    
    @Test(expected = NullPointerException.class)
    public void testGetDaysDifferenceNull() {
    	//assert
    	DateTimeUtils.getDaysDifference(null, null, true);
    }
    
    /**
     * These are the same April 16, April 29 and May 16 spans as the exact-difference test, built
     * here with real year-2010 dates. Each pair is also checked after swapping, to show order does
     * not matter. The 13-day span gives about 0.43, and the whole month gives exactly 1.0.
     */
    @Test
    public void testGetAbsMonthsExactDifference() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2010);
    	cal1.set(Calendar.MONTH, Calendar.APRIL);
    	cal1.set(Calendar.DAY_OF_MONTH, 16);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2010);
    	cal2.set(Calendar.MONTH, Calendar.APRIL);
    	cal2.set(Calendar.DAY_OF_MONTH, 29);
    	Calendar cal3 = Calendar.getInstance();
    	cal3.set(Calendar.YEAR, 2010);
    	cal3.set(Calendar.MONTH, Calendar.MAY);
    	cal3.set(Calendar.DAY_OF_MONTH, 16);
    	//act
    	double result1 = DateTimeUtils.getAbsMonthsExactDifference(cal1.getTime(), cal2.getTime());
    	double result2 = DateTimeUtils.getAbsMonthsExactDifference(cal2.getTime(), cal1.getTime());
    	double result3 = DateTimeUtils.getAbsMonthsExactDifference(cal1.getTime(), cal3.getTime());
    	double result4 = DateTimeUtils.getAbsMonthsExactDifference(cal3.getTime(), cal1.getTime());
    	//assert
    	Assert.assertTrue(result1 > 0.43 && result2 < 0.44);
    	Assert.assertTrue(result1 == result2);
    	Assert.assertEquals(1.0, result3, 0);
    	Assert.assertTrue(result3 == result4);
    }
    
    @Test(expected = NullPointerException.class)
    public void testGetAbsMonthsExactDifferenceNull() {
    	//assert
    	DateTimeUtils.getAbsMonthsExactDifference(null, null);
    }
    
    /**
     * resetTime keeps the calendar date of the given Date and replaces its time of day, returning
     * a Calendar. The four-argument form sets hour, minute and second; the three-argument form
     * sets hour and minute, with seconds 0; the one-argument form gives midnight.
     */
    @Test
    public void testResetTime() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.JUNE);
    	cal1.set(Calendar.DAY_OF_MONTH, 4);
    	cal1.set(Calendar.HOUR_OF_DAY, 13);
    	cal1.set(Calendar.MINUTE, 12);
    	cal1.set(Calendar.SECOND, 11);
    	//act
    	Calendar result1 = DateTimeUtils.resetTime(cal1.getTime(), 20, 5, 10);
    	Calendar result2 = DateTimeUtils.resetTime(cal1.getTime(), 20, 5);
    	Calendar result3 = DateTimeUtils.resetTime(cal1.getTime());
    	//assert
    	Assert.assertEquals(2014, result1.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.JUNE, result1.get(Calendar.MONTH));
    	Assert.assertEquals(4, result1.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(20, result1.get(Calendar.HOUR_OF_DAY));
    	Assert.assertEquals(5, result1.get(Calendar.MINUTE));
    	Assert.assertEquals(10, result1.get(Calendar.SECOND));
    	Assert.assertEquals(2014, result2.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.JUNE, result2.get(Calendar.MONTH));
    	Assert.assertEquals(4, result2.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(20, result2.get(Calendar.HOUR_OF_DAY));
    	Assert.assertEquals(5, result2.get(Calendar.MINUTE));
    	Assert.assertEquals(0, result2.get(Calendar.SECOND));
    	Assert.assertEquals(2014, result3.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.JUNE, result3.get(Calendar.MONTH));
    	Assert.assertEquals(4, result3.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(0, result3.get(Calendar.HOUR_OF_DAY));
    	Assert.assertEquals(0, result3.get(Calendar.MINUTE));
    	Assert.assertEquals(0, result3.get(Calendar.SECOND));
    }
    
    /**
     * A null date throws NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void testResetTimeNull() {
    	//assert
    	DateTimeUtils.resetTime(null);
    }
    
    /**
     * resetCalendar changes the calendar passed to it, so the assertions read cal itself after the
     * call. Year, month and day stay as they were.
     */
    @Test
    public void testResetCalendar() {
    	//arrange
    	Calendar cal = Calendar.getInstance();
    	cal.set(Calendar.YEAR, 2014);
    	cal.set(Calendar.MONTH, Calendar.JUNE);
    	cal.set(Calendar.DAY_OF_MONTH, 4);
    	cal.set(Calendar.HOUR_OF_DAY, 13);
    	cal.set(Calendar.MINUTE, 20);
    	cal.set(Calendar.SECOND, 11);
    	//act
    	DateTimeUtils.resetCalendar(cal, 15, 10, 20);
    	//assert
    	Assert.assertEquals(2014, cal.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.JUNE, cal.get(Calendar.MONTH));
    	Assert.assertEquals(4, cal.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(15, cal.get(Calendar.HOUR_OF_DAY));
    	Assert.assertEquals(10, cal.get(Calendar.MINUTE));
    	Assert.assertEquals(20, cal.get(Calendar.SECOND));
    }
    
    @Test(expected = NullPointerException.class)
    public void testResetCalendarNull() {
    	//assert
    	DateTimeUtils.resetCalendar(null, 1, 1, 1);
    }
    
    /**
     * resetClonedCalendar leaves its argument untouched: the result reads 15:10:20 while cal still
     * reads 13:20:11.
     */
    @Test
    public void resetClonedCalendar() {
    	//arrange
    	Calendar cal = Calendar.getInstance();
    	cal.set(Calendar.YEAR, 2014);
    	cal.set(Calendar.MONTH, Calendar.JUNE);
    	cal.set(Calendar.DAY_OF_MONTH, 4);
    	cal.set(Calendar.HOUR_OF_DAY, 13);
    	cal.set(Calendar.MINUTE, 20);
    	cal.set(Calendar.SECOND, 11);
    	//act
    	Calendar result = DateTimeUtils.resetClonedCalendar(cal, 15, 10, 20);
    	//assert
    	Assert.assertEquals(2014, result.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.JUNE, result.get(Calendar.MONTH));
    	Assert.assertEquals(4, result.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(15, result.get(Calendar.HOUR_OF_DAY));
    	Assert.assertEquals(10, result.get(Calendar.MINUTE));
    	Assert.assertEquals(20, result.get(Calendar.SECOND));
    	Assert.assertEquals(2014, cal.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.JUNE, cal.get(Calendar.MONTH));
    	Assert.assertEquals(4, cal.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(13, cal.get(Calendar.HOUR_OF_DAY));
    	Assert.assertEquals(20, cal.get(Calendar.MINUTE));
    	Assert.assertEquals(11, cal.get(Calendar.SECOND));
    }
    
    @Test(expected = NullPointerException.class)
    public void resetClonedCalendarNull() {
    	//assert
    	DateTimeUtils.resetClonedCalendar(null, 1, 1, 11);
    }
    
    /**
     * June 1, 5 and 11 of 2014 are passed in four orders, each with -1 as the last argument. The
     * expected results are 0.5, 0, 0 and 1.5, so the rate depends on argument order and two of the
     * orders give 0.
     */
    @Test
    public void testFindDatesRate() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.JUNE);
    	cal1.set(Calendar.DAY_OF_MONTH, 1);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2014);
    	cal2.set(Calendar.MONTH, Calendar.JUNE);
    	cal2.set(Calendar.DAY_OF_MONTH, 5);
    	Calendar cal3 = Calendar.getInstance();
    	cal3.set(Calendar.YEAR, 2014);
    	cal3.set(Calendar.MONTH, Calendar.JUNE);
    	cal3.set(Calendar.DAY_OF_MONTH, 11);
    	Date date1 = cal1.getTime();
    	Date date2 = cal2.getTime();
    	Date date3 = cal3.getTime();
    	//act
    	double result1 = DateTimeUtils.findDatesRate(date1, date2, date3, -1);
    	double result2 = DateTimeUtils.findDatesRate(date1, date3, date2, -1);
    	double result3 = DateTimeUtils.findDatesRate(date2, date3, date1, -1);
    	double result4 = DateTimeUtils.findDatesRate(date2, date1, date3, -1);
    	//assert
    	Assert.assertEquals(0.5, result1, 0);
    	Assert.assertEquals(0, result2, 0);
    	Assert.assertEquals(0, result3, 0);
    	Assert.assertEquals(1.5, result4, 0);
    }
    
    /**
     * Whenever any of the three dates is null, the result equals the last argument (1 here),
     * whichever position holds the null.
     */
    @Test
    public void testFindDatesRateNull() {
    	//arrange
    	Date date = new Date();
    	//act
    	double result1 = DateTimeUtils.findDatesRate(date, date, null, 1);
    	double result2 = DateTimeUtils.findDatesRate(date, null, null, 1);
    	double result3 = DateTimeUtils.findDatesRate(null, date, date, 1);
    	//assert
    	Assert.assertEquals(1, result1, 0);
    	Assert.assertEquals(1, result2, 0);
    	Assert.assertEquals(1, result3, 0);
    }
    
    /**
     * 15:20:00.000 to 15:22:10.200 is 130.2 seconds. True rounds up to 131 and false rounds down
     * to 130. Reversed, -130.2 becomes -130 with true and -131 with false, so true acts as a
     * ceiling and false as a floor, not as rounding toward zero.
     */
    @Test
    public void testGetSecondsDifferenceDate() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2014);
    	cal1.set(Calendar.MONTH, Calendar.JUNE);
    	cal1.set(Calendar.DAY_OF_MONTH, 3);
    	cal1.set(Calendar.HOUR_OF_DAY, 15);
    	cal1.set(Calendar.MINUTE, 20);
    	cal1.set(Calendar.SECOND, 0);
    	cal1.set(Calendar.MILLISECOND, 0);
    	Date date1 = cal1.getTime();
    	Calendar cal = Calendar.getInstance();
    	cal.set(Calendar.YEAR, 2014);
    	cal.set(Calendar.MONTH, Calendar.JUNE);
    	cal.set(Calendar.DAY_OF_MONTH, 3);
    	cal.set(Calendar.HOUR_OF_DAY, 15);
    	cal.set(Calendar.MINUTE, 22);
    	cal.set(Calendar.SECOND, 10);
    	cal.set(Calendar.MILLISECOND, 200);
    	Date date2 = cal.getTime();
    	//act
    	long result1 = DateTimeUtils.getSecondsDifference(date1, date2, true);
    	long result2 = DateTimeUtils.getSecondsDifference(date1, date2, false);
    	long result3 = DateTimeUtils.getSecondsDifference(date2, date1, true);
    	long result4 = DateTimeUtils.getSecondsDifference(date2, date1, false);
    	//assert
    	Assert.assertEquals(131, result1);
    	Assert.assertEquals(130, result2);
    	Assert.assertEquals(-130, result3);
    	Assert.assertEquals(-131, result4);
    }
    
    /**
     * The Date-typed null variable selects the Date overload, which throws NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void testGetSecondsDifferenceDateNull() {
    	//arrange
    	Date date = null;
    	//act && assert
    	DateTimeUtils.getSecondsDifference(date, date, true);
    }
    
    /**
     * The Calendar overload must give the same four results. This GregorianCalendar constructor
     * takes no milliseconds and starts at millisecond 0, so the 200 ms are added afterwards with
     * add().
     */
    @Test
    public void testGetSecondsDifferenceCalendar() {
    	//arrange
    	Calendar cal1 = new GregorianCalendar(2014, Calendar.JUNE, 3, 15, 20, 0);
    	Calendar cal2 = new GregorianCalendar(2014, Calendar.JUNE, 3, 15, 22, 10);
    	cal2.add(Calendar.MILLISECOND, 200);
    	//act
    	long result1 = DateTimeUtils.getSecondsDifference(cal1, cal2, true);
    	long result2 = DateTimeUtils.getSecondsDifference(cal1, cal2, false);
    	long result3 = DateTimeUtils.getSecondsDifference(cal2, cal1, true);
    	long result4 = DateTimeUtils.getSecondsDifference(cal2, cal1, false);
    	//assert
    	Assert.assertEquals(131, result1);
    	Assert.assertEquals(130, result2);
    	Assert.assertEquals(-130, result3);
    	Assert.assertEquals(-131, result4);
    }
    
    /**
     * The Calendar-typed null variable selects the Calendar overload, which also throws
     * NullPointerException.
     */
    @Test(expected = NullPointerException.class)
    public void testGetSecondsDifferenceCalendarNull() {
    	//arrange
    	Calendar calendar = null;
    	//assert
    	DateTimeUtils.getSecondsDifference(calendar, calendar, true);
    }
    
    /**
     * When the text matches the pattern, parseDate returns the parsed instant rather than the
     * fallback. Parsing in TimeZone.getDefault() lets a default-zone Calendar read back the fields
     * 2014-06-03 13:20:11.
     */
    @Test
    public void testParseDate() {
    	//arrange
    	String date = "2014/06/03 13:20.11";
    	String format = "yyyy/MM/dd HH:mm.ss";
    	Calendar cal = Calendar.getInstance();
    	cal.set(Calendar.YEAR, 2012);
    	cal.set(Calendar.MONTH, Calendar.JANUARY);
    	cal.set(Calendar.DAY_OF_MONTH, 1);
    	Date ifNullDate = cal.getTime();
    	//act
    	Date result = DateTimeUtils.parseDate(date,format, TimeZone.getDefault(), ifNullDate);
    	Calendar resultCal = Calendar.getInstance();
    	resultCal.setTime(result);
    	//assert
    	Assert.assertFalse(ifNullDate.equals(result));
    	Assert.assertEquals(2014, resultCal.get(Calendar.YEAR));
    	Assert.assertEquals(Calendar.JUNE, resultCal.get(Calendar.MONTH));
    	Assert.assertEquals(3, resultCal.get(Calendar.DAY_OF_MONTH));
    	Assert.assertEquals(13, resultCal.get(Calendar.HOUR_OF_DAY));
    	Assert.assertEquals(20, resultCal.get(Calendar.MINUTE));
    	Assert.assertEquals(11, resultCal.get(Calendar.SECOND));
    }
    
    /**
     * Null text, a null pattern, or both throw NullPointerException. The fallback date is used for
     * text that fails to parse, not for null arguments.
     */
    @Test(expected = NullPointerException.class)
    public void testParseDateNull1() {
    	//arrange
    	String format = "yyyy/MM/dd HH:mm.ss";
    	TimeZone timeZone = TimeZoneEnum.UTC_0800_BAJA_CALIFORNIA.getJavaTimeZone();
    	//act && assert
    	DateTimeUtils.parseDate(null,format, timeZone, new Date());
    }
    
    @Test(expected = NullPointerException.class)
    public void testParseDateNull2() {
    	//arrange
    	String date = "2014/06/03 13:20.11";
    	TimeZone timeZone = TimeZoneEnum.UTC_0800_BAJA_CALIFORNIA.getJavaTimeZone();
    	//act && assert
    	DateTimeUtils.parseDate(date,null, timeZone, new Date());
    }
    
    @Test(expected = NullPointerException.class)
    public void testParseDateNull3() {
    	//arrange
    	TimeZone timeZone = TimeZoneEnum.UTC_0800_BAJA_CALIFORNIA.getJavaTimeZone();
    	//act && assert
    	DateTimeUtils.parseDate(null,null, timeZone, new Date());
    }
    
    /**
     * "20140.11" does not fit the full pattern. "yyyy/MM/d.ss" expects a dot right after the day
     * but finds a space. Both calls are expected to return ifNullDate, compared with equals.
     */
    @Test
    public void testParseDateIncorrectInput() {
    	//arrange
    	String date1 = "20140.11";
    	String format1 = "yyyy/MM/dd HH:mm.ss";
    	String date2 = "2014/06/03 13:20.11";
    	String format2 = "yyyy/MM/d.ss";
    	Calendar cal = Calendar.getInstance();
    	cal.set(Calendar.YEAR, 2012);
    	cal.set(Calendar.MONTH, Calendar.JANUARY);
    	cal.set(Calendar.DAY_OF_MONTH, 1);
    	Date ifNullDate = cal.getTime();
    	TimeZone timeZone = TimeZoneEnum.UTC_0800_BAJA_CALIFORNIA.getJavaTimeZone();
    	//act
    	Date result1 = DateTimeUtils.parseDate(date1,format1, timeZone, ifNullDate);
    	Date result2 = DateTimeUtils.parseDate(date2,format2, timeZone, ifNullDate);
    	//assert
    	Assert.assertTrue(ifNullDate.equals(result1));
    	Assert.assertTrue(ifNullDate.equals(result2));
    }
    
    /**
     * The three calendars are set to the same day, but each keeps the clock's time from its own
     * getInstance() call, so a later one equals or is a few milliseconds after an earlier one. The
     * assertions hold either way, because equals compares instants and max must return a value
     * equal to the later or identical date.
     */
    @Test
    public void testMax() {
    	//arrange
    	Calendar cal1 = Calendar.getInstance();
    	cal1.set(Calendar.YEAR, 2012);
    	cal1.set(Calendar.MONTH, Calendar.JANUARY);
    	cal1.set(Calendar.DAY_OF_MONTH, 1);
    	Calendar cal2 = Calendar.getInstance();
    	cal2.set(Calendar.YEAR, 2012);
    	cal2.set(Calendar.MONTH, Calendar.JANUARY);
    	cal2.set(Calendar.DAY_OF_MONTH, 1);
    	Calendar cal3 = Calendar.getInstance();
    	cal3.set(Calendar.YEAR, 2012);
    	cal3.set(Calendar.MONTH, Calendar.JANUARY);
    	cal3.set(Calendar.DAY_OF_MONTH, 1);
    	Date date1 = cal1.getTime();
    	Date date2 = cal2.getTime();
    	Date date3 = cal3.getTime();
    	//act
    	Date result1 = DateTimeUtils.max(date1, date2);
    	Date result2 = DateTimeUtils.max(date2, date1);
    	Date result3 = DateTimeUtils.max(date1, date3);
    	Date result4 = DateTimeUtils.max(date3, date3);
    	//assert
    	Assert.assertTrue(result1.equals(date2));
    	Assert.assertTrue(result2.equals(date2));
    	Assert.assertTrue(result3.equals(date3));
    	Assert.assertTrue(result4.equals(date3));
    }
    
    /**
     * A null argument is skipped and the other date is returned; two nulls give null.
     */
    @Test
    public void testMaxNull() {
    	//arrange
    	Date date = new Date();
    	//act
    	Date result1 = DateTimeUtils.max(null, date);
    	Date result2 = DateTimeUtils.max(date, null);
    	Date result3 = DateTimeUtils.max(null, null);
    	//assert
    	Assert.assertEquals(date, result1);
    	Assert.assertEquals(date, result2);
    	Assert.assertNull(result3);
    }
    
    /**
     * The millisecond count is split into hours, minutes and seconds without wrapping at 24 hours.
     * 90,065,000 ms is 90,065 s, which is 25 hours (90,000 s) plus 65 s, giving 25:01:05.
     */
    @Test
    public void testFormatTimeAsHoursAndMinutes() {
    	//act
    	Long time = 90065000L;
    	String result = DateTimeUtils.formatTimeAsHoursMinutesSeconds(time);
    	//assert
    	Assert.assertEquals("25:01:05", result);
    }
    
    /**
     * 129,000 ms is 129 s, which is 2 minutes and 9 seconds, and each field is zero-padded to two
     * digits.
     */
    @Test
    public void testFormatTimeAsHoursAndMinutes1() {
    	//act
    	Long time = 129000L;
    	String result = DateTimeUtils.formatTimeAsHoursMinutesSeconds(time);
    	//assert
    	Assert.assertEquals("00:02:09", result);
    }
    
    @Test
    public void testFormatTimeAsHoursAndMinutes2() {
    	//act
    	Long time = 1000L;
    	String result = DateTimeUtils.formatTimeAsHoursMinutesSeconds(time);
    	//assert
    	Assert.assertEquals("00:00:01", result);
    }
    
    /**
     * Zero milliseconds gives three zero fields rather than an empty string.
     */
    @Test
    public void testFormatTimeAsHoursAndMinutes3() {
    	//act
    	Long time = 0L;
    	String result = DateTimeUtils.formatTimeAsHoursMinutesSeconds(time);
    	//assert
    	Assert.assertEquals("00:00:00", result);
    }
    
    /**
     * 4,065,000 ms is 4,065 s. One hour takes 3,600 s and leaves 465 s, which is 7 minutes and 45
     * seconds.
     */
    @Test
    public void testFormatTimeAsHoursAndMinutes4() {
    	//act
    	Long time = 4065000L;
    	String result = DateTimeUtils.formatTimeAsHoursMinutesSeconds(time);
    	//assert
    	Assert.assertEquals("01:07:45", result);
    }
    
    /**
     * 400,065,000 ms is 111 hours (399,600 s) plus 465 s, so the hour field grows to three digits
     * rather than being capped.
     */
    @Test
    public void testFormatTimeAsHoursAndMinutes5() {
    	//act
    	Long time = 400065000L;
    	String result = DateTimeUtils.formatTimeAsHoursMinutesSeconds(time);
    	//assert
    	Assert.assertEquals("111:07:45", result);
    }
    
    /**
     * In the Europe/Warsaw zone, October 1 and September 5 both fall in daylight-saving time,
     * before the late-October change. No shift is expected, so the result should equal the
     * specified calendar.
     */
    @Test
	public void testFixDaylightTimeDifferenceOfHoursInDateBothDatesInDST() {
		//given
		Calendar specifiedHourCal = Calendar.getInstance();
		specifiedHourCal.set(Calendar.YEAR, 2017);
		specifiedHourCal.set(Calendar.MONTH, Calendar.OCTOBER);
		specifiedHourCal.set(Calendar.DAY_OF_MONTH, 1);
		specifiedHourCal.set(Calendar.HOUR_OF_DAY, 3);
		specifiedHourCal.set(Calendar.MINUTE, 0);
		specifiedHourCal.set(Calendar.SECOND, 0);
		specifiedHourCal.set(Calendar.MILLISECOND, 0);

		Calendar nowCal = Calendar.getInstance();
		nowCal.set(Calendar.YEAR, 2017);
		nowCal.set(Calendar.MONTH, Calendar.SEPTEMBER);
		nowCal.set(Calendar.DAY_OF_MONTH, 5);
		nowCal.set(Calendar.HOUR_OF_DAY, 12);
		nowCal.set(Calendar.MINUTE, 12);
		nowCal.set(Calendar.SECOND, 12);
		nowCal.set(Calendar.MILLISECOND, 12);

		TimeZone timeZone = TimeZone.getTimeZone("Europe/Warsaw");
		
		//when
		Calendar actualCal = DateTimeUtils.fixDaylightTimeDifferenceOfHoursInDate(specifiedHourCal.getTime(), nowCal.getTime(), timeZone);

		//then
		Calendar expectedCal = specifiedHourCal;
		// Calendar.equals compares the instant together with zone, leniency and week settings. The
		// returned calendar must therefore match a default Calendar.getInstance() in those
		// settings as well as in time.
		Assert.assertEquals(expectedCal, actualCal);
	}
	
	/**
	 * The specified date (February) is in standard time while "now" (September) is in daylight
	 * time. The expected result is one hour earlier, with 03:00 becoming 02:00.
	 */
	@Test
	public void testFixDaylightTimeDifferenceOfHoursInDateSpecifiedHoursInStandardTimeAndNowInDST() {
		//given
		Calendar specifiedHourCal = Calendar.getInstance();
		specifiedHourCal.set(Calendar.YEAR, 2017);
		specifiedHourCal.set(Calendar.MONTH, Calendar.FEBRUARY);
		specifiedHourCal.set(Calendar.DAY_OF_MONTH, 1);
		specifiedHourCal.set(Calendar.HOUR_OF_DAY, 3);
		specifiedHourCal.set(Calendar.MINUTE, 0);
		specifiedHourCal.set(Calendar.SECOND, 0);
		specifiedHourCal.set(Calendar.MILLISECOND, 0);

		Calendar nowCal = Calendar.getInstance();
		nowCal.set(Calendar.YEAR, 2017);
		nowCal.set(Calendar.MONTH, Calendar.SEPTEMBER);
		nowCal.set(Calendar.DAY_OF_MONTH, 5);
		nowCal.set(Calendar.HOUR_OF_DAY, 12);
		nowCal.set(Calendar.MINUTE, 12);
		nowCal.set(Calendar.SECOND, 12);
		nowCal.set(Calendar.MILLISECOND, 12);

		TimeZone timeZone = TimeZone.getTimeZone("Europe/Warsaw");
		
		//when
		Calendar actual = DateTimeUtils.fixDaylightTimeDifferenceOfHoursInDate(specifiedHourCal.getTime(), nowCal.getTime(), timeZone);

		//then
		Calendar expected = (Calendar)specifiedHourCal.clone();
		expected.set(Calendar.HOUR_OF_DAY, specifiedHourCal.get(Calendar.HOUR_OF_DAY) - 1);
		Assert.assertEquals(expected, actual);
	}
	
	/**
	 * This is the reverse case: the specified date (September) is in daylight time and "now"
	 * (February) is in standard time, so the hour moves from 03:00 to 04:00.
	 */
	@Test
	public void testFixDaylightTimeDifferenceOfHoursInDateSpecifiedHoursNotInDSTAndNowInDST() {
		//given
		Calendar specifiedHourCal = Calendar.getInstance();
		specifiedHourCal.set(Calendar.YEAR, 2017);
		specifiedHourCal.set(Calendar.MONTH, Calendar.SEPTEMBER);
		specifiedHourCal.set(Calendar.DAY_OF_MONTH, 1);
		specifiedHourCal.set(Calendar.HOUR_OF_DAY, 3);
		specifiedHourCal.set(Calendar.MINUTE, 0);
		specifiedHourCal.set(Calendar.SECOND, 0);
		specifiedHourCal.set(Calendar.MILLISECOND, 0);

		Calendar nowCal = Calendar.getInstance();
		nowCal.set(Calendar.YEAR, 2017);
		nowCal.set(Calendar.MONTH, Calendar.FEBRUARY);
		nowCal.set(Calendar.DAY_OF_MONTH, 5);
		nowCal.set(Calendar.HOUR_OF_DAY, 12);
		nowCal.set(Calendar.MINUTE, 12);
		nowCal.set(Calendar.SECOND, 12);
		nowCal.set(Calendar.MILLISECOND, 12);

		TimeZone timeZone = TimeZone.getTimeZone("Europe/Warsaw");
		
		//when
		Calendar actualCal = DateTimeUtils.fixDaylightTimeDifferenceOfHoursInDate(specifiedHourCal.getTime(), nowCal.getTime(), timeZone);

		//then
		Calendar expected = (Calendar)specifiedHourCal.clone();
		expected.set(Calendar.HOUR_OF_DAY, specifiedHourCal.get(Calendar.HOUR_OF_DAY) + 1);
		Assert.assertEquals(expected, actualCal);
	}
	
	/**
	 * March 1 and February 5 both come before the late-March start of daylight time, so no
	 * correction is expected.
	 */
	@Test
	public void testFixDaylightTimeDifferenceOfHoursInDateBothInStandardTime() {
		//given
		Calendar specifiedHourCal = Calendar.getInstance();
		specifiedHourCal.set(Calendar.YEAR, 2017);
		specifiedHourCal.set(Calendar.MONTH, Calendar.MARCH);
		specifiedHourCal.set(Calendar.DAY_OF_MONTH, 1);
		specifiedHourCal.set(Calendar.HOUR_OF_DAY, 3);
		specifiedHourCal.set(Calendar.MINUTE, 0);
		specifiedHourCal.set(Calendar.SECOND, 0);
		specifiedHourCal.set(Calendar.MILLISECOND, 0);

		Calendar nowCal = Calendar.getInstance();
		nowCal.set(Calendar.YEAR, 2017);
		nowCal.set(Calendar.MONTH, Calendar.FEBRUARY);
		nowCal.set(Calendar.DAY_OF_MONTH, 5);
		nowCal.set(Calendar.HOUR_OF_DAY, 12);
		nowCal.set(Calendar.MINUTE, 12);
		nowCal.set(Calendar.SECOND, 12);
		nowCal.set(Calendar.MILLISECOND, 12);

		TimeZone timeZone = TimeZone.getTimeZone("Europe/Warsaw");
		
		//when
		Calendar actual = DateTimeUtils.fixDaylightTimeDifferenceOfHoursInDate(specifiedHourCal.getTime(), nowCal.getTime(), timeZone);

		//then
		Calendar expected = (Calendar)specifiedHourCal.clone();
		Assert.assertEquals(expected, actual);
	}
	
	/**
	 * A null for any one of the three arguments is rejected with IllegalArgumentException, unlike
	 * most helpers here, which throw NullPointerException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void testFixDaylightTimeDifferenceOfHoursInDateSpecificHoursDateNullThrowsException() {
		//given
		Date specificHoursDate = null;
		Date nowDate = new Date();
		TimeZone timeZone = TimeZone.getTimeZone("Europe/Warsaw");
		
		//when
		DateTimeUtils.fixDaylightTimeDifferenceOfHoursInDate(specificHoursDate, nowDate, timeZone);
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void testFixDaylightTimeDifferenceOfHoursInDateNowDateNullThrowsException() {
		//given
		Date specificHoursDate = new Date();
		Date nowDate = null;
		TimeZone timeZone = TimeZone.getTimeZone("Europe/Warsaw");
		
		//when
		DateTimeUtils.fixDaylightTimeDifferenceOfHoursInDate(specificHoursDate, nowDate, timeZone);
	}
	
	
	@Test(expected = IllegalArgumentException.class)
	public void testFixDaylightTimeDifferenceOfHoursInDateTimeZoneNullThrowsException() {
		//given
		Date specificHoursDate = new Date();
		Date nowDate = new Date();
		TimeZone timeZone = null;
		
		//when
		DateTimeUtils.fixDaylightTimeDifferenceOfHoursInDate(specificHoursDate, nowDate, timeZone);
	}
    
    /**
     * The input is in compact form: date 20180112, a T, time 120313, then Z. It is read, and
     * written back by getISODate, as UTC in a JVM whose default zone is not UTC.
     */
    @Test
    public void testParseISODate() throws ParseException {
    	//given
    	TimeZone defaultZone = TimeZone.getDefault();
    	String junitFlag = System.getProperty("JUnit");
    	System.clearProperty("JUnit");
    	TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
    	try {
    		//when
    		Date date = DateTimeUtils.parseISODate("20180112T120313Z");

    		//then
    		Assert.assertEquals(Instant.parse("2018-01-12T12:03:13Z"), date.toInstant());
    		Assert.assertEquals("20180112T120313Z", DateTimeUtils.getISODate(date));
    	} finally {
    		TimeZone.setDefault(defaultZone);
    		if (junitFlag != null) {
    			System.setProperty("JUnit", junitFlag);
    		}
    	}
    }

}
