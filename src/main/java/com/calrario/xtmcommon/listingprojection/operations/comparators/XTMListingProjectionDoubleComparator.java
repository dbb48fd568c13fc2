/*
 * Orders Object[] rows numerically by one column, reading the cell as text and parsing it as a
 * Double. A null row or null cell sorts lowest, and the sign is negated for a descending sort.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import java.util.Comparator;

public class XTMListingProjectionDoubleComparator implements Comparator<Object[]> {
	
	private int columnNumber;
	private int mult = 1;

	
	public XTMListingProjectionDoubleComparator(int columnNumber, boolean sortingDown) {
		this.columnNumber = columnNumber;
		if(sortingDown){
			mult = -1;
		}
	}

	@Override
	public int compare(Object[]  o1, Object[]  o2) {
		Double o1Dbl = null;
		Double o2Dbl = null;
		
		if (o1 != null && o1[columnNumber] != null) {
			// Going through String.valueOf accepts any cell whose text parses as a double, e.g.
			// Integer 3 becomes "3" and then 3.0; text that does not parse makes Double.valueOf
			// throw NumberFormatException.
			String o1Str = String.valueOf(o1[columnNumber]);
			o1Dbl = Double.valueOf(o1Str);
		} 
		if (o2 != null && o2[columnNumber] != null) {
			String o2Str = String.valueOf(o2[columnNumber]);
			o2Dbl = Double.valueOf(o2Str);
		} 
		
		int result = compareDoubleColumns(o1Dbl, o2Dbl);
			
		result = Integer.signum(result)*mult;
			
		return result;	
	}
		
	private int compareDoubleColumns(Double r1Column, Double r2Column) {
		int result = 0;
			
		if (r1Column == null && r2Column == null) {
			result = 0;
		} else if (r1Column == null) {
			result = -1;
		} else if (r2Column == null) {
			result = 1;
		} else {
			// Double.compareTo puts NaN above every other value and -0.0 below 0.0.
			result = r1Column.compareTo(r2Column); 
		}
		
		return result;
	}
}
