/*
 * Static helpers for BigDecimal values that treat null input leniently: null counts as not zero,
 * can be swapped for ZERO, and is skipped when summing. The zero and equality checks go through
 * signum and compareTo, so the scale of a value never matters to them. Sum and average keep the
 * scale of their inputs. average builds on sum, and valueOf turns a string into a BigDecimal or
 * null.
 */
package com.calrario.common.bigdecimals;

import com.calrario.common.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Objects;

/**
 * Implement some general methods to operate with BigDecimals.
 */
public class BigDecimalsUtils {

    /**
     * Return true if to passed BigDecimal is zero. Null value is not treated as zero -> false output will be returned.
     *
     * @param value The value to be checked for 0 value.
     * @return True if provided value is 0, in other case - false. Null value is not treated as zero -> false output will be returned.
     */
    public static boolean isValueAZero (BigDecimal value) {
        boolean result;

        if (value == null) {
            result = false;
        } else {
            // signum ignores scale, so "0.00" counts as zero here even though equals would not
            // match it to BigDecimal.ZERO.
            result = value.signum() == 0;
        }

        return result;
    }
    /**
     * Do equality check for passed {@link BigDecimal} with another one, created from a string.
     *
     * @param actual The test value.
     * @param expected Correct value.
     * @return True if the both values are equal, otherwise - false.
     */
    public static boolean checkEquality (BigDecimal actual, String expected) {
        boolean result;

        // compareTo rather than equals, so 0.00 matches "0"; a null actual throws
        // NullPointerException, and an expected string that is not a number makes the constructor
        // throw NumberFormatException.
        result = (actual.compareTo (new BigDecimal (expected)) == 0);

        return result;
    }

    /**
     * Return a provided value or, if this value is null - return the ZERO value.
     *
     * @param value The value to be checked.
     * @return The provided value or ZERO if value if null.
     */
    public static BigDecimal getValueOrZero (BigDecimal value) {
        BigDecimal result = value;

        if (result == null) {
            result = BigDecimal.ZERO;
        }

        return result;
    }

    /**
     * Method calculates the average of provided values. It returns ZERO
     * if no number is provided.
     *
     * @param numbers Numbers to be averaged.
     * @return The average value of provided numbers.
     */
    public static BigDecimal average (BigDecimal... numbers) {
        BigDecimal average = BigDecimal.ZERO;

        if ((numbers != null) && (numbers.length > 0)) {
            BigDecimal sum = sum (numbers);
            // The quotient keeps the scale of the sum and rounds half up. So 0.05, 0.01 and 0.03
            // sum to 0.09, and 0.09 / 3 gives 0.03; 5, 3 and 4 give 12 / 3 = 4. The divisor is the
            // array length, which counts null elements that sum skipped.
            average  = sum.divide (new BigDecimal (numbers.length), RoundingMode.HALF_UP);
        }

        return average;
    }

    /**
     * Method sums numbers values. It returns ZERO
     * if no number is provided. It ignores null-elements in a passed array.
     *
     * @param numbers Numbers to be summed.
     * @return The sum of the provided numbers.
     */
    public static BigDecimal sum (BigDecimal... numbers) {
        BigDecimal sum = BigDecimal.ZERO;

        if ((numbers != null) && (numbers.length > 0)) {
            // Nulls are filtered out before folding from ZERO, so an array holding only nulls sums
            // to ZERO.
            sum = Arrays.asList (numbers)
                    .stream()
                    .filter (Objects::nonNull)
                    .reduce (BigDecimal.ZERO, BigDecimal::add);
        }

        return sum;
    }

    /**
     * Return BigDecimal object, created from a string or null if the string is empty.
     *
     * @param valueStr The string, containing a number.
     * @return The BigDecimal object, created from a string or null if the string is empty.
     */
    public static BigDecimal valueOf (String valueStr) {
        BigDecimal value = null;

        if (TextUtils.isNotEmpty (valueStr)) {
            // Only strings that TextUtils.isNotEmpty accepts are parsed; a non-numeric string
            // makes the constructor throw NumberFormatException.
            value = new BigDecimal (valueStr);
        }

        return value;
    }

}
