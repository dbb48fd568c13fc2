/*
 * Provides rounding and exact-arithmetic helpers for doubles, floats and BigDecimals. Most of them
 * go through decimal strings, either String.format with Locale.UK (which keeps '.' as the
 * separator) or String.valueOf/toString, so that they act on printed digits rather than binary
 * values.
 */
package com.calrario.common.numbers;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class MathUtils {
    private static XTMLogger logger = new XTMLogger(MathUtils.class);

    public static float round(final float value) {
        final String valueStr = String.format(Locale.UK, "%.2f", value);
        float roundedValue = Float.parseFloat(valueStr);
        // Negative zero equals 0, so this turns -0.0 into 0.0; for example, -0.001 formats as
        // "-0.00".
        if (roundedValue == 0) {
            roundedValue = 0;
        }
        return roundedValue;
    }

    public static double round(final double value) {
        final String valueStr = String.format(Locale.UK, "%.2f", value);
        double roundedValue = Double.parseDouble(valueStr);
        if (roundedValue == 0) {
            roundedValue = 0;
        }
        return roundedValue;
    }
    
    public static float roundToDecimalPrecision(final float number, final int precision){
        // Float.toString supplies the short decimal form, so HALF_UP rounds the digits a user
        // sees.
        BigDecimal bd = new BigDecimal(Float.toString(number));
        bd = bd.setScale(precision, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }
    
    public static double roundToDecimalPrecision(final double number, final int precision){
        // At precision 2, 2.675 gives 2.68, whereas new BigDecimal(2.675) holds 2.67499… and would
        // round down.
        BigDecimal bd = new BigDecimal(Double.toString(number));
        bd = bd.setScale(precision, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
    
    public static String getDedaultCurrencyFormat(final double value) {
        final String valueStr = String.format(Locale.UK, "%.2f", value);
        return valueStr;
    }

    public static double ceil(final double value, final boolean toIntegerValue) {
        double ceiledValue = value;
        if (toIntegerValue) {
            ceiledValue = Math.ceil(value);
        } else {
            // Rounds to two places and steps up by 0.01 if the rounding went down: 1.234 rounds to
            // 1.23 and becomes about 1.24 in plain double arithmetic.
            ceiledValue = round(value);
            if (ceiledValue < value) {
                ceiledValue += 0.01;
            }
        }
        return ceiledValue;
    }
    
    public static double floor(final double value, final boolean toIntegerValue) {
        double flooredValue = value;
        if (toIntegerValue) {
            flooredValue = Math.floor(value);
        } else {
            // Mirrors ceil: 1.236 rounds to 1.24, which exceeds the input, so 0.01 is taken off to
            // give about 1.23.
            flooredValue = round(value);
            if (flooredValue > value) {
                flooredValue -= 0.01;
            }
        }
        return flooredValue;
    }
    
    public static int getPositiveValue(final int value){
        int newValue = value;
        if(value < 0){
            newValue = 0;
        }
        return newValue;
    }
    
    public static BigDecimal getDecimal(final Double value){
        BigDecimal decimal = new BigDecimal(0);
        if(value != null){
            // String.valueOf keeps the short decimal form, so 0.1 becomes exactly 0.1 rather than
            // its binary expansion; a null value yields 0.
            final String valueStr = String.valueOf(value);
            decimal = new BigDecimal(valueStr);
        }
        return decimal;
    }
    
    public static double add(final double... d){
        BigDecimal result = new BigDecimal(0);
        if(d != null){
            for(double dValue : d){
                // Summing as BigDecimal makes add(0.1, 0.2) return 0.3 rather than
                // 0.30000000000000004; no arguments give 0.
                result = result.add(getDecimal(dValue));
            }
        }
        return result.doubleValue();
    }
    
    public static double multiply(final double... d){
        BigDecimal result = new BigDecimal(0);
        // A null array gives 0, but an empty array gives 1, the empty product.
        if(d != null){
            result = new BigDecimal(1);
            for(double dValue : d){
                result = result.multiply(getDecimal(dValue));
            }
        }
        return result.doubleValue();
    }
    
    /**
     * Rounds 'number' and returns string value. Ensures that number has 2 digit places.<br/>
     * Example: 11 -> 11.00<br/>
     * Example: 11.5 - > 11.50
     *
     * @param number
     *            the number
     * @return the string
     */
    public static String round2HalfUpSilently(final BigDecimal number) {
        return roundHalfUpSilently(number, 2);
    }

    public static String skipTrailingZeros(final BigDecimal number) {
        // Rounds to three places before stripping, so 11.5 gives "11.500" and then "11.5", and 11
        // gives "11".
        final String rounded = round3HalfUpSilently(number);
        return skipTrailingZeros(rounded);
    }
    
    public static String skipTrailingZeros(final String number) {
        String result = number;
        if (TextUtils.isNotEmpty(result)) {
            // Only strings containing '.' are stripped, so "100" keeps its zeros, while "3.000"
            // loses its zeros and then the bare point.
            result = (number.indexOf(".") < 0) ? number : number.replaceAll("0*$", "").replaceAll("\\.$", "");
        }
        return result;
    }

    /**
     * Rounds 'number' and returns string value. Ensures that number has 3 digit places. <br/>
     * Example: 11 -> 11.000<br/>
     * Example: 11.5 - > 11.500<br/>
     * Example: 21.4567 - > 21.457<br/>
     *
     * @param number
     *            the number
     * @return the string
     */
    public static String round3HalfUpSilently(final BigDecimal number) {
        return roundHalfUpSilently(number, 3);
    }
    
    public static String roundHalfUpSilently(final BigDecimal number, final int scale) {
        String plainString = null;
        BigDecimal number2 = number;
        // A null number is treated as 0 and logged with the current stack, instead of throwing.
        if (number2 == null) {
            number2 = new BigDecimal(0);
            logger.error(ExceptionUtil.getStackTrace("Number is null so it cannot be rounded: " + number2 + ExceptionUtil.getCurrentThreadStack()));
        }
        // toPlainString avoids exponent notation; for example, 1E+3 at scale 2 gives "1000.00".
        plainString = number2.setScale(scale, RoundingMode.HALF_UP).toPlainString();
        return plainString;
    }
    
    public static long sum(final Number... numbers){
        long sum = 0;
        if(numbers != null){
            for(Number number : numbers){
                if(number != null){
                    // longValue drops any fraction, so 2.9 adds 2; null elements are skipped and
                    // overflow wraps.
                    sum += number.longValue();
                }
            }
        }
        return sum;
    }
    
    public static Integer sum(final Integer... numbers){
        Integer sum = 0;
        if(numbers != null){
            for(Integer number : numbers){
                if(number != null){
                    // Null elements are skipped, and the total wraps within int range.
                    sum += number;
                }
            }
        }
        return sum;
    }
}
