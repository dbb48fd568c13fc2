/*
 * Orders rows by a column of whole numbers. Each cell is parsed to Long, nulls sort first, and
 * otherwise Long.compareTo decides. The sign is then multiplied by mult, so sortingDown reverses
 * the whole order, including where nulls go. Here -1 is an ordinary negative number with no
 * special rank.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import java.util.Comparator;

public class XTMListingProjectionNumberComparator implements Comparator<Object[]> {

    private int columnNumber;
    private int mult = 1;
    
    public XTMListingProjectionNumberComparator(final int columnNumber, final boolean sortingDown) {
        super();
        this.columnNumber = columnNumber;
        if(sortingDown){
            mult = -1;
        }
    }

    /**
     * @see {@link Comparator#compare(Object, Object)}
     */
    @Override
    public int compare(Object[] o1, Object[] o2) {
        Long o1Int = null;
        Long o2Int = null;
        // Going through String.valueOf lets Integer, Long or numeric String cells compare alike;
        // text that is not a whole number throws NumberFormatException.
        if (o1 != null && o1[columnNumber] != null) {
            String o1Str = String.valueOf(o1[columnNumber]); 
            o1Int = Long.valueOf(o1Str);
        }
        if (o2 != null && o2[columnNumber] != null) {
            String o2Str = String.valueOf(o2[columnNumber]);
            o2Int = Long.valueOf(o2Str);
        }
        int result = compareNumberColumns(o1Int, o2Int);
        // Example: descending, 1 against 2 gives -1 * -1 = 1.
        result = Integer.signum(result) * mult;
        return result;
    }

    private int compareNumberColumns(Long r1Column, Long r2Column) {
        int result = 0;
        // null values sort first
        if (r1Column == null && r2Column == null) {
            result = 0;
        } else if (r1Column == null) {
            result = -1;
        } else if (r2Column == null){
            result = 1;
        } else {
            result = r1Column.compareTo(r2Column);
        }
        return result;
    }
    
}
