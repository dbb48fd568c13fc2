/*
 * JUnit tests that drive ValuesInArrayFromRangesProvider through repeated provide() calls and
 * check each pack, covering plain counting, reset, a zero pack size, an explicit start, a maxValue
 * cap and one or two IntegerRange inputs.
 */
package com.calrario.common.ranges;

import com.calrario.common.ranges.impl.IntegerRange;

import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class ValuesInArrayFromRangesProviderTest {

	@Test
	public void testSimpleProviding() {
		// GIVEN
		int packSize = 5;
		// The one-argument constructor uses Integer.MAX_VALUE as the limit and no ranges, so packs
		// simply count up from 1.
		ValuesInArrayFromRangesProvider provider = new ValuesInArrayFromRangesProvider(packSize);
		// WHEN
		int[] values = provider.provide();
		// THEN
		int[] expected = { 1, 2, 3, 4, 5 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide();
		// THEN
		expected = new int[] { 6, 7, 8, 9, 10 };
		// The second pack starts at 6 because the first call advanced the stored start by
		// packSize.
		Assert.assertArrayEquals(expected, values);
	}

	@Test
	public void testSimpleProvidingWithReset() {
		// GIVEN
		int packSize = 5;
		ValuesInArrayFromRangesProvider provider = new ValuesInArrayFromRangesProvider(packSize);
		// WHEN
		int[] values = provider.provide();
		// THEN
		int[] expected = { 1, 2, 3, 4, 5 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		provider.reset();
		// reset() sets the stored start back to 1, so the same first pack comes again.
		values = provider.provide();
		// THEN
		Assert.assertArrayEquals(expected, values);
	}

	@Test
	public void testEmptyPack() {
		// GIVEN
		int packSize = 0;
		// A pack size of 0 gives an empty array rather than an error.
		ValuesInArrayFromRangesProvider provider = new ValuesInArrayFromRangesProvider(packSize);
		// WHEN
		int[] values = provider.provide();
		// THEN
		int[] expected = new int[] {};
		Assert.assertArrayEquals(expected, values);
	}

	@Test
	public void testSupplyingOwnStart() {
		// GIVEN
		int packSize = 5;
		ValuesInArrayFromRangesProvider provider = new ValuesInArrayFromRangesProvider(packSize);
		// WHEN
		int[] values = provider.provide();
		// THEN
		int[] expected = { 1, 2, 3, 4, 5 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide(8);
		// THEN
		expected = new int[] { 8, 9, 10, 11, 12 };
		// provide(8) ignores the stored start of 6 and returns five values from 8.
		Assert.assertArrayEquals(expected, values);
	}

	@Test
	public void testWithMax() {
		// GIVEN
		int packSize = 5;
		int maxValue = 8;
		ValuesInArrayFromRangesProvider provider = new ValuesInArrayFromRangesProvider(packSize, maxValue);
		// WHEN
		int[] values = provider.provide();
		// THEN
		int[] expected = { 1, 2, 3, 4, 5 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide();
		// THEN
		expected = new int[] { 6, 7, 8 };
		// With maxValue 8 only 8 - 5 = 3 values remain, so the second pack is trimmed to 6, 7, 8.
		Assert.assertArrayEquals(expected, values);
	}
	
	@Test
	public void testWithIntegerRangesSimple() {
		// GIVEN
		int packSize = 5;
		int maxValue = 15;
		// The range 2..9 lowers the limit from 15 to 9, and the first pack starts at the range's
		// start, 2, rather than at 1.
		List<AIntegerRange> ranges = Arrays.asList(new AIntegerRange[]{new IntegerRange(2, 9)});
		ValuesInArrayFromRangesProvider provider = new ValuesInArrayFromRangesProvider(packSize, maxValue, ranges);
		// WHEN
		int[] values = provider.provide();
		// THEN
		int[] expected = { 2, 3, 4, 5, 6 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide();
		// THEN
		expected = new int[] { 7, 8, 9 };
		Assert.assertArrayEquals(expected, values);
	}
	
	@Test
	public void testWithIntegerRangesBoundaryWhole() {
		// GIVEN
		int packSize = 5;
		int maxValue = 15;
		// The range end 16 exceeds maxValue 15, so 15 stays the limit and 16 is never handed out.
		List<AIntegerRange> ranges = Arrays.asList(new AIntegerRange[]{new IntegerRange(1, 16)});
		ValuesInArrayFromRangesProvider provider = new ValuesInArrayFromRangesProvider(packSize, maxValue, ranges);
		// WHEN
		int[] values = provider.provide();
		// THEN
		int[] expected = { 1, 2, 3, 4, 5 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide();
		// THEN
		expected = new int[] { 6, 7, 8, 9, 10 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide();
		// THEN
		expected = new int[] { 11, 12, 13, 14 ,15 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide();
		// THEN
		expected = new int[] {  };
		// The fourth call starts at 16, above the limit, so every candidate is skipped and the
		// pack is empty.
		Assert.assertArrayEquals(expected, values);
	}
	
	@Test
	public void testWithTwoIntegerRanges() {
		// GIVEN
		int packSize = 5;
		int maxValue = 15;
		// The limit becomes min(15, 15) = 15. The first pack joins 2, 3 with 7, 8, 9 across the
		// gap and leaves the next start at 10. After the second pack the next start is 15, so the
		// last pack holds only 15.
		List<AIntegerRange> ranges = Arrays.asList(new AIntegerRange[]{new IntegerRange(2, 3), new IntegerRange(7, 15)});
		ValuesInArrayFromRangesProvider provider = new ValuesInArrayFromRangesProvider(packSize, maxValue, ranges);
		// WHEN
		int[] values = provider.provide();
		// THEN
		int[] expected = { 2, 3 , 7, 8, 9 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide();
		// THEN
		expected = new int[] { 10, 11, 12, 13, 14 };
		Assert.assertArrayEquals(expected, values);
		// WHEN
		values = provider.provide();
		// THEN
		expected = new int[] { 15 };
		Assert.assertArrayEquals(expected, values);
	}

}
