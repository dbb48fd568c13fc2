/*
 * Orders Object[] rows by a Boolean in one column. A null row or null cell counts as lower than
 * any value, and the sign is negated for a descending sort.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import java.util.Comparator;

import org.apache.commons.collections4.comparators.BooleanComparator;

public class XTMListingProjectionBooleanComparator implements Comparator<Object[]> {
	
	private int columnNumber;
	private int mult = 1;
	private BooleanComparator booleanComparator = new BooleanComparator();
	
	public XTMListingProjectionBooleanComparator(int columnNumber, boolean sortingDown) {
		this.columnNumber = columnNumber;
		if(sortingDown){
			mult = -1;
		}
	}

	@Override
	public int compare(Object[]  o1, Object[]  o2) {
		Boolean o1Bool = null;
		Boolean o2Bool = null;
		
		if (o1 != null && o1[columnNumber] != null) {
			// A cell that is not a Boolean throws ClassCastException at this cast.
			o1Bool = (Boolean)o1[columnNumber];
		} 
		if (o2 != null && o2[columnNumber] != null) {
			o2Bool = (Boolean)o2[columnNumber];
		} 
		
		int result = compareBooleanColumns(o1Bool, o2Bool);
			
		// signum limits the result to -1, 0 or 1 before mult flips it; e.g. null vs true gives -1,
		// or 1 when sorting down.
		result = Integer.signum(result)*mult;
			
		return result;	
	}
		
	private int compareBooleanColumns(Boolean r1Column, Boolean r2Column) {
		int result = 0;
			
		if (r1Column == null && r2Column == null) {
			result = 0;
		} else if (r1Column == null) {
			result = -1;
		} else if (r2Column == null) {
			result = 1;
		} else {
			// The no-argument Commons BooleanComparator sorts false before true.
			result = booleanComparator.compare(r1Column, r2Column); 
		}
		
		return result;
	}
}
