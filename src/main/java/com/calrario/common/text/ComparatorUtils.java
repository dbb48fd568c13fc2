/*
 * Static null-aware equality and ordering helpers. The ordering methods share one rule: two nulls
 * are equal, and a single null goes first or last by a flag before the values themselves are
 * compared.
 */
package com.calrario.common.text;

import java.util.Comparator;
import java.util.function.Function;

/**
 * Common comparators utilities
 */
public class ComparatorUtils {
	private ComparatorUtils() {
		
	};

	/**
	 * Orders nulls before any Long value, as the two-argument compare does.
	 */
	public static final Comparator<Long> NULL_LONG_COMPARATOR = new Comparator<Long>() {
		@Override
		public int compare(Long o1, Long o2) {
			return ComparatorUtils.compare(o1, o2);
		}
	};

	/**
	 * Compare two enums (or nulls)
	 * 
	 * @param enum1
	 *            first enum to compare
	 * @param enum2
	 *            second enum to compare
	 * @return true, if enums equals
	 */
	public static <E extends Enum<E>> boolean equalsEnums(Enum<E> enum1, Enum<E> enum2) {
		boolean result = false;
		if (enum1 == null && enum2 == null) {
			result = true;
		} else if (enum1 != null && enum2 != null) {
			result = enum1.equals(enum2);
		}
		return result;
	}

	/**
	 * Compare basic JAVA objects of the same class, which have equals overridden,
	 * i.e. boolean wrapper
	 * 
	 * @param obj1
	 *            first Object to compare
	 * @param obj2
	 *            second Object to compare
	 * @return true, if objects equals
	 */
	public static <T> boolean equals(T obj1, T obj2) {
		boolean result = false;
		if (obj1 == null && obj2 == null) {
			result = true;
		} else if (obj1 != null && obj2 != null && obj1.getClass().equals(obj2.getClass())) {
			result = obj1.equals(obj2);
		}
		return result;
	}

	/**
	 * Example: compare(1L, null, true) gives -1, putting the null last; with lastNulls false it
	 * gives 1, putting the null first.
	 */
	public static <T extends Comparable<? super T>> int compare(T o1, T o2, boolean lastNulls) {
		int result = -1;
		if (o1 == null && o2 == null) {
			result = 0;
		} else if (o1 == null) {
			result = lastNulls ? 1 : -1;
		} else if (o2 == null) {
			result = lastNulls ? -1 : 1;
		} else {
			result = o1.compareTo(o2);
		}
		return result;
	}

	public static <T extends Comparable<? super T>> int compare(T o1, T o2) {
		int result = compare(o1, o2, false);
		return result;
	}

	public static boolean compareEquality(Long l1, Long l2) {
		boolean result = false;
		if (l1 == null && l2 == null) {
			result = true;
		} else if (l1 != null && l2 != null) {
			// Compares by value via compareTo, so two distinct Long objects holding 5000 count as
			// equal.
			result = l1.compareTo(l2) == 0;
		}
		return result;
	}

	public static boolean compareEquality(Integer int1, Integer int2) {
		boolean result = false;
		if (int1 == null && int2 == null) {
			result = true;
		} else if (int1 != null && int2 != null) {
			result = int1.compareTo(int2) == 0;
		}
		return result;
	}

	/**
	 * The key function is applied only to non-null arguments and must not return null, since its
	 * result's compareTo is called directly.
	 */
	public static <T extends Comparable<? super T>, Z extends Comparable<? super Z>> int compareNullAware(T o1, T o2, Function<T, Z> function, boolean nullsAtTheEnd) {
		int result = -1;
		if (o1 == null && o2 == null) {
			result = 0;
		} else if (o1 == null) {
			result = nullsAtTheEnd ? 1 : -1;
		} else if (o2 == null) {
			result = nullsAtTheEnd ? -1 : 1;
		} else {
			result = function.apply(o1).compareTo(function.apply(o2));
		}
		return result;
	}
	
	/**
	 * Compares strings ignoring case (see: String.CASE_INSENSITIVE_ORDER.compare(o1, o2));
	 * strings equal ignoring case are ordered case-sensitively.
	 * 
	 * @return the comparator
	 */
	public static Comparator<String> alphabeticalComparator() {
		return new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				int res = String.CASE_INSENSITIVE_ORDER.compare(o1, o2);
				// Ties in case-insensitive order fall back to case-sensitive order: "Apple" and
				// "apple" tie, then 'A' (65) sorts before 'a' (97). Null arguments are not
				// handled.
				return (res != 0) ? res : o1.compareTo(o2);
			}
		};
	}

}
