/*
 * Orders Object[] rows by the display text of an enum-like cell. The cell's string form is looked
 * up through the localization provider under the given group, falling back to the raw string when
 * there is no provider or the message is empty. Results are cached per comparator instance, so
 * each distinct value is localized once per sort. The texts are then ordered by the inherited
 * static compare(String, String), with a null row or null cell lowest and the sign negated for a
 * descending sort.
 */
package com.calrario.xtmcommon.listingprojection.operations.comparators;

import com.calrario.common.text.CollatorComparators;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class XTMListingProjectionEnumComparator extends CollatorComparators implements Comparator<Object[]> {
	
	private int columnNumber;
	private int mult = 1;
	private ILocalizationProvider localizationProvider;
	private String localizationGroup;
	/**
	 * Per-instance cache from raw cell text to display text; nothing in this class removes
	 * entries.
	 */
	private Map<String, String> localizedEnums = new HashMap<>();
	
	public XTMListingProjectionEnumComparator(int columnNumber, boolean sortingDown, 
			ILocalizationProvider localizationProvider, String localizationGroup) {
		this.columnNumber = columnNumber;
		if(sortingDown) {
			mult = -1;
		}
		this.localizationProvider = localizationProvider;
		this.localizationGroup = localizationGroup;
	}

	@Override
	public int compare(Object[]  o1, Object[]  o2) {
		String enum1 = null; 
		String enum2 = null;
		
		
		if (o1 != null && o1[columnNumber] != null) {
			Object o1Column = o1[columnNumber];
			enum1 = getEnum(o1Column);
		}
		
		if (o2 != null && o2[columnNumber] != null) {
			Object o2Column = o2[columnNumber];			
			enum2 = getEnum(o2Column);
		}
		
		int result = compareStringColumns(enum1, enum2);
			
		result = Integer.signum(result)*mult;
			
		return result;	
	}

	private String getEnum(Object column) {
		String result = null;
		String columnStr = String.valueOf(column);
		
		result = localizedEnums.get(columnStr);
		// Fallbacks are cached too, so a value with no message is not looked up again; e.g. cell
		// "X" with no message stores "X" to "X".
		if (result == null) {
			if (localizationProvider != null) {
				result = localizationProvider.getMessage(localizationGroup, columnStr);
			}
			
			// An empty message falls back to the raw text, so every non-null cell still has a sort
			// key.
			if (TextUtils.isEmpty(result)) {
				result = columnStr;
			}
			
			localizedEnums.put(columnStr, result);
		}
		
		return result;
	}
	
	private static int compareStringColumns(String r1Column, String r2Column) {
		int result = 0;
			
		if (r1Column == null && r2Column == null) {
			result = 0;
		} else if (r1Column == null) {
			result = -1;
		} else if (r2Column == null) {
			result = 1;
		} else {
			// Inside this static method, overloading resolves to the inherited collator-based
			// compare for two Strings, not to this class's row compare.
			result = compare(r1Column, r2Column); 
		}
		
		return result;
	}
}
