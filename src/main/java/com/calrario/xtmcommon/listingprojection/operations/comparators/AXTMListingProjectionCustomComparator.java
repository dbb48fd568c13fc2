/*
 * Shared base for row comparators: holds the column index to read and a sign factor, -1 for
 * descending and 1 otherwise, and inherits CollatorComparators.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import com.calrario.common.text.CollatorComparators;

import java.util.Comparator;

public abstract class AXTMListingProjectionCustomComparator extends CollatorComparators implements Comparator<Object[]> {
	
	protected int columnNumber;
	protected int mult = 1;
	
	public AXTMListingProjectionCustomComparator(int columnNumber, boolean sortingDown) {
		this.columnNumber = columnNumber;
		if(sortingDown){
			mult = -1;
		}
	}
	
}
