/*
 * Resolves a timezone string to a TimeZoneEnum and turns an enum into a java.util.TimeZone,
 * filling in a default when none is given. A string is tried first as an ID, then as a name. A
 * null enum is replaced by the server's configured timezone, and UTC0100_AMSTERDAM is used when
 * reading that setting throws. prepareJavaTimezone builds on prepareTimezoneEnum, which builds on
 * convertToTimeZoneEnum, so all three share the same lookup order.
 */
package com.calrario.common.locale;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.util.TimeZone;

public class TimeZoneUtils
{
    private static XTMLogger logger = new XTMLogger(TimeZoneUtils.class);

    /**
     * True exactly when convertToTimeZoneEnum finds a match by ID or by name; a string that
     * neither lookup accepts gives false.
     */
    public static boolean isTimezoneValid(String timezoneId)
    {
        boolean valid = false;
        TimeZoneEnum timeZoneEnum = convertToTimeZoneEnum(timezoneId);
        valid = timeZoneEnum != null;
        return valid;
    }

    public static TimeZoneEnum convertToTimeZoneEnum(String timezoneId)
    {
        // try to find as ID
        TimeZoneEnum timeZoneEnum = TimeZoneEnum.getTimeZoneByID(timezoneId);
        // if its id not fine - maybe its name?
        if (timeZoneEnum == null)
        {
            // Reached only when the ID lookup returned null; whatever this name lookup returns is
            // passed back unchanged, null included.
            timeZoneEnum = TimeZoneEnum.getTimeZoneByNameSilently(timezoneId);
        }
        return timeZoneEnum;
    }

    public static TimeZoneEnum prepareTimezoneEnum(TimeZoneEnum timeZoneEnum)
    {
        TimeZoneEnum finalTimeZoneEnum = timeZoneEnum;
        // no timezone given: fall back to the server timezone, Amsterdam on error
        if (finalTimeZoneEnum == null)
        {
            try
            {
                CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
                String serverOldTimezone = commonContextHelper.getServerOldTimezone();
                // If the server setting matches neither lookup, the result stays null and is
                // returned as null; only an exception switches to UTC0100_AMSTERDAM.
                finalTimeZoneEnum = convertToTimeZoneEnum(serverOldTimezone);
            }
            catch (Exception e)
            {
                logger.fatal(
                        ExceptionUtil.getStackTrace("It cannot happen here as timezone in conf is checked at startup. but if it happend then we setup germany", e));
                finalTimeZoneEnum = TimeZoneEnum.UTC0100_AMSTERDAM;
            }
        }
        return finalTimeZoneEnum;
    }

    public static TimeZone prepareJavaTimezone(TimeZoneEnum timeZoneEnum)
    {
        TimeZone timeZone = null;
        // no timezone given: resolve it from the server setting, Amsterdam otherwise
        if (timeZoneEnum == null)
        {
            timeZoneEnum = prepareTimezoneEnum(timeZoneEnum);
        }

        // prepareTimezoneEnum can still return null when the server setting matches no enum, so
        // the Amsterdam branch below covers that case.
        if (timeZoneEnum != null)
        {
            timeZone = TimeZone.getTimeZone(timeZoneEnum.getTimeZoneID());
        }
        else
        {
            timeZone = TimeZone.getTimeZone(TimeZoneEnum.UTC0100_AMSTERDAM.getTimeZoneID());
        }

        return timeZone;
    }
}
