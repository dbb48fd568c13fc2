/*
 * Turns editor gangs into integer ranges, and returns null instead of a list when the sorted
 * ranges cover units 1 through unitCount.
 */
package com.calrario.webapps.preparators.editorworkflow;

import com.calrario.common.ranges.IntegerRangeUtils;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.webapps.preparators.editor.EditorUnitGang;

import java.util.ArrayList;
import java.util.List;

public class GangsConverter {

	/**
	 * editorGangs must be non-null; each gang's start and end are copied into a new range in list
	 * order.
	 */
	public static List<IntegerRange> convertToRanges(List<EditorUnitGang> editorGangs, int unitCount) {
		List<IntegerRange> ranges = new ArrayList<IntegerRange>();
		
		for (EditorUnitGang editorUnitGang : editorGangs) {
			ranges.add(new IntegerRange(editorUnitGang.getStart(), editorUnitGang.getEnd()));
		}

		// With unitCount zero or less the list is neither sorted nor checked, and it comes back in
		// input order and never null. With unitCount 10, coverage of units 1 to 10 is checked.
		if (unitCount > 0) {
			IntegerRangeUtils.sort(ranges);
			
			// If, all together, all the gangs cover the whole editor document (assuming it starts the document)
			// we can assume that, consequently, all parted gangs cover all the document.
			if (IntegerRangeUtils.coversWholeSpace(ranges, 1, unitCount)) {
				ranges = null;
			} 
		}
		
		return ranges;
	}

	
}
