/*
 * Orders Object[] rows chronologically by a java.util.Date in one column. A null row or null cell
 * sorts lowest, and the sign is negated for a descending sort.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import java.util.Comparator;
import java.util.Date;

public class XTMListingProjectionDateComparator implements Comparator<Object[]> {
	
	private int columnNumber;
	private int mult = 1;
	
	public XTMListingProjectionDateComparator(int columnNumber, boolean sortingDown) {
		this.columnNumber = columnNumber;
		if(sortingDown){
			mult = -1;
		}
	}

	@Override
	public int compare(Object[]  o1, Object[]  o2) {
		Date o1Date = null;
		Date o2Date = null;
		
		if (o1 != null && o1[columnNumber] != null) {
			o1Date = (Date)o1[columnNumber];
		} 
		if (o2 != null && o2[columnNumber] != null) {
			o2Date = (Date)o2[columnNumber];
		} 
		
		int result = compareDateColumns(o1Date, o2Date);
			
		// signum keeps results at -1, 0 or 1 before mult applies; e.g. a later date vs a null cell
		// gives 1, or -1 when sorting down.
		result = Integer.signum(result)*mult;
			
		return result;	
	}
		
	private int compareDateColumns(Date r1Column, Date r2Column) {
		int result = 0;
			
		if (r1Column == null && r2Column == null) {
			result = 0;
		} else if (r1Column == null) {
			result = -1;
		} else if (r2Column == null) {
			result = 1;
		} else {
			result = r1Column.compareTo(r2Column); 
		}
		
		return result;
	}
}
