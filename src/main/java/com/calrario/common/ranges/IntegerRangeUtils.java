/*
 * Static helpers over lists of inclusive integer ranges: sorting, normalizing into sorted disjoint
 * runs, intersecting, clipping, coverage checks, converting between ranges and integer lists, and
 * counting ranges held as (range, count) tuples. Several methods delegate to NumberRangeUtils and
 * cast the result back to integer types. Many methods expect input ordered by start, as sort
 * produces, and intersect expects both lists in the form normalize returns. A typical sequence is
 * therefore sort, then normalize, then intersect or convert.
 */
package com.calrario.common.ranges;

import com.google.common.collect.Lists;
import com.google.common.primitives.Ints;
import com.calrario.common.collections.Tuple;
import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.ArrayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class IntegerRangeUtils {

    public static List<AIntegerRange> obtainPossibleIdRanges(List<AIntegerRange> numberRanges, Number minValue, Number maxValue) {
    
        List<? extends INumberRange> returnedNumberRanges = NumberRangeUtils.obtainPossibleIdRanges(numberRanges, minValue, maxValue);
        // Casts the raw list to List<AIntegerRange> without checking its elements; null stays
        // null.
        List<AIntegerRange> integerRanges = ( returnedNumberRanges != null ? (List<AIntegerRange>)returnedNumberRanges : null );
        return integerRanges;
    }
    
    public static boolean existsInIdRanges(List<? extends AIntegerRange> numberRanges, Number id) {
        
        return NumberRangeUtils.existsInIdRanges(numberRanges, id);
    }
    
    public static boolean existsInIdCountedRanges(List<Tuple<AIntegerRange, Integer>> numberRanges, Number id) {
        
        return NumberRangeUtils.existsInIdCountedRanges(numberRanges, id);
    }
    
	public static AIntegerRange obtainSignificantIdRange(List<? extends AIntegerRange> numberRanges, Number significantId, boolean upDirection) {
        
        INumberRange returnedNumberRange = NumberRangeUtils.obtainSignificantIdRange(numberRanges, significantId, upDirection);
        // The cast expects NumberRangeUtils to return one of the supplied integer ranges; null
        // passes through.
        AIntegerRange significantIdRange = ( returnedNumberRange != null ? (AIntegerRange)returnedNumberRange : null );
		return significantIdRange;
	}
	
	public static Integer getSignificantId(AIntegerRange numberRange, Integer start, boolean upDirection) {
		
		Integer significantNumber = null;
		// has(start) already guarantees that start lies within the range, so both branches yield
		// start itself. A null range or an outside start gives null.
		if (numberRange != null && numberRange.has(start)) {
			significantNumber =  (upDirection ? 
					Math.max(start, numberRange.getStart()) : 
						Math.min(start, numberRange.getEnd())); 
		}
		return significantNumber;
	}
	
	public static Integer getSignificantId(List<? extends AIntegerRange> numberRanges, Integer start, boolean upDirection) {
		
		Integer result = null;
		// A null start returns null without calling NumberRangeUtils.
		if (start != null) {
			result = (Integer) NumberRangeUtils.getSignificantId(numberRanges, start, upDirection);
		}
		return result;
	}
	
	public static Integer getNextSignificantId(List<? extends AIntegerRange> numberRanges, Integer start, boolean upDirection) {
		
		Integer result = null;
		if (start != null) {
			// Steps one past start in the search direction first, so start 5 searches from 6
			// upward or from 4 downward. Only the local copy changes.
			start += (upDirection ? 1 : -1);
			result = (Integer) NumberRangeUtils.getSignificantId(numberRanges, start, upDirection);
		}
		return result;
	}
	
	public static boolean inTheRange(AIntegerRange range, Integer id) {
				
		boolean resp = false;
		// A null range counts as not containing the id.
		if (range != null) {
			resp = range.has(id);
		}
		return resp;
	}
	
	public static boolean coversWholeSpace(List<? extends AIntegerRange> ranges, Integer start, Integer end) {
    
	    boolean result = false;
	    // Empty ranges, a null bound or start greater than end give false. Ranges are scanned in
	    // list order and the first gap stops the scan, so they must be sorted by start.
	    if (!ArrayUtils.isEmpty(ranges) && start != null && end != null && start <= end) {
    	    result = true;
    	    Integer currentMaxNumber = start;
    	    for (AIntegerRange currentRange : ranges) {
    	        if (currentRange.getStart() > currentMaxNumber) {
    	            result = false;
    	            break;
    	        } else {
    	            // currentMaxNumber is the first value not yet covered. With start 1 and end
    	            // 10, the ranges [1,4],[5,10] move it to 5 and then 11, while [1,4],[6,10]
    	            // fail because 6 > 5.
    	            currentMaxNumber = Math.max(currentRange.getEnd() + 1, currentMaxNumber);
    	            // circuit breaker
    	            if (currentMaxNumber > end) {
    	                break;
    	            }
    	        }
    	    }
    	    // Catches a list that ends before passing end: [1,4] alone leaves 5, which is below
    	    // 11.
    	    result = result & (currentMaxNumber >= end + 1);
	    }
	    return result;
	} 
	
	public static void sort(List<? extends AIntegerRange> ranges) {
		
		// Sorts in place by start, then by end, both ascending. Equal ranges keep their relative
		// order because Collections.sort is stable.
		Collections.sort(ranges, new Comparator<AIntegerRange>() {
            @Override
			public int compare(AIntegerRange o1, AIntegerRange o2) {
				int result = 0;				
				if (o1.getStart() > o2.getStart()) {
					result = 1;
				} else if (o1.getStart() < o2.getStart()) {
					result = -1;
				} else {
					if (o1.getEnd() > o2.getEnd()) {
						result = 1;
					} else if (o1.getEnd() < o2.getEnd()) {
						result = -1;
					}					
				}
				return result;
			}
		});
	}
	
	/**
	 * Returns a mutable ArrayList, so callers can add more ranges.
	 */
	public static List<AIntegerRange> createOneElementList(Integer start, Integer end) {
		
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(start, end));
		
		return ranges;
	}
	
	/**
	 * Treats baseRanges as a multiset of ranges with counts. Each additional range increments the
	 * count of the entry with equal bounds, or is appended with count 1. The matched entry is
	 * removed and a new tuple appended, so a touched entry moves to the end; [([1,5],2)] plus
	 * [1,5] becomes [([1,5],3)].
	 */
	public static void sum(List<Tuple<AIntegerRange, Integer>> baseRanges, List<AIntegerRange> additionalRanges) {
		
		if (!ArrayUtils.isEmpty(additionalRanges)) {
			Tuple<AIntegerRange, Integer> newRange;
			for (AIntegerRange additionalRange : additionalRanges) {
				newRange = null;
				Iterator<Tuple<AIntegerRange, Integer>> it = baseRanges.iterator();
				while (it.hasNext()) {
					Tuple<AIntegerRange, Integer> baseRange = it.next();
					// Entries match by start and end values only, through equals below.
					if (equals(baseRange.getLeft(), additionalRange)) {						
						it.remove();
						newRange = new Tuple<>(baseRange.getLeft(), baseRange.getRight() + 1);
						break;
					}
				}
				if (newRange == null) {
					newRange = new Tuple<>(additionalRange, 1);
				}
				baseRanges.add(newRange);
			}
		}
	}
	
	/**
	 * Inverse of sum. An entry with count above 1 is replaced at the end with count minus one, and
	 * an entry with count 1 is dropped. An additional range with no equal entry is ignored, so
	 * ([1,5],2) becomes ([1,5],1) and then disappears.
	 */
	public static void subtract(List<Tuple<AIntegerRange, Integer>> baseRanges, List<AIntegerRange> additionalRanges) {

		if (!ArrayUtils.isEmpty(additionalRanges)) {
			Tuple<AIntegerRange, Integer> newRange;
			for (AIntegerRange additionalRange : additionalRanges) {
				newRange = null;
				Iterator<Tuple<AIntegerRange, Integer>> it = baseRanges.iterator();
				while (it.hasNext()) {
					Tuple<AIntegerRange, Integer> baseRange = it.next();
					if (equals(baseRange.getLeft(), additionalRange)) {						
						it.remove();
						// An entry with count 1 is removed without a break, so scanning continues
						// over the remaining entries.
						if (baseRange.getRight() > 1) {
							newRange = new Tuple<>(baseRange.getLeft(), baseRange.getRight() - 1);
							break;
						}
					}
				}			
				if (newRange != null) {
					baseRanges.add(newRange);
				}
			}
		}		
	}
	
	/**
	 * Compares bounds by value and ignores parents and concrete classes.
	 */
	public static boolean equals(AIntegerRange range1, AIntegerRange range2) {
		boolean equals = (range1.getStart().equals(range2.getStart())) && (range1.getEnd().equals(range2.getEnd()));
		return equals;
	}
	
	/**
	 * Totals the integers across all ranges as a long, and a null list gives 0. Overlapping ranges
	 * are counted twice, so pass normalized ranges to get a distinct count.
	 */
	public static long count(List<AIntegerRange> ranges) {
		long count = 0;
		if (ranges != null) {
			for (AIntegerRange range : ranges) {
				count += range.getSize();
			}
		}
		return count;
	}
	
	/**
	 * Keeps list order and duplicates; a null range yields an empty list.
	 */
	public static List<Integer> intersectionListRange(List<Integer> list, AIntegerRange range) {
		List<Integer> result = Lists.newArrayList();
		
		for (Integer integer : list) {
			if (IntegerRangeUtils.inTheRange(range, integer)) {
				result.add(integer);
			}
		}
		return result;
	}
	
	public static List<Integer> intersectionListRangesList(List<Integer> list, List<AIntegerRange> ranges) {

		// Membership is tested concurrently, but toList over the ordered source still returns
		// matches in their original list order.
		List<Integer> result = list.parallelStream().filter(number -> {
			return ranges.parallelStream().anyMatch(range -> {
				return inTheRange(range, number);
			});
		}).collect(Collectors.toList());
		return result;
	}
	
	/**
	 * Requires the list sorted ascending. Returns a subList view, so structural changes to the
	 * list afterwards invalidate it.
	 */
	public static List<Integer> intersectionListRangeSorted(List<Integer> list, AIntegerRange range) {
		
		int start = Collections.binarySearch(list, range.getStart());
		int end = Collections.binarySearch(list, range.getEnd());
		
		// When the element is not found - negative number is returned, which is -<insertion index> - 1
		if (start < 0) {
			// With list [1,3,5,7] and range [2,6], searching 2 returns -2, so start becomes 1: the
			// first element at or above 2.
			start = start *(-1) - 1;
		}
		if (end < 0) {
			// Searching 6 returns -4, so end becomes 2: the last element at or below 6, giving
			// [3,5]. A range falling between elements, such as [4,4], makes end one less than
			// start and yields an empty view.
			end = end *(-1) - 2;
		}
		return list.subList(start, end + 1);
	}
	
	/**
	 * Demo: [1,5],[8,12],[11,16] normalize to [1,5],[8,16], so it prints 1 to 5 followed by 8 to
	 * 16.
	 */
	public static void main(String[] args) {
		
		AIntegerRange range1 = new IntegerRange(1, 5);
		AIntegerRange range2 = new IntegerRange(8, 12);
		AIntegerRange range3 = new IntegerRange(11, 16);
		List<AIntegerRange> ranges = Lists.newArrayList(range1, range2, range3);
		System.out.println(IntegerRangeUtils.converRangesToIntegers(ranges));
	}
	
	/**
	 * Clips each range to [from, to] and drops ranges lying wholly outside it. With from 5 and to
	 * 10, [3,7] gives [5,7], [8,15] gives [8,10] and [2,20] gives [5,10]. [1,4] and [11,12] are
	 * dropped because one of their bounds stays null.
	 */
	public static List<IntegerRange> findRangesInGlobalRange(List<IntegerRange> ranges, int from, int to) {
		
		List<IntegerRange> newRanges = new ArrayList<IntegerRange>();
		for (IntegerRange range : ranges) {
			Integer newStart = null;
			Integer newEnd = null;
			if (range.getStart() >= from && range.getStart() <= to) {
				newStart = range.getStart();
			} else {
				if (range.getStart() < from) {
					newStart = from;
				}
			}
			if (range.getEnd() >= from && range.getEnd() <= to) {
				newEnd = range.getEnd();
			} else {
				if (range.getEnd() > to) {
					newEnd = to;
				}
			}
			if (newStart != null && newEnd != null) {
				newRanges.add(new IntegerRange(newStart, newEnd));
			}
		}
		return newRanges;
	}
	
	public static List<AIntegerRange> createIntegerRanges(Collection<Integer> numbers) {
		
		// TreeSet sorts the numbers and removes duplicates, which createIntegerRangesSorted relies
		// on.
		NavigableSet<Integer> sortedSet = new TreeSet<Integer>(numbers);
		return createIntegerRangesSorted(sortedSet);
	}

	/**
	 * Groups consecutive values into runs, so [1,2,3,7,8,10] gives [1,3],[7,8],[10,10]. Empty
	 * input gives an empty list.
	 */
	public static List<AIntegerRange> createIntegerRangesSorted(Collection<Integer> sortedNumbers) {
		
		Integer previous = null;
		int currentStart = 0;
		List<AIntegerRange> result = Lists.newArrayList();
		for (Integer number : sortedNumbers) {
			if (previous == null) {
				currentStart = number;
			} else {
				// Any break in consecutiveness closes the current run. A repeated value also
				// counts as a break and starts a new run at the same number.
				if (previous + 1 != number) {
					IntegerRange integerRange = new IntegerRange(currentStart, previous);
					result.add(integerRange);
					currentStart = number;
				}
			}
			previous = number;
		}
		// Flushes the last open run; this is skipped only when there were no numbers.
		if (previous != null) {
			result.add(new IntegerRange(currentStart, previous));
		}
		return result;
	}
	
	/**
	 * Assuming ranges in each list provided in parameters
	 * are normalized (sorted, non-adjacent, non-overlapping)
	 * @param ranges1
	 * @param ranges2
	 * @return
	 */
	public static List<AIntegerRange> intersect(List<AIntegerRange> ranges1, List<AIntegerRange> ranges2) {
		
		if (ranges1 == null || ranges2 == null) {
			throw new NullPointerException("Please provide proper ranges.");
		}
		
		List<AIntegerRange> result = Lists.newArrayList();
		// An empty ranges2 gives an empty result.
		if (ranges2.size() > 0) {
			Iterator<AIntegerRange> ranges2It = ranges2.iterator();
			AIntegerRange range2 = ranges2It.next();
			Integer currentStart = null;
			Integer currentEnd = null;
			// Two-pointer walk: range2 advances while it ends no later than range1, and otherwise
			// the next range1 is taken. Each list is therefore passed once.
			for (AIntegerRange range1 : ranges1) {
				do {
					// Each overlapping pair contributes the overlap of its bounds.
					if (range2.in(range1)) {
						int start = Math.max(range1.getStart(), range2.getStart());
						int end = Math.min(range1.getEnd(), range2.getEnd());
						if (currentStart == null || currentEnd == null) {
							currentStart = start;
							currentEnd = end;
						} else {
							// != case is not applicable here as lists are normalized
							if (currentEnd + 1 == start) {
								currentEnd = end;
							} else {
								// A gap closes the current run and opens a new one.
								result.add(new IntegerRange(currentStart, currentEnd));
								currentStart = start;
								currentEnd = end;
							}
						}
					}
					// Once ranges2 runs out, the loop exits on each pass, and the last range2 is
					// still compared with every remaining range1.
					if (range1.getEnd() >= range2.getEnd()) {
						if (ranges2It.hasNext()) {
							range2 = ranges2It.next();
						} else {
							break;
						}
					} else {
						if (range2.getEnd() > range1.getEnd()) {
							break;
						}
					}
				} while (true);
			}
			// Emits the final run, so [1,5],[8,12] against [3,9] yields [3,5] and then [8,9].
			if (currentStart != null && currentEnd != null) {
				result.add(new IntegerRange(currentStart, currentEnd));
			}
		}
		return result;
	}
	
	/**
	 * Returns true if rangeToCompare intersects with any range from ranges
	 * @param ranges
	 * @param rangeToCompare
	 * @return
	 */
	public static boolean intersectsWithAnyRange(List<? extends AIntegerRange> ranges, AIntegerRange rangeToCompare) {
		
		// Uses the inclusive overlap from AIntegerRange.in, so sharing a single value counts. An
		// empty list gives false.
		boolean result = false;
		for (AIntegerRange range : ranges) {
			if (rangeToCompare.in(range)) {
				result = true;
				break;
			}
		}
		return result;
	}
	
	/**
	 * Sorted, non-adjacent, non-overlapping ranges
	 * @param integerRanges
	 * @return
	 */
	public static List<AIntegerRange> normalize(List<? extends AIntegerRange> integerRanges) {
		
		// Input must already be sorted by start, because each range is merged only with the
		// current run. A null list gives an empty result.
		List<AIntegerRange> result = Lists.newArrayList();
		if (integerRanges != null) {
			// null marks that no run has begun yet.
			Integer currentStart = null;
			Integer currentEnd = null;
			for (AIntegerRange integerRange : integerRanges) {
				if (currentStart == null || currentEnd == null) {
					currentStart = integerRange.getStart();
					currentEnd = integerRange.getEnd();
				} else {
					// A range starting more than one past the run's end opens a new run. Otherwise
					// it overlaps or touches the run and extends it, so [1,5],[6,8],[10,12] gives
					// [1,8],[10,12].
					if (currentEnd + 1 < integerRange.getStart()) {
						result.add(new IntegerRange(currentStart, currentEnd));
						currentStart = integerRange.getStart();
						currentEnd = integerRange.getEnd();
					} else if (currentEnd + 1 >= integerRange.getStart()) {
						// max keeps the run's end when a range lies inside it, as with [1,10]
						// followed by [2,3].
						currentEnd = Math.max(integerRange.getEnd(), currentEnd);
					}
				}
			}
			if (currentStart != null) {
				result.add(new IntegerRange(currentStart, currentEnd));
			}
		}
		return result;
	}
	
	/**
	 * To avoid duplication - assuming list is sorted
	 * @param ranges
	 * @return
	 */
	public static List<Integer> converRangesToIntegers(List<? extends AIntegerRange> ranges) {
		
		// Normalizing first merges overlaps, so each integer appears only once.
		List<AIntegerRange> normalizedRanges = IntegerRangeUtils.normalize(ranges);
		
		long initialCapacity = count(normalizedRanges);
		// Guava's saturatedCast caps the capacity hint at Integer.MAX_VALUE instead of wrapping
		// around.
		int initialCapacityInt = Ints.saturatedCast(initialCapacity);
		List<Integer> result = Lists.newArrayListWithCapacity(initialCapacityInt);
		for (AIntegerRange range : normalizedRanges) {
			range.toCollection(result, null);
		}
		return result;
	}
	
	public static boolean isWholeSpaceCoveredBySingleRange(Collection<? extends AIntegerRange> ranges, Integer start, Integer end) {
	    
	    // True only when a single range contains both start and end. Coverage pieced together from
	    // several ranges does not count, and an empty collection gives false.
	    boolean result = ranges.stream().anyMatch(range -> {
           return start >= range.getStart() && end <= range.getEnd();
        });
	    return result;
	}

}
