/*
 * Long counterpart of the integer parser. convert logs a warning and returns null on text that
 * does not parse, getLong is its static shortcut, and getLongQuietly screens for digits and logs
 * nothing.
 */
package com.calrario.common.conversion;

import com.calrario.common.XTMLogger;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Long conversion object. 
 *
 */
public class LongConversion implements IConversion {

    private static XTMLogger logger = new XTMLogger(LongConversion.class);

    @Override
    public Long convert(final Object objToConvert) {
        Long result = null;
        try {
            // Null becomes the text "null" and fails, as do values past the long range such as
            // "9223372036854775808"; both return null.
            result = Long.valueOf(String.valueOf(objToConvert));
        } catch (NumberFormatException e) {
            logger.warn("Cannot convert the given object to Long: " + objToConvert);
        }
        return result;
    }
    
    /**
     * Returns a long number from String (or given object)
     * 
     * @param objToConvert - string or object to convert.
     * @return Long number or null if conversion is impossible.
     */
    public static Long getLong(final Object objToConvert) {
        return new LongConversion().convert(objToConvert);
    }
    
    /**
     * Returns a long number from String, but does not log 
     * when conversion is not possible.
     * 
     * @param objToConvert - string to convert.
     * @return Long number or null if conversion is impossible.
     */
    public static Long getLongQuietly(final String objToConvert) {
        Long number = null;
        // Only non-empty all-digit strings pass, so signed text like "-7" or "+7" returns null.
        if (objToConvert != null && NumberUtils.isDigits(objToConvert)) {
            try {
                number = Long.valueOf(objToConvert);
            } catch (NumberFormatException e) {
                number = null;
            }
        }
        return number;
    }
}
