/*
 * Checks the order that an ascending and a descending XTMListingProjectionEnumComparator on column
 * 0 give for single-cell rows. Each case calls the helper four times, swapping both the argument
 * order and the direction, so one expected value also checks that the sign flips. The expected
 * values put nulls first when ascending and use exact -1, 0 or 1 results.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import org.junit.Assert;
import org.junit.Test;

public class XTMListingProjectionEnumComparatorTest {

    /**
     * Built with column 0, ascending, and null for the last two arguments; the two static
     * instances are shared by every test.
     */
    private static XTMListingProjectionEnumComparator comparator = 
                    new XTMListingProjectionEnumComparator(0, false, null, null);
    private static XTMListingProjectionEnumComparator reverseComparator = 
                    new XTMListingProjectionEnumComparator(0, true, null, null);
    private static String valueA ="a";
    private static String valueB ="b";
    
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
        Object[] arg2 = {valueB};
        // A null row is expected to rank below a row holding "b" when ascending, giving -1, and
        // above it once reversed.
        test(-1, arg1, arg2, comparator);
        test(1, arg1, arg2, reverseComparator);
        test(1, arg2, arg1, comparator);
        test(-1, arg2, arg1, reverseComparator);
    }
    @Test
    public void test2() {
        Object[] arg1 = {valueB};
        Object[] arg2 = {valueB};
        test(0, arg1, arg2, comparator);
        test(0, arg1, arg2, reverseComparator);
        test(0, arg2, arg1, comparator);
        test(0, arg2, arg1, reverseComparator);
    }
    @Test
    public void test3() {
        Object[] arg1 = {valueA};
        Object[] arg2 = {valueB};
        test(-1, arg1, arg2, comparator);
        test(1, arg1, arg2, reverseComparator);
        test(1, arg2, arg1, comparator);
        test(-1, arg2,arg1, reverseComparator);
    }
    @Test
    public void test4() {
        Object[] arg1 = {valueB};
        // A row whose cell is null is expected to rank like a missing row: below "b" ascending,
        // above it descending.
        Object[] arg2 = {null};
        test(1, arg1, arg2, comparator);
        test(-1, arg1, arg2, reverseComparator);
        test(-1, arg2, arg1, comparator);
        test(1, arg2,arg1, reverseComparator);
    }
    
    /**
     * Compares the raw int, so the comparator must return exactly -1, 0 or 1, not just the right
     * sign.
     */
    private void test(final int expectedCompareResult, 
                        final Object[] arg1,  final Object[] arg2,
                        XTMListingProjectionEnumComparator comparator){
        int result = comparator.compare(arg1, arg2);
        Assert.assertEquals(expectedCompareResult, result);
    }
    
}
