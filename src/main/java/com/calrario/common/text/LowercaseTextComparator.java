package com.calrario.common.text;

import java.util.Comparator;

/**
 * <p>
 * Unlike {@link String#compareTo(String)} will sort a-zA-Z</br> instead of<br>
 * abc...xyzABCDEF...XYZ</code>
 * </p>
 * <p>
 * this one will sort case insensitive<br>
 * <code>aAbB...yYzZ</code>
 * </p>
 * 
 */
public class LowercaseTextComparator implements Comparator<String> {

	@Override
	public int compare(String string1, String string2) {
		int compareValue = CollatorComparators.compare(string1, string2);
		return compareValue;
	}

}
