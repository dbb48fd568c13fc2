/*
 * Null-tolerant checks on collections: emptiness, a size of exactly one or more than one, and
 * order-free comparison of contents.
 */
package com.calrario.common.text;

import java.util.Collection;

public class XtmCollectionUtils {

	public static boolean isEmpty(final Collection<?> list) {
		return list == null || list.size() == 0;
	}
	
	public static boolean isNotEmpty(final Collection<?> collection) {
		return !isEmpty(collection);
	}
	
	/**
	 * Stops at the first non-empty collection. With no arguments, or only null and empty ones, the
	 * result is false.
	 */
	public static boolean isAnyNotEmpty(final Collection<?>... collections) {
		boolean atLeastOneIsNotEmpty = false;
		for (Collection<?> collection : collections) {
			atLeastOneIsNotEmpty = XtmCollectionUtils.isNotEmpty(collection);
			if (atLeastOneIsNotEmpty) {
				break;
			}			
		}
		return atLeastOneIsNotEmpty;
	}
	
	/**
	 * Checks if size of list equals to one.
	 *
	 * @param list the list
	 * @return true, if size is 1
	 */
	static public boolean isSize1 (final Collection<?> list) {
		return list != null && (list.size() == 1);
	}
	
	/**
	 * Checks if size more then 1.
	 *
	 * @param list the list
	 * @return true, if size is > 1
	 */
	static public boolean isSizeBT1 (final Collection<?> list) {
		return list != null && (list.size() > 1);
	}
	
	
	/**
	 * Compares collections only for equality of their contents without collection types.
	 *
	 * @param <X> the generic type
	 * @param col1 the col 1
	 * @param col2 the col 2
	 * @return true, if successful
	 */
	public static <X> boolean equalContents(final Collection<X> col1, final Collection<X> col2) {
		boolean eq = false;
		
		//same objects
		if (col1 == col2) {
			// The identity check also covers two nulls, which count as equal.
			eq = true;
		}
		else 
		//both not null and of equal size
		if (col1 != null && col2 != null && col1.size() == col2.size()) {
			// Equal size plus containment both ways ignores order and does not count duplicates,
			// so a, a, b against a, b, b counts as equal. Element matching is whatever containsAll
			// does for each collection type.
			eq = col1.containsAll(col2) && col2.containsAll(col1);
		} else {
			eq = false;
		}
		return eq;
	}
}
