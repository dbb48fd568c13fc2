/*
 * Turns objects or strings into BigDecimal and returns null when the text is not a number. The
 * instance method logs failures as warnings through a shared static logger. The static helpers
 * either delegate to it or, in the quiet form, skip logging by checking the string first.
 */
package com.calrario.common.conversion;

import com.calrario.common.XTMLogger;

import java.math.BigDecimal;

import org.apache.commons.lang3.math.NumberUtils;

public class BigDecimalConversion implements IConversion {

    private static XTMLogger logger = new XTMLogger(BigDecimalConversion.class);

    @Override
    public BigDecimal convert(final Object objToConvert) {
        BigDecimal result = null;
        try {
            // Uses the object's toString text, so "12.50" keeps its scale; a null argument throws
            // NullPointerException, which is not caught.
            result = new BigDecimal(objToConvert.toString());
        } catch (NumberFormatException e) {
            logger.warn("Cannot convert the given object to Double: " + objToConvert);
        }
        return result;
    }
    
    /**
     * Returns a BigDecimal number from String (or given object)
     * 
     * @param objToConvert - string or object to convert.
     * @return BigDecimal number or null if conversion is impossible.
     */
    public static BigDecimal getBigDecimal(final Object objToConvert) {
        return new BigDecimalConversion().convert(objToConvert);
    }
    
    /**
     * Returns a BigDecimal number from String, but does not log 
     * when conversion is not possible.
     * 
     * @param objToConvert - string to convert.
     * @return BigDecimal number or null if conversion is impossible.
     */
    public static BigDecimal getBigDecimalQuietly(final String objToConvert) {
        BigDecimal number = null;
        // The null check and NumberUtils.isNumber screen the text before construction, so rejected
        // input gives null without a log entry.
        if (objToConvert != null && NumberUtils.isNumber(objToConvert)) {
            try {
                number = new BigDecimal(objToConvert);
            } catch (NumberFormatException e) {
                number = null;
            }
        }
        return number;
    }
}
