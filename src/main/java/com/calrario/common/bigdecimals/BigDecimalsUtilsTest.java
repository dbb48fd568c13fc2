/*
 * JUnit 4 tests for BigDecimalsUtils, each building an input, calling one method and asserting the
 * result. They pin down which checks ignore scale and which keep it. The zero and equality checks
 * must treat 0 and 0.00 alike. The sum and average results are compared with assertEquals, which
 * uses BigDecimal.equals and so compares scale as well as value.
 */
package com.calrario.common.bigdecimals;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Test;

/**
 * <p>Test cases for the BigDecimalsUtils class.</p>
 */
public class BigDecimalsUtilsTest {

    @Test
    public void testIfNullIsZero () {
        BigDecimal value = null;
        boolean result = BigDecimalsUtils.isValueAZero (value);

        Assert.assertFalse (result);
    }

    @Test
    public void testIfZeroValueIsZero() {
        BigDecimal value = BigDecimal.ZERO;
        boolean result = BigDecimalsUtils.isValueAZero (value);

        Assert.assertTrue (result);
    }

    @Test
    public void testIfOneIsZero() {
        BigDecimal value = BigDecimal.ONE;
        boolean result = BigDecimalsUtils.isValueAZero (value);

        Assert.assertFalse (result);
    }

    @Test
    public void testIfZeroStringIsZero () {
        BigDecimal value = new BigDecimal ("0");
        boolean result = BigDecimalsUtils.isValueAZero (value);

        Assert.assertTrue (result);
    }

    @Test
    public void testIfZeroIntIsZero () {
        BigDecimal value = new BigDecimal (0);
        boolean result = BigDecimalsUtils.isValueAZero (value);

        Assert.assertTrue (result);
    }

    @Test
    public void testIfZeroWithOffsetIsZero () {
        // "0.00" has scale 2 yet must still count as zero, which the signum check guarantees.
        BigDecimal value = new BigDecimal ("0.00");
        boolean result = BigDecimalsUtils.isValueAZero (value);

        Assert.assertTrue (result);
    }

    @Test
    public void testZerosEquality () {
        BigDecimal value = new BigDecimal ("0.00");
        // Scales 2 and 0 differ here, and the values must still compare equal.
        boolean result = BigDecimalsUtils.checkEquality (value, "0");

        Assert.assertTrue (result);
    }

    @Test
    public void testZerosEquality1 () {
        BigDecimal value = new BigDecimal ("0.00");
        boolean result = BigDecimalsUtils.checkEquality (value, "0.00");

        Assert.assertTrue (result);
    }

    @Test
    public void testZerosEquality2 () {
        BigDecimal value = BigDecimal.ZERO;
        boolean result = BigDecimalsUtils.checkEquality (value, "0");

        Assert.assertTrue (result);
    }

    @Test
    public void testOneEquality () {
        BigDecimal value = BigDecimal.ONE;
        boolean result = BigDecimalsUtils.checkEquality (value, "1");

        Assert.assertTrue (result);
    }

    @Test
    public void testFractionEquality () {
        // valueOf(double) goes through the double's canonical string, giving exactly 1.2 rather
        // than the long binary expansion the double constructor would yield.
        BigDecimal value = BigDecimal.valueOf (1.2);
        boolean result = BigDecimalsUtils.checkEquality (value, "1.2");

        Assert.assertTrue (result);
    }

    @Test
    public void testNotEquality () {
        BigDecimal value = BigDecimal.valueOf (1.2);
        boolean result = BigDecimalsUtils.checkEquality (value, "1.5");

        Assert.assertFalse (result);
    }

    @Test
    public void getValue () {
        BigDecimal value = BigDecimal.valueOf (3);
        BigDecimal result = BigDecimalsUtils.getValueOrZero (value);

        // getValueOrZero returns the same instance for non-null input, so the two are equal.
        Assert.assertEquals (value, result);
    }

    @Test
    public void getZero () {
        BigDecimal value = null;
        BigDecimal result = BigDecimalsUtils.getValueOrZero (value);

        Assert.assertEquals (BigDecimal.ZERO, result);
    }

    @Test
    public void average1 () {
        BigDecimal average =  BigDecimalsUtils.average (BigDecimal.valueOf (5));

        Assert.assertEquals (BigDecimal.valueOf (5), average);
    }

    @Test
    public void average2 () {
        BigDecimal average =  BigDecimalsUtils.average (BigDecimal.valueOf (5), BigDecimal.valueOf (3), BigDecimal.valueOf (4));

        // 5 + 3 + 4 = 12 and 12 / 3 = 4 at scale 0, which matches valueOf(4) under equals.
        Assert.assertEquals (BigDecimal.valueOf (4), average);
    }

    @Test
    public void average3 () {
        BigDecimal average =  BigDecimalsUtils.average (new BigDecimal ("0.05"), new BigDecimal ("0.01"), new BigDecimal ("0.03"));

        // The sum 0.09 at scale 2 divided by 3 is 0.03 at scale 2; assertEquals compares scale, so
        // the expected value must be written with two decimals.
        Assert.assertEquals (new BigDecimal ("0.03"), average);
    }

    @Test
    public void sum1 () {
        BigDecimal sum =  BigDecimalsUtils.sum (BigDecimal.valueOf (5));

        Assert.assertEquals (BigDecimal.valueOf (5), sum);
    }

    @Test
    public void sum2 () {
        BigDecimal sum =  BigDecimalsUtils.sum (BigDecimal.valueOf (5), BigDecimal.valueOf (3), BigDecimal.valueOf (4));

        // The inputs all have scale 0, so the result must be 12 at scale 0 to pass equals.
        Assert.assertEquals (BigDecimal.valueOf (12), sum);
    }

    @Test
    public void sum3 () {
        BigDecimal sum =  BigDecimalsUtils.sum (new BigDecimal ("0.05"), new BigDecimal ("0.01"), new BigDecimal ("0.03"));

        // Adding values of scale 2 yields scale 2, so the expected 0.09 matches exactly.
        Assert.assertEquals (new BigDecimal ("0.09"), sum);
    }
}
