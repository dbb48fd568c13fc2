/*
 * Drives an ascending and a descending XTMListingProjectionInfinityNumberComparator over
 * single-cell rows at column 0. Every case asserts both argument orders in both directions, so
 * sign reversal and antisymmetry are checked along with null handling, equality, plain order and
 * the -1 rule.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import org.junit.Assert;
import org.junit.Test;

public class XTMListingProjectionInfinityNumberComparatorTest {

    private static XTMListingProjectionInfinityNumberComparator comparator = 
                    new XTMListingProjectionInfinityNumberComparator(0, false);
    private static XTMListingProjectionInfinityNumberComparator reverseComparator = 
                    new XTMListingProjectionInfinityNumberComparator(0, true);
    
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
        // 2L is boxed to Long and read back through String.valueOf, so the cell's exact numeric
        // type does not change the outcome.
        Object[] arg2 = {2L};
        test(-1, arg1, arg2, comparator);
        test(1, arg1, arg2, reverseComparator);
        test(1, arg2, arg1, comparator);
        test(-1, arg2, arg1, reverseComparator);
    }
    @Test
    public void test2() {
        Object[] arg1 = {2L};
        Object[] arg2 = {2L};
        test(0, arg1, arg2, comparator);
        test(0, arg1, arg2, reverseComparator);
        test(0, arg2, arg1, comparator);
        test(0, arg2, arg1, reverseComparator);
    }
    @Test
    public void test3() {
        Object[] arg1 = {1L};
        Object[] arg2 = {2L};
        test(-1, arg1, arg2, comparator);
        test(1, arg1, arg2, reverseComparator);
        test(1, arg2, arg1, comparator);
        test(-1, arg2,arg1, reverseComparator);
    }
    @Test
    public void test4() {
        Object[] arg1 = {2L};
        // A null cell in a non-null row must rank like a null row: below 2 ascending and above it
        // descending.
        Object[] arg2 = {null};
        test(1, arg1, arg2, comparator);
        test(-1, arg1, arg2, reverseComparator);
        test(-1, arg2, arg1, comparator);
        test(1, arg2,arg1, reverseComparator);
    }
    
    @Test
    public void test5() {
        // -1 must rank above 2 here, so ascending gives 1, the reverse of what the plain number
        // comparator test expects for the same rows.
        Object[] arg1 = {-1L};
        Object[] arg2 = {2L};
        test(1, arg1, arg2, comparator);
        test(-1, arg1, arg2, reverseComparator);
        test(-1, arg2, arg1, comparator);
        test(1, arg2,arg1, reverseComparator);
    }
    
    /**
     * assertEquals on the raw int needs exactly -1, 0 or 1, which the signum step in compare
     * provides.
     */
    private void test(final int expectedCompareResult, 
                        final Object[] arg1,  final Object[] arg2,
                        XTMListingProjectionInfinityNumberComparator comparator){
        int result = comparator.compare(arg1, arg2);
        Assert.assertEquals(expectedCompareResult, result);
    }
    
}
