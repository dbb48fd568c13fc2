/*
 * Orders rows by a String column using the inherited collator compare, not String.compareTo. Nulls
 * come first when ascending, and mult reverses the whole order when sortingDown.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import com.calrario.common.text.CollatorComparators;

import java.util.Comparator;

public class XTMListingProjectionStringComparator extends CollatorComparators
                                                          implements Comparator<Object[]> {

    private int columnNumber;
    private int mult = 1;

    public XTMListingProjectionStringComparator(final int columnNumber, 
                                                final boolean sortingDown) {
        super();
        this.columnNumber = columnNumber;
        if (sortingDown) {
            this.mult = -1;
        }
    }

    /**
     * @see {@link Comparator#compare}
     */
    @Override
    public int compare(final Object[] o1, final Object[] o2) {
        String loc1 = null;
        String loc2 = null;
        if (o1 != null && o1[columnNumber] != null) {
            // The cell is cast, not converted, so a non-String value throws ClassCastException,
            // unlike the localized comparator, which applies String.valueOf.
            loc1 = (String) o1[columnNumber];
        }
        if (o2 != null && o2[columnNumber] != null) {
            loc2 = (String) o2[columnNumber];
        }
        int result = compareStringColumns(loc1, loc2);
        // The collator result is reduced to its sign so that, after mult, the result is exactly
        // -1, 0 or 1.
        result = Integer.signum(result) * mult;
        return result;
    }

    /**
     * The null checks run first, so the collator compare only ever receives two non-null strings.
     */
    private static int compareStringColumns(String r1Column, String r2Column) {
    	 int result = 0;
    	 // null values sort first
    	        if (r1Column == null && r2Column == null) {
    	            result = 0;
    	        } else if (r1Column == null) {
    	            result = -1;
    	        } else if (r2Column == null) {
    	            result = 1;
    	        } else {
    	            result = compare(r1Column, r2Column);
    	        }
    	        return result;
    	    }
}
