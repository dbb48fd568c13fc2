/*
 * Checks the boolean comparator on column 0 against exact expected results. Each case runs both
 * argument orders on an ascending and a descending instance, so it asserts that swapping the
 * arguments negates the result and that descending negates ascending.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import org.junit.Assert;
import org.junit.Test;

public class XTMListingProjectionBooleanComparatorTest {

	/**
	 * Shared by all tests; compare only reads the fixed column index and sign.
	 */
	private static XTMListingProjectionBooleanComparator comparator = new XTMListingProjectionBooleanComparator(0, false);
	private static XTMListingProjectionBooleanComparator reverseComparator = new XTMListingProjectionBooleanComparator(0, true);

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
		// A null row counts as lower than any row, so null vs {true} expects -1 ascending.
		Object[] arg2 = {true};
		
		test(-1, arg1, arg2, comparator);
		test(1, arg1, arg2, reverseComparator);
		test(1, arg2, arg1, comparator);
		test(-1, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test2() {
		Object[] arg1 = {true};
		Object[] arg2 = {true};
		
		test(0, arg1, arg2, comparator);
		test(0, arg1, arg2, reverseComparator);
		test(0, arg2, arg1, comparator);
		test(0, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test3() {
		Object[] arg1 = {false};
		// In ascending order, false sorts before true.
		Object[] arg2 = {true};
		
		test(-1, arg1, arg2, comparator);
		test(1, arg1, arg2, reverseComparator);
		test(1, arg2, arg1, comparator);
		test(-1, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test4() {
		Object[] arg1 = {true};
		// A null cell inside a present row is treated like a null row, i.e. lowest.
		Object[] arg2 = {null};
		
		test(1, arg1, arg2, comparator);
		test(-1, arg1, arg2, reverseComparator);
		test(-1, arg2, arg1, comparator);
		test(1, arg2, arg1, reverseComparator);
	}
	

	/**
	 * Asserts the exact value, which relies on the comparator normalising results to -1, 0 or 1.
	 */
	private void test(int expectedCompareResult, Object[] arg1, Object[] arg2, XTMListingProjectionBooleanComparator comparator) {
		int result = comparator.compare(arg1, arg2);
		
		Assert.assertEquals(expectedCompareResult, result);
	}
	
	
}
