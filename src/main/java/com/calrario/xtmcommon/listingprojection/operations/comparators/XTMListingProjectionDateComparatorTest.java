/*
 * Exercises the date comparator on column 0 with null rows, equal dates, ordered dates and a null
 * cell. Each case runs both argument orders for the ascending and descending instances and expects
 * exact -1, 0 or 1 results.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import java.util.Date;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class XTMListingProjectionDateComparatorTest {
	
	private static XTMListingProjectionDateComparator comparator = new XTMListingProjectionDateComparator(0, false);
	private static XTMListingProjectionDateComparator reverseComparator = new XTMListingProjectionDateComparator(0, true);
	private static Date before;
	private static Date after;

	/**
	 * Fixed millisecond times make before strictly earlier than after, whatever the clock reads
	 * when the tests run.
	 */
	@BeforeClass
	public static void setUp() {
		before = new Date();
		after = new Date();
		before.setTime(100000);
		after.setTime(200000);
	}
		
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
		// A null row sorts below any dated row, so it expects -1 ascending.
		Object[] arg2 = {after};
		
		test(-1, arg1, arg2, comparator);
		test(1, arg1, arg2, reverseComparator);
		test(1, arg2, arg1, comparator);
		test(-1, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test2() {
		Object[] arg1 = {after};
		Object[] arg2 = {after};
		
		test(0, arg1, arg2, comparator);
		test(0, arg1, arg2, reverseComparator);
		test(0, arg2, arg1, comparator);
		test(0, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test3() {
		Object[] arg1 = {before};
		Object[] arg2 = {after};
		
		test(-1, arg1, arg2, comparator);
		test(1, arg1, arg2, reverseComparator);
		test(1, arg2, arg1, comparator);
		test(-1, arg2, arg1, reverseComparator);
	}
	
	@Test
	public void test4() {
		Object[] arg1 = {after};
		// A null cell in a present row sorts the same as a null row.
		Object[] arg2 = {null};
		
		test(1, arg1, arg2, comparator);
		test(-1, arg1, arg2, reverseComparator);
		test(-1, arg2, arg1, comparator);
		test(1, arg2, arg1, reverseComparator);
	}
	

	/**
	 * Asserts the exact value, not just its sign.
	 */
	private void test(int expectedCompareResult, Object[] arg1, Object[] arg2, XTMListingProjectionDateComparator comparator) {
		int result = comparator.compare(arg1, arg2);
		
		Assert.assertEquals(expectedCompareResult, result);
	}
	
	
}
