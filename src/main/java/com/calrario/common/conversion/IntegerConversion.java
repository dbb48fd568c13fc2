/*
 * Parses objects or strings into Integer and gives null rather than throwing on bad text. convert
 * logs a warning on failure, getInteger wraps it, and getIntegerQuietly checks for digits first
 * and never logs.
 */
package com.calrario.common.conversion;

import com.calrario.common.XTMLogger;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * Integer conversion object. 
 *
 */
public class IntegerConversion implements IConversion {

    private static XTMLogger logger = new XTMLogger(IntegerConversion.class);
    
    @Override
    public Integer convert(final Object objToConvert) {
        Integer result = null;
        try {
            // String.valueOf turns null into "null", which fails parsing, so null input returns
            // null with a warning; "3000000000" is beyond the int range and fails the same way.
            result = Integer.valueOf(String.valueOf(objToConvert));
        } catch (NumberFormatException e) {
            logger.warn("Cannot convert the given object to Integer: " + objToConvert);
        }
        return result;
    }
    
    /**
     * Returns an integer number from String (or given object)
     * 
     * @param objToConvert - string or object to convert.
     * @return Integer or null.
     */
    public static Integer getInteger(final Object objToConvert) {
        return new IntegerConversion().convert(objToConvert);
    }
    
    /**
     * Returns an integer number from String, but does not log 
     * when conversion is not possible.
     * 
     * @param objToConvert - string to convert.
     * @return Integer number or null if conversion is impossible.
     */
    public static Integer getIntegerQuietly(final String objToConvert) {
        Integer number = null;
        // isDigits accepts only non-empty strings of digits, so "-5" gives null here even though
        // convert accepts it.
        if (objToConvert != null && NumberUtils.isDigits(objToConvert)) {
            try {
                number = Integer.valueOf(objToConvert);
            } catch (NumberFormatException e) {
                number = null;
            }
        }
        return number;
    }
}
