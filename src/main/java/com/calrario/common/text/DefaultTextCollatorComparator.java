/*
 * Exposes the shared default collator comparison as a Comparator, so nulls compare as empty
 * strings and case is ignored.
 */
package com.calrario.common.text;

import java.util.Comparator;

/**
 * A {@link java.util.Comparator} implementation based on the default text {@link java.text.Collator}
 */
public class DefaultTextCollatorComparator implements Comparator<String> {

	@Override
	public int compare(String string1, String string2) {
		int compareValue = CollatorComparators.compare(string1, string2);
		return compareValue;
	}
	
}
