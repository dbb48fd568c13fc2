/*
 * Drives an ascending and a descending XTMListingProjectionNumberComparator over single-cell rows
 * at column 0. Every case asserts both argument orders in both directions, so sign reversal and
 * antisymmetry are checked along with null handling, equality and plain numeric order.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import org.junit.Assert;
import org.junit.Test;

public class XTMListingProjectionNumberComparatorTest {

    private static XTMListingProjectionNumberComparator comparator = 
                    new XTMListingProjectionNumberComparator(0, false);
    private static XTMListingProjectionNumberComparator reverseComparator = 
                    new XTMListingProjectionNumberComparator(0, true);
    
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
        // 2L is boxed to Long and read back through String.valueOf, so any whole-number type would
        // compare the same.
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
        // 1 against 2 gives -1 ascending, 1 descending, and the mirrored values when swapped.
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
        // A null cell inside a non-null row must rank like a null row: below 2 ascending, above it
        // descending.
        Object[] arg2 = {null};
        test(1, arg1, arg2, comparator);
        test(-1, arg1, arg2, reverseComparator);
        test(-1, arg2, arg1, comparator);
        test(1, arg2,arg1, reverseComparator);
    }
    
    @Test
    public void test5() {
        // -1 simply ranks below 2 here, the opposite of the infinity comparator test with the same
        // rows.
        Object[] arg1 = {-1L};
        Object[] arg2 = {2L};
        test(-1, arg1, arg2, comparator);
        test(1, arg1, arg2, reverseComparator);
        test(1, arg2, arg1, comparator);
        test(-1, arg2,arg1, reverseComparator);
    }
    
    /**
     * assertEquals on the raw int requires exactly -1, 0 or 1, which the signum step in compare
     * provides.
     */
    private void test(final int expectedCompareResult, 
                        final Object[] arg1,  final Object[] arg2,
                        XTMListingProjectionNumberComparator comparator){
        int result = comparator.compare(arg1, arg2);
        Assert.assertEquals(expectedCompareResult, result);
    }
    
}
