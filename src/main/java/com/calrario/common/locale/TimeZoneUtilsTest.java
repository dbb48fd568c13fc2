/*
 * Test class for TimeZoneUtils that so far declares no test methods.
 */
package com.calrario.common.locale;

public class TimeZoneUtilsTest
{
}
