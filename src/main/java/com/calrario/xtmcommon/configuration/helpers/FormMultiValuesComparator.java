/*
 * Holds a shared comparator that sorts FormMultiValue items case-insensitively by getValue().
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.calrario.xtmcommon.configuration.to.FormMultiValue;

import java.util.Comparator;

public class FormMultiValuesComparator {

    /**
     * Compares FormMultiValues by value.
     * Comparator is not case sensitive;
     */
	public static final Comparator<FormMultiValue> BY_VALUE_COMPARATOR  = new Comparator<FormMultiValue>() {
		
		@Override
		public int compare(FormMultiValue o1, FormMultiValue o2) {
			int result = 0;
			// Both items must be non-null; only their values may be null. A null value sorts
			// before any text, so values null, "b", "A" sort as null, "A", "b".
			if ((o1.getValue() != null) && (o2.getValue() != null)) {
				result = o1.getValue().compareToIgnoreCase(o2.getValue());
			} else if ((o1.getValue() == null) && (o2.getValue() == null)) {
				result = 0;
			} else {
				result = (o1.getValue() == null) ? -1 : 1;
			}
			return result;
		}
	};
}
