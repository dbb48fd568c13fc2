/*
 * Static helpers that query a list of INumberRange values. They filter ranges by an interval, find
 * the first range at or after an id (or the last at or before it), test whether an id lies in any
 * range, and pick the nearest id a range covers. Lists are scanned from the front for the upward
 * direction and from the back for the downward one, so the results suit lists sorted ascending.
 * None of the methods keep state or change the lists they are given.
 */
package com.calrario.common.ranges;

import com.calrario.common.collections.Tuple;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The Class NumberRangeUtils.
 */
public class NumberRangeUtils {

	/**
	 * Obtain possible id ranges.
	 * 
	 * @param numberRanges
	 *            the existing ids
	 * @param startValue
	 *            the start value
	 * @param endValue
	 *            the end value
	 * @return the numberswith ranges
	 */
	public static List<? extends INumberRange> obtainPossibleIdRanges(List<? extends INumberRange> numberRanges, Number startValue,
	        Number endValue) {
		// Stays null when numberRanges is null, so callers get null rather than an empty list; a
		// non-null input always yields a new list, possibly empty, in the input order.
		List<INumberRange> possibleUnitRanges = null;
		if (numberRanges != null) {
			possibleUnitRanges = new ArrayList<INumberRange>();
			for (INumberRange numberRange : numberRanges) {
				if (numberRange.in(startValue, endValue)) {
					possibleUnitRanges.add(numberRange);
				}
			}
		}
		return possibleUnitRanges;
	}

	/**
	 * Obtain significant id range.
	 * 
	 * @param numberRanges
	 *            the id ranges
	 * @param significantId
	 *            the significant id
	 * @param upDirection
	 *            the up direction
	 * @return the inumber range
	 */
	public static INumberRange obtainSignificantIdRange(List<? extends INumberRange> numberRanges, Number significantId, boolean upDirection) {
		INumberRange significantUnitRange = null;
		// A null or empty list returns null in either direction.
		if (numberRanges != null && numberRanges.size() > 0) {
			if (upDirection) {
				for (INumberRange numberRange : numberRanges) {
					if (numberRange.belongsOrAfter(significantId)) {
						significantUnitRange = numberRange;
						break;
					}
				}
			} else {
				// Walks backwards so the last range accepted by belongsOrBefore wins, mirroring
				// the forward scan above.
				for (int i = numberRanges.size() - 1; i >= 0; i--) {
					INumberRange numberRange = numberRanges.get(i);
					if (numberRange.belongsOrBefore(significantId)) {
						significantUnitRange = numberRange;
						break;
					}
				}
			}
		}
		return significantUnitRange;
	}

	public static boolean existsInIdRanges(List<? extends INumberRange> numberRanges, Number id) {
		return existsInIdRanges(numberRanges, id, false);
	}

	/**
	 * Checks for the specified id in the ranges.
	 * 
	 * @param numberRanges
	 *        the id ranges
	 * @param id
	 *        the id
	 * @param valueIfRangeEmpty
	 *        the return value if the numberRanges parameter is null
	 * @return true, if successful
	 */
	public static boolean existsInIdRanges(List<? extends INumberRange> numberRanges, Number id, boolean valueIfRangeEmpty) {
		// valueIfRangeEmpty is returned only for a null list; an empty but non-null list gives
		// false, because resp is reset to false before the loop.
		boolean resp = valueIfRangeEmpty;
		if (numberRanges != null) {
			resp = false;
			for (INumberRange numberRange : numberRanges) {
				if (numberRange.has(id)) {
					resp = true;
					break;
				}
			}
		}
		return resp;
	}

	/**
	 * Exists in id counted ranges provide the left element in the tuple is a number range. 
	 * 
	 * @param <X> INumberRange class type
	 * @param counterIds the counted ranges
	 * @param id the id
	 * @return true, if successful
	 */
	public static <X extends INumberRange> boolean existsInIdCountedRanges(List<Tuple<X, Integer>> counterIds, Number id) {
		boolean resp = false;
		if (counterIds != null) {
			for (Tuple<X, Integer> numberRange : counterIds) {
				// Only the left element is tested; the Integer count on the right is ignored.
				if (numberRange.getLeft().has(id)) {
					resp = true;
					break;
				}
			}
		}
		return resp;
	}

	/**
	 * Return closer number compared with the start boolean. In case of in a ranges there are'nt this method
	 * returns the first significant number.
	 * 
	 * @param numberRanges
	 *            the id ranges
	 * @param start
	 *            the start
	 * @param upDirection
	 *            the up direction
	 * @return the next id
	 */
	public static Number getSignificantId(List<? extends INumberRange> numberRanges, Number start, boolean upDirection) {
		Number nextId = null;
		if (numberRanges != null && numberRanges.size() > 0) {
			if (upDirection) {
				for (INumberRange numberRange : numberRanges) {
					// An id a range already has is returned as is; otherwise the first range for
					// which isGreater(start) holds supplies its start, so gaps are skipped upward.
					if (numberRange.has(start)) {
						nextId = start;
						break;
					}
					if (numberRange.isGreater(start)) {
						nextId = (Number) numberRange.getStart();
						break;
					}
				}
			} else {
				// FIXME No controlo el caso de que el objeto
				// start simplemente sea más pequeño que el rango más pequeño.
				for (int i = numberRanges.size() - 1; i >= 0; i--) {
					INumberRange numberRange = numberRanges.get(i);
					if (numberRange.has(start)) {
						nextId = start;
						break;
					}
					// Going down, the last range for which isLess(start) holds supplies its end;
					// null is returned when no range matches.
					if (numberRange.isLess(start)) {
						nextId = (Number) numberRange.getEnd();
						break;
					}
				}
			}
		}
		return nextId;
	}

}
