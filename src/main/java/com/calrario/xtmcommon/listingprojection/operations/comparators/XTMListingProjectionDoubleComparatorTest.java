/*
 * Checks the double comparator on column 0 with null rows, equal values, ordered values and a null
 * cell. Each case runs both argument orders on the ascending and descending instances, so it also
 * asserts that descending exactly negates ascending.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import org.junit.Assert;
import org.junit.Test;

public class XTMListingProjectionDoubleComparatorTest {
	
	private static XTMListingProjectionDoubleComparator comparator = new XTMListingProjectionDoubleComparator(0, false);
	private static XTMListingProjectionDoubleComparator reverseComparator = new XTMListingProjectionDoubleComparator(0, true);
	/**
	 * These boxed values go through the comparator's string round trip, e.g. 1.0 to "1.0" and back
	 * to 1.0.
	 */
	private static Double low = 1.0;
	private static Double high = 2.0;

		
	@Test
	public void test0() {
		Object[] arg1 = null;
		Object[] arg2 = null;
		
		test(0, arg1, arg2, comparator);
		test(0, arg1, arg2, reverseComparator);
		test(0, arg2, arg1, comparator);
		test(0, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test1() {
		Object[] arg1 = null;
		// A null row sorts below any numeric row, so it expects -1 ascending.
		Object[] arg2 = {high};
		
		test(-1, arg1, arg2, comparator);
		test(1, arg1, arg2, reverseComparator);
		test(1, arg2, arg1, comparator);
		test(-1, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test2() {
		Object[] arg1 = {high};
		Object[] arg2 = {high};
		
		test(0, arg1, arg2, comparator);
		test(0, arg1, arg2, reverseComparator);
		test(0, arg2, arg1, comparator);
		test(0, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test3() {
		// 1.0 before 2.0 gives -1 ascending and 1 descending.
		Object[] arg1 = {low};
		Object[] arg2 = {high};
		
		test(-1, arg1, arg2, comparator);
		test(1, arg1, arg2, reverseComparator);
		test(1, arg2, arg1, comparator);
		test(-1, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test4() {
		Object[] arg1 = {high};
		// A null cell in a present row counts as lowest, like a null row.
		Object[] arg2 = {null};
		
		test(1, arg1, arg2, comparator);
		test(-1, arg1, arg2, reverseComparator);
		test(-1, arg2, arg1, comparator);
		test(1, arg2, arg1, reverseComparator);
	}
	

	/**
	 * Compares exact values, which relies on the comparator's signum normalisation.
	 */
	private void test(int expectedCompareResult, Object[] arg1, Object[] arg2, XTMListingProjectionDoubleComparator comparator) {
		int result = comparator.compare(arg1, arg2);
		
		Assert.assertEquals(expectedCompareResult, result);
	}
	
	
}
