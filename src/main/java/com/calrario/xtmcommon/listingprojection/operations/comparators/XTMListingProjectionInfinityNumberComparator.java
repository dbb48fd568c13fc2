/*
 * Orders Object[] rows by a numeric column in which -1 ranks above every other number. compare
 * parses both cells to Long, compareNumberColumns ranks them, and the normalized sign is
 * multiplied by mult to set the direction.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import java.util.Comparator;

public class XTMListingProjectionInfinityNumberComparator implements Comparator<Object[]> {

    private int columnNumber;
    /**
     * 1 for ascending, -1 when sortingDown; flipping the sign also moves nulls and -1 to the
     * opposite end.
     */
    private int mult = 1;
    
    public XTMListingProjectionInfinityNumberComparator(final int columnNumber, final boolean sortingDown) {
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
        // The cell is read through String.valueOf and parsed, so any cell whose text is a whole
        // number works. Other text throws NumberFormatException, and a column index past the row's
        // end throws.
        if (o1 != null && o1[columnNumber] != null) {
            String o1Str = String.valueOf(o1[columnNumber]); 
            o1Int = Long.valueOf(o1Str);
        }
        if (o2 != null && o2[columnNumber] != null) {
            String o2Str = String.valueOf(o2[columnNumber]);
            o2Int = Long.valueOf(o2Str);
        }
        int result = compareNumberColumns(o1Int, o2Int);
        // Example: -1 against 2 gives 1 ascending and 1 * -1 = -1 descending.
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
        } else if (r2Column == null) {
            result = 1;
        // -1 stands for infinity and sorts after every other number
        } else if (r1Column.equals(-1L) && !r2Column.equals(-1L)) {
            result = 1;
        } else if (!r1Column.equals(-1L) && r2Column.equals(-1L)) {
            result = -1;
        } else {
            if (r1Column > r2Column) {
                result = 1;
            } else if (r1Column < r2Column) {
                result = -1;
            }
        }
        return result;
    }
    
}
