/*
 * JUnit checks for NumberUtils.isNullOrZero and isEquals across boxed primitives, AtomicLong,
 * BigInteger and BigDecimal. Primitive literals are autoboxed to their wrapper types, so each call
 * takes the Number path through doubleValue or equals. The negative cases use values near zero as
 * well as one, and the equality cases pair values of the same type, plus null on either side.
 */
package com.calrario.common.numbers;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Assert;
import org.junit.Test;

/**
 * @Description 测试NumberUtils<br>
 *
 */
public class NumberUtilsTest {

	/**
	 * Every value here is non-null and nonzero, so each call must return false.
	 */
	@Test
	public void testIsNullOrZeroNegativeResult() {
		final boolean result1 = NumberUtils.isNullOrZero(1);
		final boolean result2 = NumberUtils.isNullOrZero(1l);
		final boolean result3 = NumberUtils.isNullOrZero(1d);
		final boolean result4 = NumberUtils.isNullOrZero(1f);
		final boolean result5 = NumberUtils.isNullOrZero(new Integer(1));
		final boolean result6 = NumberUtils.isNullOrZero(new Long(1l));
		final boolean result7 = NumberUtils.isNullOrZero(new Double(1d));
		final boolean result8 = NumberUtils.isNullOrZero(new Float(1f));
		// AtomicLong is a Number, so it reaches isZero through doubleValue just like the wrappers.
		final boolean result9 = NumberUtils.isNullOrZero(new AtomicLong(1l));
		final boolean result10 = NumberUtils.isNullOrZero(BigInteger.ONE);
		final boolean result11 = NumberUtils.isNullOrZero(BigDecimal.ONE);
		final boolean result12 = NumberUtils.isNullOrZero((short) 1);
		final boolean result13 = NumberUtils.isNullOrZero((byte) 1);

		// 0.5f, 0.003d and -0.4f are compared exactly against 0.0, with no tolerance, so none
		// counts as zero.
		final boolean result14 = NumberUtils.isNullOrZero(0.5f);
		final boolean result15 = NumberUtils.isNullOrZero(0.003d);
		final boolean result16 = NumberUtils.isNullOrZero(-0.4f);

		Assert.assertFalse(result1);
		Assert.assertFalse(result2);
		Assert.assertFalse(result3);
		Assert.assertFalse(result4);
		Assert.assertFalse(result5);
		Assert.assertFalse(result6);
		Assert.assertFalse(result7);
		Assert.assertFalse(result8);
		Assert.assertFalse(result9);
		Assert.assertFalse(result10);
		Assert.assertFalse(result11);
		Assert.assertFalse(result12);
		Assert.assertFalse(result13);
		Assert.assertFalse(result14);
		Assert.assertFalse(result15);
		Assert.assertFalse(result16);
	}

	/**
	 * A null input and a zero of each Number type must all return true.
	 */
	@Test
	public void testIsNullOrZeroPositiveResult() {
		// The null literal is boxed to no type; isNull alone decides the result before isZero
		// runs.
		final boolean result1 = NumberUtils.isNullOrZero(null);
		final boolean result2 = NumberUtils.isNullOrZero(0);
		final boolean result3 = NumberUtils.isNullOrZero(0l);
		final boolean result4 = NumberUtils.isNullOrZero(0d);
		final boolean result5 = NumberUtils.isNullOrZero(0f);
		final boolean result6 = NumberUtils.isNullOrZero(new Integer(0));
		final boolean result7 = NumberUtils.isNullOrZero(new Long(0l));
		final boolean result8 = NumberUtils.isNullOrZero(new Double(0d));
		final boolean result9 = NumberUtils.isNullOrZero(new Float(0f));
		final boolean result10 = NumberUtils.isNullOrZero(new AtomicLong(0l));
		final boolean result11 = NumberUtils.isNullOrZero(BigInteger.ZERO);
		// BigDecimal.ZERO converts to 0.0 through doubleValue, so it matches the same as the
		// primitive zeros.
		final boolean result12 = NumberUtils.isNullOrZero(BigDecimal.ZERO);
		final boolean result13 = NumberUtils.isNullOrZero((short) 0);
		final boolean result14 = NumberUtils.isNullOrZero((byte) 0);

		Assert.assertTrue(result1);
		Assert.assertTrue(result2);
		Assert.assertTrue(result3);
		Assert.assertTrue(result4);
		Assert.assertTrue(result5);
		Assert.assertTrue(result6);
		Assert.assertTrue(result7);
		Assert.assertTrue(result8);
		Assert.assertTrue(result9);
		Assert.assertTrue(result10);
		Assert.assertTrue(result11);
		Assert.assertTrue(result12);
		Assert.assertTrue(result13);
		Assert.assertTrue(result14);
	}

	/**
	 * Each pair has the same type and value, so Number.equals holds.
	 */
	@Test
	public void testPositiveIsEquals() {
		Assert.assertTrue(NumberUtils.isEquals(Integer.valueOf(1), Integer.valueOf(1)));
		Assert.assertTrue(NumberUtils.isEquals(Long.valueOf(1l), Long.valueOf(1l)));
		Assert.assertTrue(NumberUtils.isEquals(Double.valueOf(1), Double.valueOf(1)));
		Assert.assertTrue(NumberUtils.isEquals(Float.valueOf(1), Float.valueOf(1)));
		Assert.assertTrue(NumberUtils.isEquals(new Integer(1), new Integer(1)));
		Assert.assertTrue(NumberUtils.isEquals(new Long(1l), new Long(1l)));
		Assert.assertTrue(NumberUtils.isEquals(new Double(1), new Double(1)));
		Assert.assertTrue(NumberUtils.isEquals(new Float(1), new Float(1)));
		Assert.assertTrue(NumberUtils.isEquals(BigInteger.ONE, BigInteger.ONE));
		Assert.assertTrue(NumberUtils.isEquals(BigDecimal.ONE, BigDecimal.ONE));
		// Two nulls take the first branch of isEquals and return true.
		Assert.assertTrue(NumberUtils.isEquals(null, null));
	}

	/**
	 * Unequal values, and a null on one side only, must all return false.
	 */
	@Test
	public void testNegativeIsEquals() {
		Assert.assertFalse(NumberUtils.isEquals(Integer.valueOf(1), Integer.valueOf(2)));
		Assert.assertFalse(NumberUtils.isEquals(Long.valueOf(1l), Long.valueOf(2l)));
		Assert.assertFalse(NumberUtils.isEquals(Double.valueOf(1), Double.valueOf(2)));
		Assert.assertFalse(NumberUtils.isEquals(Float.valueOf(1), Float.valueOf(2)));
		Assert.assertFalse(NumberUtils.isEquals(new Integer(1), new Integer(2)));
		Assert.assertFalse(NumberUtils.isEquals(new Long(1l), new Long(2l)));
		Assert.assertFalse(NumberUtils.isEquals(new Double(1), new Double(2)));
		Assert.assertFalse(NumberUtils.isEquals(new Float(1), new Float(2)));
		Assert.assertFalse(NumberUtils.isEquals(BigInteger.ONE, BigInteger.TEN));
		Assert.assertFalse(NumberUtils.isEquals(BigDecimal.ONE, BigDecimal.TEN));
		// Integer.equals(null) returns false.
		Assert.assertFalse(NumberUtils.isEquals(Integer.valueOf(1), null));
		// A null first argument with a non-null second matches neither branch, so the default
		// false stays.
		Assert.assertFalse(NumberUtils.isEquals(null, Integer.valueOf(2)));
	}

}
