package com.calrario.webappcommon.utilities;

import com.calrario.common.datetime.IDataFormatter;
import com.calrario.l10n.IMessages;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper methods to format dte, time to String. These methods are locale dependent. 
 */
public class DateWebappFormattingUtils {


    
    /**
     * Returns date field in {@link String} formated and localised 
     * including date and time.
     *
     * @param date any {@link Date}
     * @param dataFormatter Application formatter
     * @param calraRioLocale localisation module
     * @return properly localised, specific date & time representation
     */
    public static String formatExtendedDate(Date date, IDataFormatter dataFormatter, IMessages calraRioLocale) {
        String parsedDate = null;
        if (date != null && dataFormatter != null && calraRioLocale != null) {
            Map<String, String> mapOfValuesToFormat = new HashMap<>();
            mapOfValuesToFormat.put("date", dataFormatter.formatDate(date));
            mapOfValuesToFormat.put("time", dataFormatter.formatTime(date));
            parsedDate = calraRioLocale.get("COMMON", "EXTENDED_DATE", mapOfValuesToFormat);
        }
        return parsedDate;
    } 
    
    /**
     * Returns date field in {@link String} formated and localised 
     * including date and time, using the EXTENDED_DATE_WITHOUT_ON message.
     *
     * @param date any {@link Date}
     * @param dataFormatter Application formatter
     * @param calraRioLocale localisation module
     * @return properly localised, specific date & time representation
     */
    public static String formatExtendedDateWithoutOn(Date date, IDataFormatter dataFormatter, IMessages calraRioLocale) {
        String parsedDate = null;
        if (date != null && dataFormatter != null && calraRioLocale != null) {
            Map<String, String> mapOfValuesToFormat = new HashMap<>();
            mapOfValuesToFormat.put("date", dataFormatter.formatDate(date));
            mapOfValuesToFormat.put("time", dataFormatter.formatTime(date));
            parsedDate = calraRioLocale.get("COMMON", "EXTENDED_DATE_WITHOUT_ON", mapOfValuesToFormat);
        }
        return parsedDate;
    }
}
