/*
 * Runs an ascending and a descending XTMListingProjectionLocalizedStringComparator on column 0
 * over single-cell rows. Every case asserts both argument orders in both directions, so each
 * expectation also checks sign reversal and antisymmetry.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import org.junit.Assert;
import org.junit.Test;

public class XTMListingProjectionLocalizedStringComparatorTest {

    /**
     * The provider and group are null, so keys compare as their own text. The cache inside these
     * shared static instances fills across tests, but it only ever holds key-to-same-key entries.
     */
    private static XTMListingProjectionLocalizedStringComparator comparator = 
                                                    new XTMListingProjectionLocalizedStringComparator(0, false, null, null);
    private static XTMListingProjectionLocalizedStringComparator reverseComparator =
                                                    new XTMListingProjectionLocalizedStringComparator(0, true, null, null);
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
        // A null row ranks below "b" ascending (-1) and above it descending (1).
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
        // A null cell must rank like a null row, below "b" when ascending.
        Object[] arg2 = {null};
        test(1, arg1, arg2, comparator);
        test(-1, arg1, arg2, reverseComparator);
        test(-1, arg2, arg1, comparator);
        test(1, arg2,arg1, reverseComparator);
    }
    
    /**
     * Compares the exact int, so a collator result such as -1 must already have been reduced to
     * its sign.
     */
    private void test(final int expectedCompareResult, 
                        final Object[] arg1,  final Object[] arg2,
                        XTMListingProjectionLocalizedStringComparator comparator){
        int result = comparator.compare(arg1, arg2);
        Assert.assertEquals(expectedCompareResult, result);
    }
    
}
