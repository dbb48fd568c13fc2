/*
 * Base for inclusive integer intervals whose bounds and parent come from subclasses. From getStart
 * and getEnd alone it derives overlap and membership tests, size, and expansion into arrays or
 * collections. Both bounds count as inside, so [3,7] holds 3 through 7.
 */
package com.calrario.common.ranges;

import java.io.Serializable;
import java.util.Collection;

public abstract class AIntegerRange implements INumberRange<Integer>, Serializable {

	private static final long serialVersionUID = -842890324903837827L;

	@Override
	public boolean in(Integer start, Integer end) {
		// True when the intervals overlap: either given bound lies inside this range, or this
		// start lies inside the given one. For example, [3,7] against (8,9) is false and against
		// (1,3) is true.
		boolean resp =
			(
					getStart() <= end && getEnd() >= end
					||
					getStart() <= start && getEnd() >= start
					||
					getStart() >= start && getStart() <= end
			)
			;
		return resp;
	}

	@Override
	public boolean in(IRange<Integer> range) {
		return in(range.getStart(), range.getEnd());
	}

	@Override
	public boolean has(Integer number) {
		boolean resp = in(number, number);
		return resp;
	}

	@Override
	public boolean belongsOrAfter(Integer number) {
		// Checks only the end bound: [3,7] gives true for 1 and for 7, and false for 8.
		boolean resp = (getEnd() >= number);
		return resp;
	}

	@Override
	public boolean belongsOrBefore(Integer number) {
		boolean resp = (getStart() <= number);
		return resp;
	}

	@Override
	public Integer getSize() {
		// Inclusive count, so [3,7] has size 5.
		return getEnd() - getStart() + 1;
	}
	
	@Override
	public boolean isGreater(Integer number) {
		
		return getStart() > number;
	}
	
	@Override
	public boolean isLess(Integer number) {
		
		return getEnd() < number;
	}
	
	public abstract void setParent(AIntegerRange parentRange);
	
	public int[] toIntTable() {
		// One slot per value, starting at start, so [3,5] gives {3,4,5}.
		int[] ints = new int[getEnd() - getStart() + 1];
		int value = getStart();
		for (int i = 0; i < ints.length; i++) {
			ints[i] = value++;
		}
		return ints;
	}
	
	/**
	 * Adds range into collection (by integers), skipping the excluded ones
	 * @param collection
	 * @param excluding
	 */
	public <X extends Collection<Integer>> void toCollection(X collection, Collection<Integer> excluding) {
		// A null collection is a no-op, and a null excluding skips nothing.
		if (collection != null) {
			for (int i = getStart(); i <= getEnd(); i++) {
				if ((excluding == null) || !excluding.contains(i)) {
					collection.add(i);
				}
			}			
		}
	}
}
