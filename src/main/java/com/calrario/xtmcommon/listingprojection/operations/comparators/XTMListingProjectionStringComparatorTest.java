/*
 * Runs an ascending and a descending XTMListingProjectionStringComparator on column 0 over
 * single-cell String rows. Every case asserts both argument orders in both directions, checking
 * nulls-first, equality, collator order and sign reversal.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import org.junit.Assert;
import org.junit.Test;

public class XTMListingProjectionStringComparatorTest {

    private static XTMListingProjectionStringComparator comparator = 
                    new XTMListingProjectionStringComparator(0, false);
    private static XTMListingProjectionStringComparator reverseComparator = 
                    new XTMListingProjectionStringComparator(0, true);
    /**
     * Cells must be String, since the comparator casts them rather than converting them.
     */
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
        // A null row is below "b" ascending (-1) and above it descending (1).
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
        // "a" before "b" relies on the collator putting those letters in alphabetical order.
        test(-1, arg1, arg2, comparator);
        test(1, arg1, arg2, reverseComparator);
        test(1, arg2, arg1, comparator);
        test(-1, arg2,arg1, reverseComparator);
    }
    @Test
    public void test4() {
        Object[] arg1 = {valueB};
        // A null cell in a non-null row must rank like a null row.
        Object[] arg2 = {null};
        test(1, arg1, arg2, comparator);
        test(-1, arg1, arg2, reverseComparator);
        test(-1, arg2, arg1, comparator);
        test(1, arg2,arg1, reverseComparator);
    }
    
    /**
     * Compares the exact int, so the collator result must already have been reduced to -1, 0 or 1.
     */
    private void test(final int expectedCompareResult, 
                        final Object[] arg1,  final Object[] arg2,
                        XTMListingProjectionStringComparator comparator){
        int result = comparator.compare(arg1, arg2);
        Assert.assertEquals(expectedCompareResult, result);
    }
    
}
