/*
 * Converts byte counts to megabytes of 1024 × 1024 bytes, either as a double or as a formatted
 * string.
 */
package com.calrario.common.numbers;

import com.calrario.common.XTMLogger;

import java.text.NumberFormat;

/**
 * Class with util methods to convert bytes.
 */
public class BytesConverter {
    
    private static XTMLogger logger = new XTMLogger(BytesConverter.class);
    
    public static final long MEGABYTE = 1024L * 1024L;

    public static double convertToMegabytes(final Long bytes) {
        double result = 0;
        // A null count yields 0.
        if (bytes != null) {
            result = bytes / (double)MEGABYTE;
        }
        return result;
    }
    
    public static String convertToMegabytesStr(final Long bytes) {
        final double result = convertToMegabytes(bytes);
        // Uses the default locale, so separators vary; in a UK locale 1572864 bytes formats as
        // 1.5.
        final NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        return nf.format(result);
    }

}
