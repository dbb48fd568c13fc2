/*
 * JUnit 4 tests that fix the observable behaviour of the static helpers in MathUtils: summing
 * numbers as whole values, half-up rounding of BigDecimal to a two-decimal string, variadic double
 * products and sums, conversion to BigDecimal, clamping of negative ints, floor and ceil to whole
 * numbers or two decimals, currency formatting and trailing-zero stripping. Each test calls one
 * helper with positive, negative, zero, boundary and null inputs and compares the results with
 * literal expectations. The tests share no state and need no run order. Most double assertions use
 * a delta of 0.0, so a result that is off by even one unit in the last place fails.
 */
package com.calrario.common.numbers;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Test;

/**
 * The JUnit runner creates a fresh instance for each test method; there are no fields or setup, so
 * any test can run alone.
 */
public class MathUtilsTest
{
	@Test
	public void testSumNull()
	{
		// Typing the null as an array makes it reach the varargs parameter as the array itself,
		// not as an array holding one null element.
		Number[] set = null;
		
		// The result is unboxed into a long, so sum must return a non-null value even for a null
		// array; 0 is expected.
		long sum1 = MathUtils.sum(set);
		// Here null is one element among others, and the expected 3 shows that null elements are
		// skipped instead of failing.
		long sum2 = MathUtils.sum(1, null, 2);
		
		Assert.assertEquals(0, sum1);
		Assert.assertEquals(3, sum2);
	}
	
	@Test
	public void testSumNoParameters()
	{
		// Calling intValue() shows that sum returns a boxed number; an empty argument list arrives
		// as an empty array and is expected to sum to 0.
		long sum = MathUtils.sum().intValue();
		Assert.assertEquals(0, sum);
	}

	@Test
	public void testSumIntegerNumbers()
	{
		long sum1 = MathUtils.sum(-1).intValue();
		long sum2 = MathUtils.sum(-1, 1).intValue();
		// -2 + 0 + -1 + 4 = 1; int arguments are autoboxed and added with no rounding.
		long sum3 = MathUtils.sum(-2, 0, -1, 4).intValue();
		long sum4 = MathUtils.sum(-100, 15, 12, -5).intValue();
		long sum5 = MathUtils.sum(1, 2, 3).intValue();
		
		Assert.assertEquals(-1, sum1);
		Assert.assertEquals(0, sum2);
		Assert.assertEquals(1, sum3);
		Assert.assertEquals(-78, sum4);
		Assert.assertEquals(6, sum5);
	}
	
	@Test
	public void testSumFloat()
	{
		long sum1 = MathUtils.sum(0.5f);
		// The expectations match truncating each element toward zero before adding: 0.5, 0.5,
		// 0.99999 and 0.9 each become 0, so the sum is 0, while their exact total of about 2.9
		// would give 2.
		long sum2 = MathUtils.sum(0.5f, 0.5f, 0.99999f, 0.9f);
		// Truncation goes toward zero, not down: -1.9 becomes -1 and -0.5 becomes 0, so the sum is
		// -1.
		long sum3 = MathUtils.sum(-1.9f, -0.5f);
		// -1 + -1 + 3 = 1, whereas the exact total of 0.50999 would truncate to 0.
		long sum4 = MathUtils.sum(-1.5f, -1.99f, 3.99999f);
		
		Assert.assertEquals(0, sum1);
		Assert.assertEquals(0, sum2);
		Assert.assertEquals(-1, sum3);
		Assert.assertEquals(1, sum4);
	}

	@Test
	public void testSumDouble()
	{
		// The float cases repeated with double literals, so both wrapper types must get the same
		// per-element truncation.
		long sum1 = MathUtils.sum(0.5d);
		long sum2 = MathUtils.sum(0.5d, 0.5d, 0.99999d, 0.9d);
		long sum3 = MathUtils.sum(-1.9d, -0.5d);
		long sum4 = MathUtils.sum(-1.5d, -1.99d, 3.99999d);
		
		Assert.assertEquals(0, sum1);
		Assert.assertEquals(0, sum2);
		Assert.assertEquals(-1, sum3);
		Assert.assertEquals(1, sum4);
	}

	@Test
	public void testRound2HalfUpSilentlyNull()
	{
		// The cast selects the BigDecimal overload; a null input is expected to format as zero
		// with two decimals rather than throw.
		String result = MathUtils.round2HalfUpSilently((BigDecimal) null);
		Assert.assertEquals("0.00", result);		
	}

	@Test
	public void testRound2HalfUpSilentlyFloat()
	{
		// new BigDecimal(float) widens to double and keeps the exact binary value, so these inputs
		// carry many digits and the expected strings test rounding of that full value.
		String result1 = MathUtils.round2HalfUpSilently(new BigDecimal(0f));

		String result2 = MathUtils.round2HalfUpSilently(new BigDecimal(1.149999976158142f));

		String result3 = MathUtils.round2HalfUpSilently(new BigDecimal(0.15000000596046448f));
		String result4 = MathUtils.round2HalfUpSilently(new BigDecimal(0.1550000011920929f));
		String result5 = MathUtils.round2HalfUpSilently(new BigDecimal(0.9950000047683716f));
		String result6 = MathUtils.round2HalfUpSilently(new BigDecimal(0.005499999970197678f));
		
		MathUtils.round2HalfUpSilently(new BigDecimal(0.004999999888241291f));
		
		// Rounding carries through every digit: the input becomes 100.00, and the output still has
		// two decimals after the carry.
		String result8 = MathUtils.round2HalfUpSilently(new BigDecimal(99.9990005493164f));
		
		
		Assert.assertEquals("0.00", result1);
		Assert.assertEquals("1.15", result2);
		Assert.assertEquals("0.15", result3);
		Assert.assertEquals("0.16", result4);
		Assert.assertEquals("1.00", result5);
		Assert.assertEquals("0.01", result6);
		Assert.assertEquals("100.00", result8);
	}

	@Test
	public void testRound2HalfUpSilentlyFloatNegative()
	{
		// -0f converts to a BigDecimal zero, which carries no sign, so "0.00" is expected.
		String result1 = MathUtils.round2HalfUpSilently(new BigDecimal(-0f));

		String result2 = MathUtils.round2HalfUpSilently(new BigDecimal(-1.149999976158142f));

		String result3 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.15000000596046448f));
		String result4 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.1550000011920929f));
		// Half-up rounds away from zero for negatives too, so this input becomes -1.00 and not
		// -0.99.
		String result5 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.9950000047683716f));
		String result6 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.005499999970197678f));
		
		MathUtils.round2HalfUpSilently(new BigDecimal(-0.004999999888241291f));
		
		String result8 = MathUtils.round2HalfUpSilently(new BigDecimal(-99.9990005493164f));
		
		// A negative value that rounds to zero must print as "0.00", not "-0.00", so the sign is
		// dropped once the rounded value is zero.
		String result9 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.0010000000474974513));
		
		Assert.assertEquals("0.00", result1);
		Assert.assertEquals("-1.15", result2);
		Assert.assertEquals("-0.15", result3);
		Assert.assertEquals("-0.16", result4);
		Assert.assertEquals("-1.00", result5);
		Assert.assertEquals("-0.01", result6);
		Assert.assertEquals("-100.00", result8);
		Assert.assertEquals("0.00", result9);
	}


	@Test
	public void testRound2HalfUpSilentlyDouble()
	{
		String result1 = MathUtils.round2HalfUpSilently(new BigDecimal(0));

		String result2 = MathUtils.round2HalfUpSilently(new BigDecimal(1.15d));

		String result3 = MathUtils.round2HalfUpSilently(new BigDecimal(0.15d));
		MathUtils.round2HalfUpSilently(new BigDecimal(0.155d));
		MathUtils.round2HalfUpSilently(new BigDecimal(0.995d));
		// 0.0055 has a non-zero third decimal, so half-up gives 0.01.
		String result6 = MathUtils.round2HalfUpSilently(new BigDecimal(0.0055d));
		
		String result7 = MathUtils.round2HalfUpSilently(new BigDecimal(0.005d));
		
		String result8 = MathUtils.round2HalfUpSilently(new BigDecimal(99.999d));
		

		Assert.assertEquals("0.00", result1);
		Assert.assertEquals("1.15", result2);
		Assert.assertEquals("0.15", result3);
		Assert.assertEquals("0.01", result6);
		Assert.assertEquals("0.01", result7);
		Assert.assertEquals("100.00", result8);
	}

	@Test
	public void testRound2HalfUpSilentlyDoubleNegative()
	{
		String result1 = MathUtils.round2HalfUpSilently(new BigDecimal(0));
		
		String result2 = MathUtils.round2HalfUpSilently(new BigDecimal(-1.15d));
		
		String result3 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.15d));
		MathUtils.round2HalfUpSilently(new BigDecimal(-0.155d));
		MathUtils.round2HalfUpSilently(new BigDecimal(-0.995d));
		String result6 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.0055d));
		
		String result7 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.005d));
		
		String result8 = MathUtils.round2HalfUpSilently(new BigDecimal(-99.999d));
		
		// -0.001 rounds to zero and, as in the float test, prints as unsigned "0.00".
		String result9 = MathUtils.round2HalfUpSilently(new BigDecimal(-0.001d));
		
		
		Assert.assertEquals("0.00", result1);
		Assert.assertEquals("-1.15", result2);
		Assert.assertEquals("-0.15", result3);
		Assert.assertEquals("-0.01", result6);
		Assert.assertEquals("-0.01", result7);
		Assert.assertEquals("-100.00", result8);
		Assert.assertEquals("0.00", result9);
	}


	@Test
	public void testRound2HalfUpSilentlyString()
	{
		// The String constructor keeps the decimal digits exactly as written, so in this test
		// 0.155, 0.995 and 0.005 are true half-way cases with no binary error.
		String result1 = MathUtils.round2HalfUpSilently(new BigDecimal("0.00"));

		String result2 = MathUtils.round2HalfUpSilently(new BigDecimal("1.15"));

		// "0.150" has scale 3, yet the result is "0.15": the output always has exactly two
		// decimals, whatever the input scale.
		String result3 = MathUtils.round2HalfUpSilently(new BigDecimal("0.150"));
		String result4 = MathUtils.round2HalfUpSilently(new BigDecimal("0.155"));
		String result5 = MathUtils.round2HalfUpSilently(new BigDecimal("0.995"));
		String result6 = MathUtils.round2HalfUpSilently(new BigDecimal("0.0055"));
		
		// The exact tie 0.005 giving 0.01 tells half-up apart from half-even, which would give
		// 0.00 because the digit before the 5 is an even 0.
		String result7 = MathUtils.round2HalfUpSilently(new BigDecimal("0.005"));
		String result8 = MathUtils.round2HalfUpSilently(new BigDecimal("99.999"));
		
		
		Assert.assertEquals("0.00", result1);
		Assert.assertEquals("1.15", result2);
		Assert.assertEquals("0.15", result3);
		Assert.assertEquals("0.16", result4);
		Assert.assertEquals("1.00", result5);
		Assert.assertEquals("0.01", result6);
		Assert.assertEquals("0.01", result7);
		Assert.assertEquals("100.00", result8);
	}

	@Test
	public void testRound2HalfUpSilentlyStringNegative()
	{
		// BigDecimal has no negative zero, so "-0.00" parses to plain zero and formats as "0.00".
		String result1 = MathUtils.round2HalfUpSilently(new BigDecimal("-0.00"));

		String result2 = MathUtils.round2HalfUpSilently(new BigDecimal("-1.15"));

		String result3 = MathUtils.round2HalfUpSilently(new BigDecimal("-0.150"));
		// Negative ties also round away from zero: -0.155 becomes -0.16 and -0.005 becomes -0.01.
		String result4 = MathUtils.round2HalfUpSilently(new BigDecimal("-0.155"));
		String result5 = MathUtils.round2HalfUpSilently(new BigDecimal("-0.995"));
		String result6 = MathUtils.round2HalfUpSilently(new BigDecimal("-0.0055"));
		
		String result7 = MathUtils.round2HalfUpSilently(new BigDecimal("-0.005"));
		
		String result8 = MathUtils.round2HalfUpSilently(new BigDecimal("-99.999"));
		
		Assert.assertEquals("0.00", result1);
		Assert.assertEquals("-1.15", result2);
		Assert.assertEquals("-0.15", result3);
		Assert.assertEquals("-0.16", result4);
		Assert.assertEquals("-1.00", result5);
		Assert.assertEquals("-0.01", result6);
		Assert.assertEquals("-0.01", result7);
		Assert.assertEquals("-100.00", result8);
	}

	@Test
	public void testMultiplyNull()
	{
		// A null array is expected to give 0, while an empty argument list in the next test gives
		// 1, the empty product, so callers must not treat the two as the same.
		double result1 = MathUtils.multiply((double[]) null);		
		Assert.assertEquals(0., result1, 0.0);
	}

	@Test
	public void testMultiplyNoParameters()
	{
		// With no arguments the result is 1, the identity for multiplication, so an empty factor
		// list leaves a larger product unchanged.
		double result = MathUtils.multiply();
		Assert.assertEquals(1, result, 0.0);
	}

    @Test
    public void testMultiply()
    {
    	double result1 = MathUtils.multiply(1);
    	double result2 = MathUtils.multiply(1, 2);
    	double result3 = MathUtils.multiply(1, 2, 3);
    	// 1 * 3 * 2 * 5 = 30; int arguments widen to double for the double varargs.
    	double result4 = MathUtils.multiply(1, 3, 2, 5);
    	
    	Assert.assertEquals(1, result1, 0.0);
    	Assert.assertEquals(2, result2, 0.0);
    	Assert.assertEquals(6, result3, 0.0);
    	Assert.assertEquals(30, result4, 0.0);
    }

	@Test
	public void testMultiplyFloat()
	{
		double result1 = MathUtils.multiply(0.1);
		// A delta of 0.0 demands exact equality; plain double multiplication gives 0.1 * 0.1 =
		// 0.010000000000000002, so this passes only if multiply returns exactly the double nearest
		// 0.01.
		double result2 = MathUtils.multiply(0.1, 0.1);
		double result3 = MathUtils.multiply(0.1, 0.1, 0.1);
		double result4 = MathUtils.multiply(0.3, 4.0);
		double result5 = MathUtils.multiply(0.3, 4.0, 0.5);

		Assert.assertEquals(0.1, result1, 0.0);
		Assert.assertEquals(0.01, result2, 0.0);
		Assert.assertEquals(0.001, result3, 0.0);
		Assert.assertEquals(1.2, result4, 0.0);
		Assert.assertEquals(0.6, result5, 0.0);
	}

    @Test
    public void testMultiplyNegative()
    {
    	double result1 = MathUtils.multiply(-1);
    	double result2 = MathUtils.multiply(-1, 1);
    	double result3 = MathUtils.multiply(-1, -1);
    	// The sign follows the number of negative factors: five here and three in the next line
    	// give -120, and two in the last line give 120.
    	double result4 = MathUtils.multiply(-1, -2, -3, -4, -5);
    	double result5 = MathUtils.multiply(-1, 2, -3, 4, -5);
    	double result6 = MathUtils.multiply(1, -2, 3, -4, 5);
    	
    	Assert.assertEquals(-1, result1, 0.0);
    	Assert.assertEquals(-1, result2, 0.0);
    	Assert.assertEquals(1, result3, 0.0);
    	Assert.assertEquals(-120, result4, 0.0);
    	Assert.assertEquals(-120, result5, 0.0);
    	Assert.assertEquals(120, result6, 0.0);
    }

    @Test
    public void testMultiplyZero()
    {
    	double result1 = MathUtils.multiply(1, 2, 3, 0, 5);
    	double result2 = MathUtils.multiply(0);
    	// In double arithmetic -1 * 0 is -0.0; the assertion still passes because JUnit accepts
    	// values whose difference is within the delta, and 0 - (-0.0) is 0.
    	double result3 = MathUtils.multiply(-1, 0);
    	
    	Assert.assertEquals(0, result1, 0.0);
    	Assert.assertEquals(0, result2, 0.0);
    	Assert.assertEquals(0, result3, 0.0);
    }
    
	@Test
	public void testAddNull()
	{
		// Unlike multiply, a null array and an empty list both give 0 here, since 0 is also the
		// identity for addition.
		double result = MathUtils.add((double[]) null);
		Assert.assertEquals(0, result, 0.0);
	}

	@Test
	public void testAddNoParameters()
	{
		double result = MathUtils.add();
		Assert.assertEquals(0, result, 0.0);
	}

	@Test
	public void testAddInteger()
	{
		double result1 = MathUtils.add(1);
		double result2 = MathUtils.add(1, 2);
		double result3 = MathUtils.add(1, 3, 2);

		Assert.assertEquals(1, result1, 0.0);
		Assert.assertEquals(3, result2, 0.0);
		Assert.assertEquals(6, result3, 0.0);
	}

	@Test
	public void testAdd()
	{
		double sum1 = MathUtils.add(0.5);
		double sum2 = MathUtils.add(0.5, 0.5);
		// Exact comparison again: 0.99 + 0.01 + 0.01 must equal the double nearest 1.01, and the
		// next line checks a negative total, -0.99 - 0.03 + 0.01 = -1.01.
		double sum3 = MathUtils.add(0.99, 0.01, 0.01);
		double sum4 = MathUtils.add(-0.99, -0.03, 0.01);
		
		Assert.assertEquals(0.5, sum1, 0.0);
		Assert.assertEquals(1, sum2, 0.0);
		Assert.assertEquals(1.01, sum3, 0.0);
		Assert.assertEquals(-1.01, sum4, 0.0);
	}

	@Test
	public void testGetDecimalNull()
	{
		// Passing a null literal shows that getDecimal takes a reference type; null maps to zero
		// with scale 0, which matters because BigDecimal.equals compares scale as well as value.
		BigDecimal result = MathUtils.getDecimal(null);
		Assert.assertEquals(new BigDecimal(0), result);
	}

	@Test
	public void testGetDecimal()
	{
		BigDecimal result1 = MathUtils.getDecimal(0.1);
		BigDecimal result2 = MathUtils.getDecimal(1.0);
		BigDecimal result3 = MathUtils.getDecimal(0.01);
		BigDecimal result4 = MathUtils.getDecimal(0.0025);
		BigDecimal result5 = MathUtils.getDecimal(-0.0025);

		Assert.assertEquals(new BigDecimal("0.1"), result1);
		// Because equals checks scale, 0.1 must come back with exactly the digits 0.1 and not its
		// long binary expansion, and 1.0 must keep scale 1 rather than become 1.
		Assert.assertEquals(new BigDecimal("1.0"), result2);
		Assert.assertEquals(new BigDecimal("0.01"), result3);
		Assert.assertEquals(new BigDecimal("0.0025"), result4);
		Assert.assertEquals(new BigDecimal("-0.0025"), result5);
	}


	@Test
	public void testGetPositiveValue()
	{
		int result1 = MathUtils.getPositiveValue(0);
		int result2 = MathUtils.getPositiveValue(-1);
		int result3 = MathUtils.getPositiveValue(1);
		int result4 = MathUtils.getPositiveValue(Integer.MAX_VALUE);
		// Every negative input clamps to 0 instead of taking its absolute value, so
		// Integer.MIN_VALUE, whose negation overflows back to itself, also yields 0.
		int result5 = MathUtils.getPositiveValue(Integer.MIN_VALUE);

		Assert.assertEquals(0, result1);
		Assert.assertEquals(0, result2);
		Assert.assertEquals(1, result3);
		Assert.assertEquals(Integer.MAX_VALUE, result4);
		Assert.assertEquals(0, result5);
	}

	@Test
	public void testFloorToInteger()
	{
		// The true flag selects rounding down to a whole number; false selects two decimals.
		double result1 = MathUtils.floor(0.1, true);
		double result2 = MathUtils.floor(0.5, true);
		double result3 = MathUtils.floor(0.9, true);
		double result4 = MathUtils.floor(1.9, true);

		Assert.assertEquals(0, result1, 0.0);
		Assert.assertEquals(0, result2, 0.0);
		Assert.assertEquals(0, result3, 0.0);
		Assert.assertEquals(1, result4, 0.0);
	}

	@Test
	public void testFloorToIntegerNegative()
	{
		// Rounding goes toward negative infinity, not toward zero: -0.1 gives -1 and -1.9 gives
		// -2.
		double result1 = MathUtils.floor(-0.1, true);
		double result2 = MathUtils.floor(-0.5, true);
		double result3 = MathUtils.floor(-0.9, true);
		double result4 = MathUtils.floor(-1.9, true);

		Assert.assertEquals(-1, result1, 0.0);
		Assert.assertEquals(-1, result2, 0.0);
		Assert.assertEquals(-1, result3, 0.0);
		Assert.assertEquals(-2, result4, 0.0);
	}

	@Test
	public void testFloorTo2Digits()
	{
		double result1 = MathUtils.floor(1.001, false);
		// With false the value is cut to two decimals, rounding down: 1.009 gives 1.00, not 1.01.
		double result2 = MathUtils.floor(1.009, false);
		double result3 = MathUtils.floor(1.0001, false);
		double result4 = MathUtils.floor(0.1, false);

		Assert.assertEquals(1, result1, 0.0);
		Assert.assertEquals(1, result2, 0.0);
		Assert.assertEquals(1, result3, 0.0);
		Assert.assertEquals(0.1, result4, 0.0);
	}

	@Test
	public void testFloorTo2DigitsNegative()
	{
		// For negatives the two-decimal floor moves away from zero: -1.001 gives -1.01, while -0.1
		// already has two decimals and stays exactly -0.1.
		double result1 = MathUtils.floor(-1.001, false);
		double result2 = MathUtils.floor(-1.009, false);
		double result3 = MathUtils.floor(-1.0001, false);
		double result4 = MathUtils.floor(-0.1, false);

		Assert.assertEquals(-1.01, result1, 0.0);
		Assert.assertEquals(-1.01, result2, 0.0);
		Assert.assertEquals(-1.01, result3, 0.0);
		Assert.assertEquals(-0.1, result4, 0.0);
	}


	@Test
	public void testCeilToInteger()
	{
		// Any positive fraction rounds up to the next whole number: 0.1 gives 1 and 1.9 gives 2.
		double result1 = MathUtils.ceil(0.1, true);
		double result2 = MathUtils.ceil(0.5, true);
		double result3 = MathUtils.ceil(0.9, true);
		double result4 = MathUtils.ceil(1.9, true);

		Assert.assertEquals(1, result1, 0.0);
		Assert.assertEquals(1, result2, 0.0);
		Assert.assertEquals(1, result3, 0.0);
		Assert.assertEquals(2, result4, 0.0);
	}

	@Test
	public void testCeilToIntegerNegative()
	{
		// Negative values round up toward zero: -0.9 gives 0 (a -0.0 result also passes with delta
		// 0.0) and -1.9 gives -1.
		double result1 = MathUtils.ceil(-0.1, true);
		double result2 = MathUtils.ceil(-0.5, true);
		double result3 = MathUtils.ceil(-0.9, true);
		double result4 = MathUtils.ceil(-1.9, true);

		Assert.assertEquals(0, result1, 0.0);
		Assert.assertEquals(0, result2, 0.0);
		Assert.assertEquals(0, result3, 0.0);
		Assert.assertEquals(-1, result4, 0.0);
	}

	@Test
	public void testCeilTo2Digits()
	{
		// Any digit past the second decimal pushes the value up one hundredth: 1.0001 gives 1.01.
		double result1 = MathUtils.ceil(1.001, false);
		double result2 = MathUtils.ceil(1.009, false);
		double result3 = MathUtils.ceil(1.0001, false);
		double result4 = MathUtils.ceil(0.1, false);

		Assert.assertEquals(1.01, result1, 0.0);
		Assert.assertEquals(1.01, result2, 0.0);
		Assert.assertEquals(1.01, result3, 0.0);
		Assert.assertEquals(0.1, result4, 0.0);
	}

	@Test
	public void testCeilTo2DigitsNegative()
	{
		// For negatives the two-decimal ceil moves toward zero, so -1.009 drops its extra digits
		// and gives -1.
		double result1 = MathUtils.ceil(-1.001, false);
		double result2 = MathUtils.ceil(-1.009, false);
		double result3 = MathUtils.ceil(-1.0001, false);
		double result4 = MathUtils.ceil(-0.1, false);

		Assert.assertEquals(-1, result1, 0.0);
		Assert.assertEquals(-1, result2, 0.0);
		Assert.assertEquals(-1, result3, 0.0);
		Assert.assertEquals(-0.1, result4, 0.0);
	}

	@Test
	public void testGetDefaultCurrencyFormat()
	{
		// Results always have two decimals, so 1.0 and 0.0 become "1.00" and "0.00".
		String result1 = MathUtils.getDedaultCurrencyFormat(1.0);
		String result2 = MathUtils.getDedaultCurrencyFormat(1.01);
		String result3 = MathUtils.getDedaultCurrencyFormat(1.004);
		// The double nearest 1.005 lies just below it, yet "1.01" is expected, so the format
		// rounds the decimal form half up rather than the exact binary value.
		String result4 = MathUtils.getDedaultCurrencyFormat(1.005);
		String result5 = MathUtils.getDedaultCurrencyFormat(0.0);

		Assert.assertEquals("1.00", result1);
		Assert.assertEquals("1.01", result2);
		Assert.assertEquals("1.00", result3);
		Assert.assertEquals("1.01", result4);
		Assert.assertEquals("0.00", result5);
	}

	@Test
	public void testGetDefaultCurrencyFormatNegative()
	{
		String result1 = MathUtils.getDedaultCurrencyFormat(-1.0);
		String result2 = MathUtils.getDedaultCurrencyFormat(-1.01);
		String result3 = MathUtils.getDedaultCurrencyFormat(-1.004);
		// Negative ties also round away from zero: -1.005 gives "-1.01".
		String result4 = MathUtils.getDedaultCurrencyFormat(-1.005);

		Assert.assertEquals("-1.00", result1);
		Assert.assertEquals("-1.01", result2);
		Assert.assertEquals("-1.00", result3);
		Assert.assertEquals("-1.01", result4);
	}

	@Test
	public void testRoundDouble()
	{
		// The 1.0f literal selects the float overload, and its result widens to double; the other
		// three calls use double literals.
		double result1 = MathUtils.round(1.0f);
		double result2 = MathUtils.round(1.01d);
		double result3 = MathUtils.round(1.004d);
		// The same tie as in the currency format: 1.005 rounds to 1.01 at two decimals and is
		// compared exactly.
		double result4 = MathUtils.round(1.005d);

		Assert.assertEquals(1, result1, 0.0);
		Assert.assertEquals(1.01, result2, 0.0);
		Assert.assertEquals(1, result3, 0.0);
		Assert.assertEquals(1.01, result4, 0.0);
	}

	@Test
	public void testRoundDoubleNegative()
	{
		double result1 = MathUtils.round(-1.0f);
		double result2 = MathUtils.round(-1.01d);
		double result3 = MathUtils.round(-1.004d);
		double result4 = MathUtils.round(-1.005d);

		Assert.assertEquals(-1, result1, 0.0);
		Assert.assertEquals(-1.01, result2, 0.0);
		Assert.assertEquals(-1, result3, 0.0);
		Assert.assertEquals(-1.01, result4, 0.0);
	}

	@Test
	public void testRoundFloat()
	{
		float result1 = MathUtils.round(1.0f);
		// The float overload returns a float, so the result is compared exactly with the float
		// nearest 1.01, not the double.
		float result2 = MathUtils.round(1.01f);
		float result3 = MathUtils.round(1.004f);
		MathUtils.round(1.005f);

		Assert.assertEquals(1f, result1, 0f);
		Assert.assertEquals(1.01f, result2, 0f);
		Assert.assertEquals(1f, result3, 0f);
	}

	@Test
	public void testRoundFloatNegative()
	{
		float result1 = MathUtils.round(-1.0f);
		float result2 = MathUtils.round(-1.01f);
		float result3 = MathUtils.round(-1.004f);
		MathUtils.round(-1.005f);

		Assert.assertEquals(-1f, result1, 0f);
		Assert.assertEquals(-1.01f, result2, 0f);
		Assert.assertEquals(-1f, result3, 0f);
	}

	@Test
	public void skipTrailingZeros()
	{
		// Zeros are removed only after a decimal point: "1000" has none and stays whole.
		String result1 = MathUtils.skipTrailingZeros("1000");
		// When every fractional digit is zero the point goes too: "10.000" gives "10" and "0.00"
		// gives "0".
		String result2 = MathUtils.skipTrailingZeros("10.000");
		// Only trailing zeros are removed; the inner zero of "10.0100" stays, giving "10.01".
		String result3 = MathUtils.skipTrailingZeros("10.0100");
		String result4 = MathUtils.skipTrailingZeros("10.1234");
		String result5 = MathUtils.skipTrailingZeros("0.00");

		Assert.assertEquals("1000", result1);
		Assert.assertEquals("10", result2);
		Assert.assertEquals("10.01", result3);
		Assert.assertEquals("10.1234", result4);
		Assert.assertEquals("0", result5);
	}
}
