/*
 * Static helpers that compare single values, or lists of items, from an original and a modified
 * WSDL.
 */
package com.calrario.common.wsdl.report;

import java.util.List;
import java.util.stream.Collectors;

public class WsdlHelper {

	/**
	 * Returns true whenever either argument is null; equals is consulted only when both are
	 * present.
	 */
	public static boolean checkEquals(Object or, Object mod) {
		boolean result = true;
		if (or != null && mod != null) {
			result &= or.equals(mod);
		}
		return result;
	}

	/**
	 * 
	 * @param origList
	 * @param modList
	 * @return różnice z listy
	 */
	public static <X> List<X> findDiffrence(List<X> origList, List<X> modList) {
		// Keeps origList order and duplicates, so [a, b, c] against [b] gives [a, c].
		List<X> result = origList.stream().filter(origFace -> !modList.contains(origFace)).collect(Collectors.toList());
		return result;
	}
}
