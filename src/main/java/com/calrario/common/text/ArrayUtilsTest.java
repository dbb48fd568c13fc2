/*
 * Exercises the static helpers of ArrayUtils with JUnit. Each test builds its own input and
 * asserts an exact result, so the assertions act as the specification of those helpers. Most of
 * the file pins down the id searches. findNextFreeId and findNextExistingId walk a sorted id set
 * up or down from a current id inside an inclusive min..max window, optionally limited to a list
 * of integer ranges. They wrap around at the window ends and answer -1 when nothing fits, and
 * findNextFittingIdWithWorkingIds does the same over an explicit candidate list. The other tests
 * cover collection and string helpers, mostly their null, empty and boundary cases, and the tests
 * share only the static logger, so they can run in any order.
 */
package com.calrario.common.text;

import static com.google.common.collect.Lists.newArrayList;
import static org.hamcrest.CoreMatchers.is;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.Tuple;
import com.calrario.common.conversion.FileRelativeConvertion;
import com.calrario.common.file.FileRelative;
import com.calrario.common.ranges.AIntegerRange;
import com.calrario.common.ranges.impl.IntegerRange;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Holds only tests and two timing routines; no instance state is shared, and each test creates the
 * sets, lists and maps it passes to ArrayUtils.
 */
public class ArrayUtilsTest {

	private static XTMLogger logger;

	/**
	 * Runs once before the first test, so every test may assume the logger is non-null.
	 */
	@BeforeClass
	public static void setup() {
		logger = new XTMLogger(ArrayUtilsTest.class);
	}

	/**
	 * Free-id search going up: the result must be absent from the set, lie inside min..max, and be
	 * the first such id above the current one, wrapping to min after max.
	 */
	@Test
	public void testFindingNextFreeIdUpInSet() {
		logger.info("test for finding next free id for up direction");
		// A null set stands for "no ids taken", as the null-set assertion below shows.
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		ids.add(51);
		ids.add(52);
		ids.add(100);

		// 11 is not in the set and lies inside 1..100, so it is the first free id above 10.
		Integer result1 = ArrayUtils.findNextFreeId(ids, 10, 1, 100, null, true);
		Assert.assertEquals(11, result1.intValue());

		// With a null set nothing is taken, so the answer is the same 11 as with the populated
		// set.
		Integer result2 = ArrayUtils.findNextFreeId(nullIds, 10, 1, 100, null, true);
		Assert.assertEquals(11, result2.intValue());

		// min 100 is above max 1, so the window is empty and the search answers -1 instead of
		// wrapping.
		Integer result3 = ArrayUtils.findNextFreeId(ids, 10, 100, 1, null, true);
		Assert.assertEquals(-1, result3.intValue());

		// The current id 102 lies above max 100, so the search restarts at min; 1 is free, so it
		// wins over 3 or 4.
		Integer result4 = ArrayUtils.findNextFreeId(ids, 102, 1, 100, null, true);
		Assert.assertEquals(1, result4.intValue());

		// 51 and 52 are taken, so the search steps past the whole run 50..52 and returns 53.
		Integer result5 = ArrayUtils.findNextFreeId(ids, 50, 1, 100, null, true);
		Assert.assertEquals(53, result5.intValue());

		Integer result6 = ArrayUtils.findNextFreeId(ids, 5, 1, 100, null, true);
		Assert.assertEquals(6, result6.intValue());

		// Same start above max, but min is 10 and 10 is free, which shows the wrap lands on min
		// itself and not on min + 1.
		Integer result7 = ArrayUtils.findNextFreeId(ids, 102, 10, 100, null, true);
		Assert.assertEquals(10, result7.intValue());

		Integer result8 = ArrayUtils.findNextFreeId(ids, 90, 10, 100, null, true);
		Assert.assertEquals(91, result8.intValue());

		// Wrapping to min 50 hits the taken run 50, 51, 52, so the first free id after the wrap is
		// 53.
		Integer result9 = ArrayUtils.findNextFreeId(ids, 102, 50, 100, null, true);
		Assert.assertEquals(53, result9.intValue());

		// 105 equals max and is free, so max is part of the window (inclusive upper bound).
		Integer result10 = ArrayUtils.findNextFreeId(ids, 104, 50, 105, null, true);
		Assert.assertEquals(105, result10.intValue());

		// The start 105 is free, yet the answer is 53: the search first moves past the start,
		// wraps to 50, and only then finds a gap. The current id is never the first candidate.
		Integer result11 = ArrayUtils.findNextFreeId(ids, 105, 50, 105, null, true);
		Assert.assertEquals(53, result11.intValue());

		// 100 is taken and is max, so from 99 the search wraps to 50, skips 50..52 and returns 53.
		Integer result12 = ArrayUtils.findNextFreeId(ids, 99, 50, 100, null, true);
		Assert.assertEquals(53, result12.intValue());

		// 99 is the next id above 98 and is free, so no wrap is needed.
		Integer result13 = ArrayUtils.findNextFreeId(ids, 98, 50, 100, null, true);
		Assert.assertEquals(99, result13.intValue());
	}

	/**
	 * Set 1..5 is fully occupied, which checks the "nothing free" answer and growth of the window
	 * by one.
	 */
	@Test
	public void testFindingNextFreeIdUpInSet2() {
		logger.info("test for finding next free id for up direction (2)");
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(1);
		ids.add(2);
		ids.add(3);
		ids.add(4);
		ids.add(5);

		// Every id in 1..5 is taken, so after a full wrap nothing is left and the result is -1,
		// not an exception or the start.
		Integer result1 = ArrayUtils.findNextFreeId(ids, 1, 1, 5, null, true);
		Assert.assertEquals(-1, result1.intValue());

		Integer result2 = ArrayUtils.findNextFreeId(ids, 3, 1, 5, null, true);
		Assert.assertEquals(-1, result2.intValue());

		// Widening max to 6 makes 6 the only free id in the window, so the search reaches it going
		// up from 1.
		Integer result3 = ArrayUtils.findNextFreeId(ids, 1, 1, 6, null, true);
		Assert.assertEquals(6, result3.intValue());
	}

	/**
	 * Existing-id search going up: the result must be in the set, inside min..max, and the first
	 * such id strictly above the current one, wrapping to min.
	 */
	@Test
	public void testFindingNextExistingIdUpInSet() {
		logger.info("test for finding next existing id for up direction");
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		ids.add(51);
		ids.add(52);
		ids.add(100);

		// The smallest stored id above 10 within 1..100 is 50.
		Integer result1 = ArrayUtils.findNextExistingId(ids, 10, 1, 100, null, true);
		Assert.assertEquals(50, result1.intValue());

		// Unlike the free search, a null set has no existing ids, so the answer is -1.
		Integer result2 = ArrayUtils.findNextExistingId(nullIds, 10, 1, 100, null, true);
		Assert.assertEquals(-1, result2.intValue());

		// An inverted window (min 100, max 1) again yields -1 before any set lookup matters.
		Integer result3 = ArrayUtils.findNextExistingId(ids, 10, 100, 1, null, true);
		Assert.assertEquals(-1, result3.intValue());

		// Nothing is stored above 102 inside 1..100, so the search wraps and returns the lowest
		// stored id, 2.
		Integer result4 = ArrayUtils.findNextExistingId(ids, 102, 1, 100, null, true);
		Assert.assertEquals(2, result4.intValue());

		// The current id 50 is stored but skipped, because the search starts strictly above it and
		// finds 51.
		Integer result5 = ArrayUtils.findNextExistingId(ids, 50, 1, 100, null, true);
		Assert.assertEquals(51, result5.intValue());

		// After wrapping from 102, min 10 excludes 2 and 5, so the first stored id at or above 10
		// is 50.
		Integer result6 = ArrayUtils.findNextExistingId(ids, 102, 10, 100, null, true);
		Assert.assertEquals(50, result6.intValue());

		// 100 is both stored and equal to max, so it counts; an exclusive max would have wrapped
		// to 50.
		Integer result7 = ArrayUtils.findNextExistingId(ids, 90, 10, 100, null, true);
		Assert.assertEquals(100, result7.intValue());

		// No stored id lies above 120, so the search wraps to min 10, where 2 and 5 fall outside
		// and 50 is first.
		Integer result8 = ArrayUtils.findNextExistingId(ids, 120, 10, 130, null, true);
		Assert.assertEquals(50, result8.intValue());

		// The current id 130 is above max 120 while min 10 is below it, so the window stays valid
		// and the wrap again gives 50.
		Integer result9 = ArrayUtils.findNextExistingId(ids, 130, 10, 120, null, true);
		Assert.assertEquals(50, result9.intValue());
	}

	@Test
	public void testFindingNextExistingIdUpInSet2() {
		logger.info("test for finding next existing id for up direction (2)");
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(1);
		ids.add(2);
		ids.add(3);
		ids.add(4);
		ids.add(5);

		// From 1 in the full set 1..5 the next stored id is simply 2.
		Integer result1 = ArrayUtils.findNextExistingId(ids, 1, 1, 5, null, true);
		Assert.assertEquals(2, result1.intValue());

		// From 3 the next stored id is 4.
		Integer result2 = ArrayUtils.findNextExistingId(ids, 3, 1, 5, null, true);
		Assert.assertEquals(4, result2.intValue());

		// 6 is the max and nothing is stored above it, so the search wraps to min 1, which is
		// stored.
		Integer result3 = ArrayUtils.findNextExistingId(ids, 6, 1, 6, null, true);
		Assert.assertEquals(1, result3.intValue());
	}

	/**
	 * Free-id search going down: the first id below the current one that is absent from the set
	 * and at or above min, wrapping to max when it falls below min.
	 */
	@Test
	public void testFindingNextFreeIdDownInSet() {
		logger.info("test for finding next free id for down direction");
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		ids.add(51);
		ids.add(52);
		ids.add(100);

		// 9 is free and directly below 10.
		Integer result1 = ArrayUtils.findNextFreeId(ids, 10, 1, 100, null, false);
		Assert.assertEquals(9, result1.intValue());

		// A null set again means nothing taken, so the answer matches the populated case.
		Integer result2 = ArrayUtils.findNextFreeId(nullIds, 10, 1, 100, null, false);
		Assert.assertEquals(9, result2.intValue());

		Integer result3 = ArrayUtils.findNextFreeId(ids, 10, 100, 1, null, false);
		Assert.assertEquals(-1, result3.intValue());

		// A start above max is pulled to the top of the window; 100 is taken, so 99 is returned.
		Integer result4 = ArrayUtils.findNextFreeId(ids, 102, 1, 100, null, false);
		Assert.assertEquals(99, result4.intValue());

		// 49 is free and directly below 50.
		Integer result51 = ArrayUtils.findNextFreeId(ids, 50, 1, 100, null, false);
		Assert.assertEquals(49, result51.intValue());

		// From 51 the search steps down past the taken 50 to 49.
		Integer result52 = ArrayUtils.findNextFreeId(ids, 51, 1, 100, null, false);
		Assert.assertEquals(49, result52.intValue());

		// From 52 both 51 and 50 are taken, so the result is still 49.
		Integer result53 = ArrayUtils.findNextFreeId(ids, 52, 1, 100, null, false);
		Assert.assertEquals(49, result53.intValue());

		// 4 is free directly below the taken 5.
		Integer result6 = ArrayUtils.findNextFreeId(ids, 5, 1, 100, null, false);
		Assert.assertEquals(4, result6.intValue());

		// A start above max 90 makes max the first candidate, and 90 is free, so max itself is
		// returned.
		Integer result7 = ArrayUtils.findNextFreeId(ids, 102, 10, 90, null, false);
		Assert.assertEquals(90, result7.intValue());

		// 89 is free directly below 90.
		Integer result8 = ArrayUtils.findNextFreeId(ids, 90, 10, 100, null, false);
		Assert.assertEquals(89, result8.intValue());

		// The current id 90 equals max, but the search still moves downward first and finds 89.
		Integer result9 = ArrayUtils.findNextFreeId(ids, 90, 50, 90, null, false);
		Assert.assertEquals(89, result9.intValue());
	}

	/**
	 * Existing-id search going down: the first stored id strictly below the current one and at or
	 * above min, wrapping to max.
	 */
	@Test
	public void testFindingNextExistingIdDownInSet2() {
		logger.info("test for finding next existing id for up direction");
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		ids.add(51);
		ids.add(52);
		ids.add(100);

		// The largest stored id below 10 is 5.
		Integer result1 = ArrayUtils.findNextExistingId(ids, 10, 1, 100, null, false);
		Assert.assertEquals(5, result1.intValue());

		// A null set contains nothing to find, so the result is -1.
		Integer result2 = ArrayUtils.findNextExistingId(nullIds, 10, 1, 100, null, false);
		Assert.assertEquals(-1, result2.intValue());

		Integer result3 = ArrayUtils.findNextExistingId(ids, 10, 100, 1, null, false);
		Assert.assertEquals(-1, result3.intValue());

		// A start above max begins at max inclusive, and 100 is stored, so 100 is returned.
		Integer result4 = ArrayUtils.findNextExistingId(ids, 102, 1, 100, null, false);
		Assert.assertEquals(100, result4.intValue());

		// 50 itself is excluded because the search looks strictly below it, so the answer is 5,
		// not 50.
		Integer result5 = ArrayUtils.findNextExistingId(ids, 50, 1, 100, null, false);
		Assert.assertEquals(5, result5.intValue());

		// From 102 with max 90, 100 is outside the window, so the largest stored id at or below 90
		// is 52.
		Integer result6 = ArrayUtils.findNextExistingId(ids, 102, 10, 90, null, false);
		Assert.assertEquals(52, result6.intValue());

		// From 90 the stored ids below it inside 10..90 are 50, 51 and 52, and the largest, 52,
		// comes first.
		Integer result7 = ArrayUtils.findNextExistingId(ids, 90, 10, 90, null, false);
		Assert.assertEquals(52, result7.intValue());
	}

	/**
	 * Ranges add a second filter: a candidate must also fall into at least one of the inclusive
	 * ranges, besides min..max and the free or existing test.
	 */
	@Test
	public void testFindingNextFreeIdUpInSetWithRanges() {
		logger.info("test for finding next free id for up direction (With ranges)");
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		ids.add(51);
		ids.add(52);
		ids.add(100);
		// The allowed ids are 5-10, 15-20, 25-30 and 35-40; everything between and above these is
		// never a candidate.
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(5, 10));
		ranges.add(new IntegerRange(15, 20));
		ranges.add(new IntegerRange(25, 30));
		ranges.add(new IntegerRange(35, 40));

		// 11 to 14 lie outside every range, so the first allowed free id above 10 is 15.
		Integer result1 = ArrayUtils.findNextFreeId(ids, 10, 1, 100, ranges, true);
		Assert.assertEquals(15, result1.intValue());

		// With a null set the range filter alone decides, which again gives 15.
		Integer result2 = ArrayUtils.findNextFreeId(nullIds, 10, 1, 100, ranges, true);
		Assert.assertEquals(15, result2.intValue());

		// An inverted min and max still yields -1, even with ranges present.
		Integer result3 = ArrayUtils.findNextFreeId(ids, 10, 100, 1, ranges, true);
		Assert.assertEquals(-1, result3.intValue());

		// From 102 the search wraps to 1; ids 1 to 4 are outside all ranges and 5 is taken, so 6
		// is returned.
		Integer result4 = ArrayUtils.findNextFreeId(ids, 102, 1, 100, ranges, true);
		Assert.assertEquals(6, result4.intValue());

		// Nothing above 50 lies inside any range, so the search wraps and lands on 6 as before.
		Integer result5 = ArrayUtils.findNextFreeId(ids, 50, 1, 100, ranges, true);
		Assert.assertEquals(6, result5.intValue());

		// 6 is both free and in range 5-10, directly above 5.
		Integer result6 = ArrayUtils.findNextFreeId(ids, 5, 1, 100, ranges, true);
		Assert.assertEquals(6, result6.intValue());

		// After the wrap to min 10, 10 is in range 5-10 and free, so it is returned.
		Integer result7 = ArrayUtils.findNextFreeId(ids, 102, 10, 100, ranges, true);
		Assert.assertEquals(10, result7.intValue());

		// 91 to 100 match no range, so the search wraps to min 10, which is allowed and free.
		Integer result8 = ArrayUtils.findNextFreeId(ids, 90, 10, 100, ranges, true);
		Assert.assertEquals(10, result8.intValue());

		// No range reaches into the window 50..100, so no candidate exists and the result is -1.
		Integer result9 = ArrayUtils.findNextFreeId(ids, 102, 50, 100, ranges, true);
		Assert.assertEquals(-1, result9.intValue());

		// The window 50..105 still misses every range, so the result is -1 whatever the start is.
		Integer result10 = ArrayUtils.findNextFreeId(ids, 104, 50, 105, ranges, true);
		Assert.assertEquals(-1, result10.intValue());

		Integer result11 = ArrayUtils.findNextFreeId(ids, 105, 50, 105, ranges, true);
		Assert.assertEquals(-1, result11.intValue());

		Integer result12 = ArrayUtils.findNextFreeId(ids, 99, 50, 100, ranges, true);
		Assert.assertEquals(-1, result12.intValue());

		Integer result13 = ArrayUtils.findNextFreeId(ids, 98, 50, 100, ranges, true);
		Assert.assertEquals(-1, result13.intValue());
	}

	/**
	 * The ranges 2-8 and 10-20 exclude id 1, which changes the outcome only when the set leaves 1
	 * free.
	 */
	@Test
	public void testFindingNextFreeIdUpInSet2WithRanges() {
		logger.info("test for finding next free id for up direction (2) (with ranges)");
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> emptyIds = new TreeSet<Integer>();
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(1);
		ids.add(2);
		ids.add(3);
		ids.add(4);
		ids.add(5);
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(2, 8));
		ranges.add(new IntegerRange(10, 20));

		// Inside 1..5 the allowed ids are 2 to 5, all taken, so nothing fits.
		Integer result1 = ArrayUtils.findNextFreeId(ids, 1, 1, 5, ranges, true);
		Assert.assertEquals(-1, result1.intValue());

		Integer result2 = ArrayUtils.findNextFreeId(ids, 3, 1, 5, ranges, true);
		Assert.assertEquals(-1, result2.intValue());

		// Raising max to 6 admits 6, which is in range 2-8 and not stored.
		Integer result3 = ArrayUtils.findNextFreeId(ids, 1, 1, 6, ranges, true);
		Assert.assertEquals(6, result3.intValue());

		// With a null set, 2 is the first allowed id above 1; 1 itself is outside both ranges.
		Integer result4 = ArrayUtils.findNextFreeId(nullIds, 1, 1, 6, ranges, true);
		Assert.assertEquals(2, result4.intValue());

		// An empty set behaves exactly like a null set here.
		Integer result5 = ArrayUtils.findNextFreeId(emptyIds, 1, 1, 6, ranges, true);
		Assert.assertEquals(2, result5.intValue());
	}

	/**
	 * Going down with ranges: candidates below the current id must be free, at or above min and
	 * inside a range; otherwise the search wraps to max.
	 */
	@Test
	public void testFindingNextFreeIdDownInSetWithRanges() {
		logger.info("test for finding next free id for down direction (with ranges)");
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> emptyIds = new TreeSet<Integer>();
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		ids.add(51);
		ids.add(52);
		ids.add(100);
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(5, 10));
		ranges.add(new IntegerRange(15, 20));
		ranges.add(new IntegerRange(25, 30));
		ranges.add(new IntegerRange(35, 40));

		// 9 is free and lies in range 5-10.
		Integer result1 = ArrayUtils.findNextFreeId(ids, 10, 1, 100, ranges, false);
		Assert.assertEquals(9, result1.intValue());

		Integer result2 = ArrayUtils.findNextFreeId(nullIds, 10, 1, 100, ranges, false);
		Assert.assertEquals(9, result2.intValue());

		Integer result3 = ArrayUtils.findNextFreeId(ids, 10, 100, 1, ranges, false);
		Assert.assertEquals(-1, result3.intValue());

		// From the top of the window 100 down, 41 to 99 match no range, so the first allowed free
		// id is 40.
		Integer result4 = ArrayUtils.findNextFreeId(ids, 102, 1, 100, ranges, false);
		Assert.assertEquals(40, result4.intValue());

		// 41 to 49 are outside every range, so from 50 the search goes down to 40.
		Integer result51 = ArrayUtils.findNextFreeId(ids, 50, 1, 100, ranges, false);
		Assert.assertEquals(40, result51.intValue());

		Integer result52 = ArrayUtils.findNextFreeId(ids, 51, 1, 100, ranges, false);
		Assert.assertEquals(40, result52.intValue());

		Integer result53 = ArrayUtils.findNextFreeId(ids, 52, 1, 100, ranges, false);
		Assert.assertEquals(40, result53.intValue());

		// Below 5, ids 1 to 4 are outside all ranges, so the search wraps to max 100 and comes
		// down to 40.
		Integer result6 = ArrayUtils.findNextFreeId(ids, 5, 1, 100, ranges, false);
		Assert.assertEquals(40, result6.intValue());

		// The start 102 is pulled to max 90; 41..90 are not in any range, so 40 is returned.
		Integer result7 = ArrayUtils.findNextFreeId(ids, 102, 10, 90, ranges, false);
		Assert.assertEquals(40, result7.intValue());

		Integer result8 = ArrayUtils.findNextFreeId(ids, 90, 10, 100, ranges, false);
		Assert.assertEquals(40, result8.intValue());

		// No range intersects 50..90, so even a free id cannot qualify and the result is -1.
		Integer result9 = ArrayUtils.findNextFreeId(ids, 90, 50, 90, ranges, false);
		Assert.assertEquals(-1, result9.intValue());

		// Emptiness of the set does not help: with no range inside 50..90 the result stays -1.
		Integer result10 = ArrayUtils.findNextFreeId(emptyIds, 60, 50, 90, ranges, false);
		Assert.assertEquals(-1, result10.intValue());

		Integer result11 = ArrayUtils.findNextFreeId(emptyIds, 90, 50, 90, ranges, false);
		Assert.assertEquals(-1, result11.intValue());
	}

	/**
	 * Existing ids combined with ranges 50-60, 80-90 and 92-92: only stored ids inside those
	 * ranges count, so 2, 5 and 100 can never be returned.
	 */
	@Test
	public void testFindingNextExistingIdUpInSetWithRanges() {
		logger.info("test for finding next existing id for up direction (with ranges)");
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> emptyIds = new TreeSet<Integer>();
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		ids.add(51);
		ids.add(52);
		ids.add(100);
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(50, 60));
		ranges.add(new IntegerRange(80, 90));
		ranges.add(new IntegerRange(92, 92));

		// 50 is the first stored id above 10 that also lies in a range.
		Integer result1 = ArrayUtils.findNextExistingId(ids, 10, 1, 100, ranges, true);
		Assert.assertEquals(50, result1.intValue());

		// A null set has no stored ids, so -1.
		Integer result2 = ArrayUtils.findNextExistingId(nullIds, 10, 1, 100, ranges, true);
		Assert.assertEquals(-1, result2.intValue());

		Integer result3 = ArrayUtils.findNextExistingId(ids, 10, 100, 1, ranges, true);
		Assert.assertEquals(-1, result3.intValue());

		// After the wrap from 102, 2 and 5 are filtered out by the ranges, so 50 comes first.
		Integer result4 = ArrayUtils.findNextExistingId(ids, 102, 1, 100, ranges, true);
		Assert.assertEquals(50, result4.intValue());

		// 51 is the next stored id above 50 and lies in range 50-60.
		Integer result5 = ArrayUtils.findNextExistingId(ids, 50, 1, 100, ranges, true);
		Assert.assertEquals(51, result5.intValue());

		Integer result6 = ArrayUtils.findNextExistingId(ids, 102, 10, 100, ranges, true);
		Assert.assertEquals(50, result6.intValue());

		// 100 is stored and within max, but outside every range, so the search wraps and returns
		// 50.
		Integer result7 = ArrayUtils.findNextExistingId(ids, 90, 10, 100, ranges, true);
		Assert.assertEquals(50, result7.intValue());

		// With max 130, 100 still fails the range filter, so the result is again 50.
		Integer result8 = ArrayUtils.findNextExistingId(ids, 120, 10, 130, ranges, true);
		Assert.assertEquals(50, result8.intValue());

		Integer result9 = ArrayUtils.findNextExistingId(ids, 130, 10, 120, ranges, true);
		Assert.assertEquals(50, result9.intValue());

		// Ranges alone produce no existing ids; an empty set gives -1.
		Integer result10 = ArrayUtils.findNextExistingId(emptyIds, 10, 1, 100, ranges, true);
		Assert.assertEquals(-1, result10.intValue());
	}

	/**
	 * Existing ids going down with the same ranges: only 50, 51 and 52 of the stored ids ever
	 * qualify.
	 */
	@Test
	public void testFindingNextExistingIdDownInSetWithRanges() {
		logger.info("test for finding next existing id for up direction (With ranges)");
		NavigableSet<Integer> nullIds = null;
		NavigableSet<Integer> emptyIds = new TreeSet<Integer>();
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		ids.add(51);
		ids.add(52);
		ids.add(100);
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(50, 60));
		ranges.add(new IntegerRange(80, 90));
		ranges.add(new IntegerRange(92, 92));

		// Below 10 only 2 and 5 are stored, both outside the ranges, so the search wraps to max
		// and descends to 52.
		Integer result1 = ArrayUtils.findNextExistingId(ids, 10, 1, 100, ranges, false);
		Assert.assertEquals(52, result1.intValue());

		// A null set yields -1 whatever the ranges are.
		Integer result2 = ArrayUtils.findNextExistingId(nullIds, 10, 1, 100, ranges, false);
		Assert.assertEquals(-1, result2.intValue());

		Integer result3 = ArrayUtils.findNextExistingId(ids, 10, 100, 1, ranges, false);
		Assert.assertEquals(-1, result3.intValue());

		// From the top, 100 fails the range test, so the first qualifying id is 52.
		Integer result4 = ArrayUtils.findNextExistingId(ids, 102, 1, 100, ranges, false);
		Assert.assertEquals(52, result4.intValue());

		// Below 50 nothing qualifies, so the search wraps to max 100 and descends to 52.
		Integer result5 = ArrayUtils.findNextExistingId(ids, 50, 1, 100, ranges, false);
		Assert.assertEquals(52, result5.intValue());

		// Max 90 already excludes 100, and 52 is the largest qualifying stored id.
		Integer result6 = ArrayUtils.findNextExistingId(ids, 102, 10, 90, ranges, false);
		Assert.assertEquals(52, result6.intValue());

		Integer result7 = ArrayUtils.findNextExistingId(ids, 90, 10, 90, ranges, false);
		Assert.assertEquals(52, result7.intValue());

		// An empty set has nothing to return even where ranges allow ids.
		Integer result8 = ArrayUtils.findNextExistingId(emptyIds, 90, 10, 90, ranges, false);
		Assert.assertEquals(-1, result8.intValue());
	}

	/**
	 * Set {2, 5, 50} with ranges 2-3, 7-11 and 14: only 2 is both stored and in a range, so it is
	 * the sole possible answer.
	 */
	@Test
	public void testFindingNextExistingIdUpInSet3WithRanges() {
		logger.info("test for finding next existing id for up direction (with ranges)");
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(50);
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(2, 3));
		ranges.add(new IntegerRange(7, 11));
		ranges.add(new IntegerRange(14, 14));

		// Nothing qualifies above 15, so the search wraps to min 1 and finds 2.
		Integer result1 = ArrayUtils.findNextExistingId(ids, 15, 1, 16, ranges, true);
		Assert.assertEquals(2, result1.intValue());

		// The current id equals max 16, and the wrap gives the same 2.
		Integer result2 = ArrayUtils.findNextExistingId(ids, 16, 1, 16, ranges, true);
		Assert.assertEquals(2, result2.intValue());

		// Min 4 excludes 2, and 5 and 50 are outside the ranges, so no stored id qualifies and the
		// result is -1.
		Integer result3 = ArrayUtils.findNextExistingId(ids, 17, 4, 16, ranges, true);
		Assert.assertEquals(-1, result3.intValue());

		// A start below min does not rescue 2: it is still outside the window 4..16, so -1.
		Integer result4 = ArrayUtils.findNextExistingId(ids, 3, 4, 16, ranges, true);
		Assert.assertEquals(-1, result4.intValue());
	}

	/**
	 * Adds 10 to the stored ids; 10 lies in range 7-11, while 2 and 5 still fall outside every
	 * range.
	 */
	@Test
	public void testFindingNextExistingIdUpInSet4WithRanges() {
		logger.info("Test searching id in set 13.");
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(2);
		ids.add(5);
		ids.add(10);
		ids.add(50);
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(3, 4));
		ranges.add(new IntegerRange(7, 11));
		ranges.add(new IntegerRange(14, 14));

		// No stored id qualifies above 15, so after the wrap 2 and 5 are rejected by the ranges
		// and 10 is returned.
		Integer result1 = ArrayUtils.findNextExistingId(ids, 15, 1, 16, ranges, true);
		Assert.assertEquals(10, result1.intValue());
	}

	/**
	 * One range from -50 to 300000 covers the whole window, so this checks that a range list adds
	 * no restriction when it spans everything.
	 */
	@Test
	public void testFindingNextExistingIdUpInSet5WithRanges() {
		logger.info("Test searching id in set 14.");
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		ids.add(0);
		ids.add(1);
		ids.add(2);
		ids.add(3);
		ids.add(4);
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(-50, 300000));

		// From 5 nothing is stored above it within max 5, so the search wraps to min 1; 0 is
		// stored but below min, so 1 is returned.
		Integer result1 = ArrayUtils.findNextExistingId(ids, 5, 1, 5, ranges, true);
		Assert.assertEquals(1, result1.intValue());

		// Going down from 5, 4 is the first stored id.
		Integer result2 = ArrayUtils.findNextExistingId(ids, 5, 1, 5, ranges, false);
		Assert.assertEquals(4, result2.intValue());

		// Ids 1 to 4 are taken and 5 is free; the search wraps and, after 1 to 4 fail, reaches the
		// start 5, so the start can be returned once it is the only free id left.
		Integer result3 = ArrayUtils.findNextFreeId(ids, 5, 1, 5, ranges, true);
		Assert.assertEquals(5, result3.intValue());

		// Going down, 4 to 1 are taken, the search wraps to max 5, which is the start and free, so
		// 5 is returned.
		Integer result4 = ArrayUtils.findNextFreeId(ids, 5, 1, 5, ranges, false);
		Assert.assertEquals(5, result4.intValue());
	}

	/**
	 * Stored ids are the even numbers 0 to 10, and the ranges 2-3, 5-6 and 8-10 leave 3 and 5 as
	 * the only free allowed ids inside 2..8.
	 */
	@Test
	public void testFindingNextExistingIdUpInSet6WithRanges() {
		logger.info("Test searching id in set 15.");

		List<Integer> idsList = new ArrayList<Integer>();
		NavigableSet<Integer> ids = new TreeSet<Integer>();
		for (int i = 0; i <= 10; i = i + 2) {
			ids.add(i);
			idsList.add(i);
		}

		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(2, 3));
		ranges.add(new IntegerRange(5, 6));
		ranges.add(new IntegerRange(8, 10));

		// The start 0 is below min 2; going up, 2 is taken and 3 is free and in range, so 3 is
		// returned.
		Integer result1 = ArrayUtils.findNextFreeId(ids, 0, 2, 8, ranges, true);
		Assert.assertEquals(3, result1.intValue());

		// Going down from 0 drops below min at once, so the search wraps to max 8: 8 is taken, 7
		// is in no range, 6 is taken, and 5 qualifies.
		Integer result2 = ArrayUtils.findNextFreeId(ids, 0, 2, 8, ranges, false);
		Assert.assertEquals(5, result2.intValue());
	}

	/**
	 * Measures elapsed time of repeated id searches over 50000 even ids, with three ranges, and
	 * logs it rather than asserting.
	 */
	public void testFindingNextExistingIdUpWithRangesTime() {
		logger.info("Test searching id in set/list - time measure");
		NavigableSet<Integer> idsSet = new TreeSet<Integer>();
		List<Integer> idsList = new ArrayList<Integer>();
		for (int i = 0; i < 100000; i = i + 2) {
			idsSet.add(i);
		}
		for (int i = 0; i < 100000; i = i + 2) {
			idsList.add(i);
		}

		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		ranges.add(new IntegerRange(500, 4000));
		ranges.add(new IntegerRange(7000, 10000));
		ranges.add(new IntegerRange(20000, 70000));
		Integer result = null;
		// Wall-clock milliseconds from Date bracket the loop, so the logged figure covers all
		// 50000 calls, not a single search.
		long tStart = new Date().getTime();
		for (int i = 0; i < 50000; i++) {
			result = ArrayUtils.findNextExistingId(idsSet, 60, 1000, 20000, ranges, true);
		}
		long tEnd = new Date().getTime();
		logger.info("Navigable set existing up: " + (tEnd - tStart) + "  result: " + result);

		tStart = new Date().getTime();
		// Fewer repetitions here, 500, for the downward free search over the same data.
		for (int i = 0; i < 500; i++) {
			result = ArrayUtils.findNextFreeId(idsSet, 60, 1000, 20000, ranges, false);
		}
		tEnd = new Date().getTime();
		logger.info("Navigable set free down: " + (tEnd - tStart) + "   result: " + result);
	}

	/**
	 * Timing run on a dense set: every id from 0 to 199998 is stored, so free searches have almost
	 * nothing to find.
	 */
	public void testFindingNextExistingIdUpWithRangesTime2() {
		logger.info("Test searching id in set/list - time measure 2");
		NavigableSet<Integer> idsNSet = new TreeSet<Integer>();
		List<Integer> idsList = new ArrayList<Integer>();

		List<Integer> tmpList = new ArrayList<Integer>();
		for (int i = 0; i < 199999; i++) {
			tmpList.add(i);
		}
		// Shuffling means the TreeSet is filled in random order; its iteration order stays sorted
		// anyway.
		Collections.shuffle(tmpList);

		long tStart = new Date().getTime();
		for (int i = 0; i < tmpList.size(); i++) {
			idsList.add(tmpList.get(i));
		}
		long tEnd = new Date().getTime();
		tStart = new Date().getTime();
		for (int i = 0; i < tmpList.size(); i++) {
			idsNSet.add(tmpList.get(i));
		}
		tEnd = new Date().getTime();
		List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
		// A single range covering all ids makes the range filter pass everything in 0..199999.
		ranges.add(new IntegerRange(-50, 300000));
		Integer result = null;
		tStart = new Date().getTime();
		for (int i = 0; i < 1000; i++) {
			// The existing-id search from 199999 finds 199998 at once, so 1000 repetitions measure
			// the fast path.
			result = ArrayUtils.findNextExistingId(idsNSet, 199999, 0, 199999, ranges, false);
		}
		tEnd = new Date().getTime();
		logger.info("Navigable set existing down: " + (tEnd - tStart) + "   result: " + result);
		logger.info("");
		tStart = new Date().getTime();
		for (int i = 0; i < 1; i++) {
			// In 0..199999 the only id not stored is 199999 itself, so a downward free search must
			// pass every stored id before it can return it.
			result = ArrayUtils.findNextFreeId(idsNSet, 199999, 0, 199999, ranges, false);
		}
		tEnd = new Date().getTime();
		logger.info("Navigable set free down: " + (tEnd - tStart) + "   result: " + result);
		logger.info("");
		tStart = new Date().getTime();
		for (int i = 0; i < 1; i++) {
			result = ArrayUtils.findNextFreeId(idsNSet, 199999, 0, 199999, ranges, true);
		}
		tEnd = new Date().getTime();
		logger.info("Navigable set free up: " + (tEnd - tStart) + "   result: " + result);
	}

	/**
	 * findUniqueName returns the requested name if it is unused, otherwise the name with "_" and a
	 * numeric suffix that is not yet in the list.
	 */
	@Test
	public void testFindUniqueName() {
		logger.info("testFindUniqueName");

		List<String> currentNames = new ArrayList<String>();

		String newName = "name";
		String expectedName1 = "name";
		String expectedName2 = "name_1";

		// An empty list has no clash, so the name comes back unchanged.
		String uniqueNewName0 = ArrayUtils.findUniqueName(currentNames, newName);
		Assert.assertEquals(expectedName1, uniqueNewName0);

		currentNames.add("something");

		// An unrelated entry does not affect the result.
		String uniqueNewName1 = ArrayUtils.findUniqueName(currentNames, newName);
		Assert.assertEquals(expectedName1, uniqueNewName1);

		currentNames.add(newName);

		// Once "name" exists, the first suffix tried, "_1", is free.
		String uniqueNewName2 = ArrayUtils.findUniqueName(currentNames, newName);
		Assert.assertEquals(expectedName2, uniqueNewName2);

		currentNames.add(newName + "_1");
		currentNames.add(newName + "_2");
		currentNames.add(newName + "_3");
		currentNames.add(newName + "_4");

		String expectedName3 = "name_5";

		// With "name" and "name_1" to "name_4" taken, the first unused suffix is 5.
		String uniqueNewName3 = ArrayUtils.findUniqueName(currentNames, newName);
		Assert.assertEquals(expectedName3, uniqueNewName3);
	}

	/**
	 * contactMaps returns a map holding the entries of both inputs.
	 */
	@Test
	public void testConcatMaps1() {
		logger.info("testConcatMaps1");
		Map<String, String> initMap1 = new HashMap<String, String>();
		initMap1.put("str1", "val1");
		initMap1.put("str2", "val2");

		Map<String, String> initMap2 = new HashMap<String, String>();
		initMap2.put("str3", "val3");
		initMap2.put("str4", "val4");

		Map<String, String> expectedMap1 = new HashMap<String, String>();
		expectedMap1.put("str1", "val1");
		expectedMap1.put("str2", "val2");
		expectedMap1.put("str3", "val3");
		expectedMap1.put("str4", "val4");

		// Disjoint keys give a map of all four entries.
		Map<String, String> resultMap1 = ArrayUtils.contactMaps(initMap1, initMap2);
		Assert.assertTrue(expectedMap1.equals(resultMap1));
	}

	/**
	 * Both inputs share the keys str1 and str2 here, so this fixes which map wins.
	 */
	@Test
	public void testConcatMaps2() {
		logger.info("testConcatMaps2");
		Map<String, String> initMap1 = new HashMap<String, String>();
		initMap1.put("str1", "val1");
		initMap1.put("str2", "val2");

		Map<String, String> initMap2 = new HashMap<String, String>();
		initMap2.put("str1", "val3");
		initMap2.put("str2", "val4");

		Map<String, String> expectedMap1 = new HashMap<String, String>();
		expectedMap1.put("str1", "val3");
		expectedMap1.put("str2", "val4");

		// The expected values val3 and val4 come from the second map, so on duplicate keys the
		// second argument overrides the first.
		Map<String, String> resultMap1 = ArrayUtils.contactMaps(initMap1, initMap2);
		Assert.assertTrue(expectedMap1.equals(resultMap1));
	}

	/**
	 * invertListSortedPositive returns, as a set, the numbers from 1 to the given maximum that are
	 * missing from the ascending list.
	 */
	@Test
	public void testInvertListStartAtOne() {
		List<Integer> list = ArrayUtils.createArrayList(1, 2, 4, 7, 10);
		Set<Integer> invertListSortedPositive = ArrayUtils.invertListSortedPositive(list, 15);
		// Missing from {1, 2, 4, 7, 10} up to 15 are 3, 5, 6, 8, 9 and 11 to 15; 15 is included,
		// so the maximum is inclusive.
		Assert.assertEquals(new LinkedHashSet<Integer>(ArrayUtils.createArrayList(3, 5, 6, 8, 9, 11, 12, 13, 14, 15)), invertListSortedPositive);
	}

	@Test
	public void testInvertListHighStart() {
		List<Integer> list = ArrayUtils.createArrayList(3, 5, 8);
		Set<Integer> invertListSortedPositive = ArrayUtils.invertListSortedPositive(list, 10);
		// The list starts at 3, so 1 and 2 are part of the result.
		Assert.assertEquals(new LinkedHashSet<Integer>(ArrayUtils.createArrayList(1, 2, 4, 6, 7, 9, 10)), invertListSortedPositive);
	}

	/**
	 * Input out of ascending order must raise IllegalArgumentException; the first catch accepts it
	 * silently, and any other exception fails the test.
	 */
	@Test
	public void testInvertListNotSorted() {
		// 6 followed by 5 breaks the ascending order the method requires.
		List<Integer> list = ArrayUtils.createArrayList(6, 5, 8);
		try {
			ArrayUtils.invertListSortedPositive(list, 10);
			Assert.fail("Expected exception not thrown.");
		} catch (IllegalArgumentException iae) {
		} catch (Exception e) {
			Assert.fail("Other exception than expected");
		}
	}

	@Test
	public void testInvertListEmpty() {
		List<Integer> list = ArrayUtils.createArrayList();
		// An empty list leaves every number from 1 to 5 missing.
		Set<Integer> invertListSortedPositive = ArrayUtils.invertListSortedPositive(list, 5);
		Assert.assertEquals(new LinkedHashSet<Integer>(ArrayUtils.createArrayList(1, 2, 3, 4, 5)), invertListSortedPositive);
	}

	@Test
	public void testInvertListSingleFirst() {
		List<Integer> list = ArrayUtils.createArrayList(1);
		Set<Integer> invertListSortedPositive = ArrayUtils.invertListSortedPositive(list, 5);
		// Only 1 is excluded, so the result is 2 to 5.
		Assert.assertEquals(new LinkedHashSet<Integer>(ArrayUtils.createArrayList(2, 3, 4, 5)), invertListSortedPositive);
	}

	@Test
	public void testInvertListSingleLast() {
		List<Integer> list = ArrayUtils.createArrayList(5);
		Set<Integer> invertListSortedPositive = ArrayUtils.invertListSortedPositive(list, 5);
		// The maximum itself is excluded when it is in the list.
		Assert.assertEquals(new LinkedHashSet<Integer>(ArrayUtils.createArrayList(1, 2, 3, 4)), invertListSortedPositive);
	}

	/**
	 * findNextFittingIdWithWorkingIds chooses from filteredIds, not from a numeric window; with
	 * false as the second argument a candidate qualifies only when it is absent from
	 * segmentsToFind.
	 */
	@Test
	public void testNextFreeIdWithRangesUpNoRanges() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(3);
		segmentsToFind.add(7);
		segmentsToFind.add(8);
		segmentsToFind.add(10);
		segmentsToFind.add(12);
		segmentsToFind.add(15);
		segmentsToFind.add(20);
		// Candidates 2, 11, 13, 16, 18 and 19 are absent from the set; 7 and 8 are present and
		// never qualify in this mode.
		List<Integer> filteredIds = Lists.newArrayList(2, 7, 8, 11, 13, 16, 18, 19);

		long freeId;

		// After 8 in filteredIds the next candidate is 11, which is absent from the set.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 8, null, filteredIds);
		Assert.assertEquals(11, freeId);

		// From 2, the next candidates 7 and 8 are in the set, so 11 is the first that qualifies.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 2, null, filteredIds);
		Assert.assertEquals(11, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 11, null, filteredIds);
		Assert.assertEquals(13, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 13, null, filteredIds);
		Assert.assertEquals(16, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 16, null, filteredIds);
		Assert.assertEquals(18, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 18, null, filteredIds);
		Assert.assertEquals(19, freeId);

		// 19 is the last candidate, so the search wraps to the start of filteredIds and returns 2.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 19, null, filteredIds);
		Assert.assertEquals(2, freeId);
	}

	/**
	 * Adding the range 8-12 narrows the candidates to 8 and 11, and 8 is in the set, so 11 is the
	 * only possible answer.
	 */
	@Test
	public void testNextFreeIdWithRangesUpRanges() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(3);
		segmentsToFind.add(7);
		segmentsToFind.add(8);
		segmentsToFind.add(10);
		segmentsToFind.add(12);
		segmentsToFind.add(15);
		segmentsToFind.add(20);
		List<Integer> filteredIds = Lists.newArrayList(2, 7, 8, 11, 13, 16, 18, 19);
		List<AIntegerRange> integerRange = Lists.newArrayList();
		integerRange.add(new IntegerRange(8, 12));

		long freeId;

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 8, integerRange, filteredIds);
		Assert.assertEquals(11, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 2, integerRange, filteredIds);
		Assert.assertEquals(11, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 11, integerRange, filteredIds);
		// The current id 11 is the only qualifying candidate, and it is returned rather than -1.
		Assert.assertEquals(11, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 13, integerRange, filteredIds);
		// Starting from ids outside the range makes no difference; the search still ends at 11.
		Assert.assertEquals(11, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 16, integerRange, filteredIds);
		Assert.assertEquals(11, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 18, integerRange, filteredIds);
		Assert.assertEquals(11, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 19, integerRange, filteredIds);
		Assert.assertEquals(11, freeId);
	}

	/**
	 * Every candidate 2, 4 and 5 is in the set, so in the absent-from-set mode nothing qualifies.
	 */
	@Test
	public void testNextExistingIdWithRangesUpNoFind() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(1);
		segmentsToFind.add(2);
		segmentsToFind.add(4);
		segmentsToFind.add(5);
		List<Integer> filteredIds = Lists.newArrayList(2, 4, 5);
		List<AIntegerRange> integerRange = Lists.newArrayList();

		long freeId;

		// An empty range list adds no restriction, and the answer is -1 because no candidate
		// qualifies.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, true, 5, integerRange, filteredIds);
		Assert.assertEquals(-1, freeId);
	}

	/**
	 * The same absent-from-set mode walking filteredIds backwards, with a null range list meaning
	 * no range filter.
	 */
	@Test
	public void testNextExistingIdWithRangesDownNoRanges() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(3);
		segmentsToFind.add(7);
		segmentsToFind.add(8);
		segmentsToFind.add(10);
		segmentsToFind.add(12);
		segmentsToFind.add(15);
		segmentsToFind.add(20);
		List<Integer> filteredIds = Lists.newArrayList(2, 7, 8, 11, 13, 16, 18, 19);
		List<AIntegerRange> integerRange = null;

		long freeId;

		// Going down from 8, 7 is in the set, so the next candidate down, 2, is returned.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 8, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		// 2 is the first candidate, so the search wraps to the end of filteredIds and returns 19.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 2, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);

		// Below 11 are 8 and 7, both in the set, so the result is 2.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 11, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		// 11 is directly below 13 in filteredIds and absent from the set.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 13, integerRange, filteredIds);
		Assert.assertEquals(11, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 16, integerRange, filteredIds);
		Assert.assertEquals(13, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 18, integerRange, filteredIds);
		Assert.assertEquals(16, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 19, integerRange, filteredIds);
		Assert.assertEquals(18, freeId);
	}

	/**
	 * The range 1-5 leaves 2 as the only candidate in range, and 2 is absent from the set.
	 */
	@Test
	public void testNextExistingIdWithRangesDownRanges() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(3);
		segmentsToFind.add(7);
		segmentsToFind.add(8);
		segmentsToFind.add(10);
		segmentsToFind.add(12);
		segmentsToFind.add(15);
		segmentsToFind.add(20);
		List<Integer> filteredIds = Lists.newArrayList(2, 7, 8, 11, 13, 16, 18, 19);
		List<AIntegerRange> integerRange = Lists.newArrayList();
		integerRange.add(new IntegerRange(1, 5));

		long freeId;

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 8, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 2, integerRange, filteredIds);
		// Starting at the only qualifying candidate still returns it, as in the upward case.
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 11, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 13, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 16, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 18, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 19, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);
	}

	/**
	 * All candidates are in the set, so the downward search finds nothing and returns -1.
	 */
	@Test
	public void testNextExistingIdWithRangesDownNoFind() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(1);
		segmentsToFind.add(2);
		segmentsToFind.add(4);
		segmentsToFind.add(5);
		List<Integer> filteredIds = Lists.newArrayList(2, 4, 5);
		List<AIntegerRange> integerRange = Lists.newArrayList();

		long freeId;

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, false, false, 5, integerRange, filteredIds);
		Assert.assertEquals(-1, freeId);
	}

	/**
	 * With true as the second argument the rule flips: a candidate qualifies only when it is
	 * present in segmentsToFind, so here only 7, 8 and 19 do.
	 */
	@Test
	public void testNextExistingIdWithRangesUpNoRanges() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(3);
		segmentsToFind.add(7);
		segmentsToFind.add(8);
		segmentsToFind.add(10);
		segmentsToFind.add(12);
		segmentsToFind.add(15);
		segmentsToFind.add(19);
		segmentsToFind.add(20);
		List<Integer> filteredIds = Lists.newArrayList(2, 7, 8, 11, 13, 16, 18, 19);

		long freeId;

		// Above 8 the candidates 11, 13, 16 and 18 are absent from the set, so 19 is the next
		// present one.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 8, null, filteredIds);
		Assert.assertEquals(19, freeId);

		// From 2 the next candidate, 7, is in the set.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 2, null, filteredIds);
		Assert.assertEquals(7, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 11, null, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 13, null, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 16, null, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 18, null, filteredIds);
		Assert.assertEquals(19, freeId);

		// 19 is the last candidate, so the search wraps and finds 7 first.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 19, null, filteredIds);
		Assert.assertEquals(7, freeId);
	}

	/**
	 * The range 15-20 keeps 16, 18 and 19 as candidates; only 19 is in the set, so every start
	 * gives 19.
	 */
	@Test
	public void testNextExistingIdWithRangesUpRanges() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(3);
		segmentsToFind.add(7);
		segmentsToFind.add(8);
		segmentsToFind.add(10);
		segmentsToFind.add(12);
		segmentsToFind.add(15);
		segmentsToFind.add(19);
		segmentsToFind.add(20);
		List<Integer> filteredIds = Lists.newArrayList(2, 7, 8, 11, 13, 16, 18, 19);
		List<AIntegerRange> integerRange = Lists.newArrayList();
		integerRange.add(new IntegerRange(15, 20));

		long freeId;

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 8, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 2, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 11, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 13, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 16, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 18, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 19, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);
	}

	/**
	 * With an empty set no candidate can be present in it, so the present-in-set mode returns -1.
	 */
	@Test
	public void testNextFreeIdWithRangesUpNoFind() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		List<Integer> filteredIds = Lists.newArrayList(2, 4, 5);
		List<AIntegerRange> integerRange = Lists.newArrayList();

		long freeId;

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, true, 5, integerRange, filteredIds);
		Assert.assertEquals(-1, freeId);
	}

	/**
	 * Present-in-set mode going down, with no ranges; the qualifying candidates are 7, 8 and 19.
	 */
	@Test
	public void testNextFreeIdWithRangesDownNoRanges() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(3);
		segmentsToFind.add(7);
		segmentsToFind.add(8);
		segmentsToFind.add(10);
		segmentsToFind.add(12);
		segmentsToFind.add(15);
		segmentsToFind.add(19);
		segmentsToFind.add(20);
		List<Integer> filteredIds = Lists.newArrayList(2, 7, 8, 11, 13, 16, 18, 19);
		List<AIntegerRange> integerRange = null;

		long freeId;

		// 7 is the next candidate below 8 and is stored.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 8, integerRange, filteredIds);
		Assert.assertEquals(7, freeId);

		// 2 is the first candidate, so the search wraps to the end and returns 19.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 2, integerRange, filteredIds);
		Assert.assertEquals(19, freeId);

		// Below 11 the first stored candidate is 8.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 11, integerRange, filteredIds);
		Assert.assertEquals(8, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 13, integerRange, filteredIds);
		Assert.assertEquals(8, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 16, integerRange, filteredIds);
		Assert.assertEquals(8, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 18, integerRange, filteredIds);
		Assert.assertEquals(8, freeId);

		// Below 19 the candidates 18, 16, 13 and 11 are not stored, so 8 is returned.
		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 19, integerRange, filteredIds);
		Assert.assertEquals(8, freeId);
	}

	/**
	 * Here the set holds 2, and the range 1-5 leaves 2 as the only candidate, so it is the answer
	 * from every start.
	 */
	@Test
	public void testNextFreeIdWithRangesDownRanges() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		segmentsToFind.add(2);
		segmentsToFind.add(7);
		segmentsToFind.add(8);
		segmentsToFind.add(10);
		segmentsToFind.add(12);
		segmentsToFind.add(15);
		segmentsToFind.add(20);
		List<Integer> filteredIds = Lists.newArrayList(2, 7, 8, 11, 13, 16, 18, 19);
		List<AIntegerRange> integerRange = Lists.newArrayList();
		integerRange.add(new IntegerRange(1, 5));

		long freeId;

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 8, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 2, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 11, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 13, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 16, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 18, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 19, integerRange, filteredIds);
		Assert.assertEquals(2, freeId);
	}

	/**
	 * An empty set makes every candidate fail the present-in-set test, so going down also yields
	 * -1.
	 */
	@Test
	public void testNextFreeIdWithRangesDownNoFind() {
		NavigableSet<Integer> segmentsToFind = Sets.newTreeSet();
		List<Integer> filteredIds = Lists.newArrayList(2, 4, 5);
		List<AIntegerRange> integerRange = Lists.newArrayList();

		long freeId;

		freeId = ArrayUtils.findNextFittingIdWithWorkingIds(segmentsToFind, true, false, 5, integerRange, filteredIds);
		Assert.assertEquals(-1, freeId);
	}

	/**
	 * removeNullValues strips nulls from the list in place and keeps the order of the remaining
	 * elements.
	 */
	@Test
	public void testRemoveNullValues() {
		List<String> list = new ArrayList<String>();
		// An empty list stays empty and causes no error.
		ArrayUtils.removeNullValues(list);
		Assert.assertEquals(0, list.size());
		list.add("0");
		list.add("1");
		list.add("2");
		ArrayUtils.removeNullValues(list);
		Assert.assertEquals(3, list.size());
		list.add(null);
		Assert.assertEquals(4, list.size());
		ArrayUtils.removeNullValues(list);
		Assert.assertEquals(3, list.size());
		// The inserts give [null, "0", null, null, "1", "2"], and the appends below add two nulls
		// and "3" for nine elements, five of them null.
		list.add(0, null);
		list.add(2, null);
		list.add(3, null);
		list.add(null);
		list.add(null);
		list.add("3");
		Assert.assertEquals(9, list.size());
		ArrayUtils.removeNullValues(list);
		Assert.assertEquals(4, list.size());
		List<String> listExpected = new ArrayList<String>();
		listExpected.add("0");
		listExpected.add("1");
		listExpected.add("2");
		listExpected.add("3");
		// Removal leaves "0", "1", "2", "3" in their original order.
		Assert.assertEquals(listExpected, list);
		list.clear();
		list.add(null);
		ArrayUtils.removeNullValues(list);
		Assert.assertEquals(0, list.size());
		list.add(null);
		list.add(null);
		list.add(null);
		// A list made only of nulls ends up empty.
		ArrayUtils.removeNullValues(list);
		Assert.assertEquals(0, list.size());
	}

	/**
	 * extendCapacity must make index capacity valid for set, so the list holds at least capacity +
	 * 1 elements afterwards; list.set would throw otherwise.
	 */
	@Test
	public void testExtendCapacity() {
		try {

			int capacity = 5;
			List<String> list = Lists.newArrayList();
			// An empty list with capacity 5 must grow to at least six elements for set(5) to
			// succeed.
			ArrayUtils.extendCapacity(list, capacity, null);
			list.set(capacity, "test");

			list = Lists.newArrayList("1");
			ArrayUtils.extendCapacity(list, capacity, null);
			list.set(capacity, "test");

			list = Lists.newArrayList("1", "2", "3", "4");
			// Four elements must grow to at least six.
			ArrayUtils.extendCapacity(list, capacity, null);
			list.set(capacity, "test");

			list = Lists.newArrayList("1", "2", "3", "4", "5");
			ArrayUtils.extendCapacity(list, capacity, null);
			list.set(capacity, "test");

			list = Lists.newArrayList("1", "2", "3", "4", "5", "6");
			// Six elements already make index 5 valid, so the list may stay as it is.
			ArrayUtils.extendCapacity(list, capacity, null);
			list.set(capacity, "test");

			capacity = 0;
			list = Lists.newArrayList();
			// Capacity 0 on an empty list still has to create index 0.
			ArrayUtils.extendCapacity(list, capacity, null);
			list.set(capacity, "test");
		} catch (IndexOutOfBoundsException e) {
			Assert.fail("IndexOutOfBoundsException");
		}
		try {
			int capacity = 5;
			List<String> list = Lists.newArrayList();
			ArrayUtils.extendCapacity(list, capacity, null);
			list.set(capacity + 1, "test");
		} catch (IndexOutOfBoundsException e) {
			// ok
		}
	}

	/**
	 * groupList splits a list into consecutive chunks of at most maxGroupSize elements, keeping
	 * element order.
	 */
	@Test
	public void testGroupList() {
		List<List<Integer>> expected = Lists.newArrayList();
		expected.add(Lists.newArrayList(0, 1));
		expected.add(Lists.newArrayList(2, 3));
		List<Integer> list = Lists.newArrayList(0, 1, 2, 3);
		int maxGroupSize = 2;
		// Four elements in chunks of two give two full groups.
		List<List<Integer>> groupList = ArrayUtils.groupList(list, maxGroupSize);
		Assert.assertEquals(expected, groupList);
	}

	@Test
	public void testGroupList2() {
		List<List<Integer>> expected = Lists.newArrayList();
		expected.add(Lists.newArrayList(0, 1, 2));
		expected.add(Lists.newArrayList(3));
		List<Integer> list = Lists.newArrayList(0, 1, 2, 3);
		int maxGroupSize = 3;
		// Four elements with size 3 leave a last group holding the single leftover element.
		List<List<Integer>> groupList = ArrayUtils.groupList(list, maxGroupSize);
		Assert.assertEquals(expected, groupList);
	}

	@Test
	public void testGroupList3() {
		List<List<Integer>> expected = Lists.newArrayList();
		expected.add(Lists.newArrayList(0, 1, 2, 3));
		List<Integer> list = Lists.newArrayList(0, 1, 2, 3);
		int maxGroupSize = 5;
		// A size larger than the list gives one group holding everything.
		List<List<Integer>> groupList = ArrayUtils.groupList(list, maxGroupSize);
		Assert.assertEquals(expected, groupList);
	}

	@Test
	public void testGroupList4() {
		List<List<Integer>> expected = Lists.newArrayList();
		expected.add(Lists.newArrayList(0, 1, 2));
		expected.add(Lists.newArrayList(3, 4, 5));
		expected.add(Lists.newArrayList(6, 7, 8));
		expected.add(Lists.newArrayList(9));
		List<Integer> list = Lists.newArrayList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		int maxGroupSize = 3;
		// Ten elements in chunks of three give 3 + 3 + 3 + 1.
		List<List<Integer>> groupList = ArrayUtils.groupList(list, maxGroupSize);
		Assert.assertEquals(expected, groupList);
	}

	@Test
	public void testGroupList5() {
		List<List<Integer>> expected = Lists.newArrayList();
		expected.add(Lists.newArrayList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
		List<Integer> list = Lists.newArrayList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		// A size of 0 does not split at all; the whole list becomes one group.
		int maxGroupSize = 0;
		List<List<Integer>> groupList = ArrayUtils.groupList(list, maxGroupSize);
		Assert.assertEquals(expected, groupList);
	}

	@Test
	public void testGroupList6() {
		List<List<Integer>> expected = Lists.newArrayList();
		expected.add(Lists.newArrayList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9));
		List<Integer> list = Lists.newArrayList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		// A negative size is treated like 0: one group with all elements.
		int maxGroupSize = -1;
		List<List<Integer>> groupList = ArrayUtils.groupList(list, maxGroupSize);
		Assert.assertEquals(expected, groupList);
	}

	@Test
	public void testGroupList7() {
		List<List<Integer>> expected = Lists.newArrayList();
		expected.add(new ArrayList<Integer>());
		List<Integer> list = Lists.newArrayList();
		int maxGroupSize = 1;
		// An empty input still yields one group, which is itself empty, not an empty outer list.
		List<List<Integer>> groupList = ArrayUtils.groupList(list, maxGroupSize);
		Assert.assertEquals(expected, groupList);
	}

	@Test
	public void testGroupList8() {
		List<List<Integer>> expected = Lists.newArrayList();
		expected.add(Lists.newArrayList(0, 1, 2));
		expected.add(Lists.newArrayList(3, 4, 5));
		expected.add(Lists.newArrayList(6, 7, 8));
		expected.add(Lists.newArrayList(9, 10));
		List<Integer> list = Lists.newArrayList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
		int maxGroupSize = 3;
		// Eleven elements give 3 + 3 + 3 + 2.
		List<List<Integer>> groupList = ArrayUtils.groupList(list, maxGroupSize);
		Assert.assertEquals(expected, groupList);
	}

	/**
	 * putAll merges addonsMap into mainMap one level deep: keys missing from mainMap are added,
	 * and for shared keys the inner maps are combined.
	 */
	@Test
	public void testPutALl() {
		Map<String, Map<Integer, Long>> mainMap = Maps.newHashMap();
		Map<String, Map<Integer, Long>> addonsMap = Maps.newHashMap();

		// Merging two empty maps leaves mainMap empty.
		ArrayUtils.putAll(mainMap, addonsMap);
		Map<String, Map<Integer, Long>> expectedMap = Maps.newHashMap();
		Assert.assertEquals(expectedMap, mainMap);

		mainMap.put("key1", new HashMap<Integer, Long>());
		Map<String, Map<Integer, Long>> expectedMap1 = Maps.newHashMap();
		expectedMap1.put("key1", new HashMap<Integer, Long>());
		// An empty addonsMap leaves existing entries untouched.
		ArrayUtils.putAll(mainMap, addonsMap);
		Assert.assertEquals(expectedMap1, mainMap);

		addonsMap.put("key1", new HashMap<Integer, Long>());
		Map<String, Map<Integer, Long>> expectedMap2 = Maps.newHashMap();
		expectedMap2.put("key1", new HashMap<Integer, Long>());
		// A shared key whose inner maps are both empty stays present and empty.
		ArrayUtils.putAll(mainMap, addonsMap);
		Assert.assertEquals(expectedMap2, mainMap);

		addonsMap.put("key1", new HashMap<Integer, Long>());
		addonsMap.put("key2", new HashMap<Integer, Long>());
		Map<String, Map<Integer, Long>> expectedMap3 = Maps.newHashMap();
		expectedMap3.put("key1", new HashMap<Integer, Long>());
		expectedMap3.put("key2", new HashMap<Integer, Long>());
		// key2 exists only in addonsMap, so it is added to mainMap.
		ArrayUtils.putAll(mainMap, addonsMap);
		Assert.assertEquals(expectedMap3, mainMap);

		Map<Integer, Long> internalMainMap = new HashMap<Integer, Long>();
		internalMainMap.put(1, 10L);
		internalMainMap.put(2, 20L);
		internalMainMap.put(3, 30L);
		Map<Integer, Long> internalAddonMap = new HashMap<Integer, Long>();
		internalAddonMap.put(4, 60L);
		internalAddonMap.put(5, 70L);
		// mainMap's inner map for key1 is a mutable HashMap, while addonsMap supplies an
		// ImmutableMap for the same key.
		mainMap.put("key1", internalMainMap);
		addonsMap.put("key1", ImmutableMap.of(4, 60L, 5, 70L));
		addonsMap.put("key3", internalAddonMap);

		Map<String, Map<Integer, Long>> expectedMap4 = Maps.newHashMap();
		// key1 must hold 1 to 5, the union of both inner maps. ImmutableMap is used only to
		// compare by content, because Map equality ignores the implementation.
		expectedMap4.put("key1", ImmutableMap.of(1, 10L, 2, 20L, 3, 30L, 4, 60L, 5, 70L));
		expectedMap4.put("key2", new HashMap<Integer, Long>());
		// key3 is new to mainMap, so it arrives with the addon entries 4 and 5.
		expectedMap4.put("key3", ImmutableMap.of(4, 60L, 5, 70L));
		ArrayUtils.putAll(mainMap, addonsMap);
		Assert.assertEquals(expectedMap4, mainMap);
	}

	/**
	 * concatLists returns a list with the first list's elements followed by the second's.
	 */
	@Test
	public void concatTwoLists() throws Exception {
		List<String> first = newArrayList("A", "B");
		List<String> second = newArrayList("C", "D", "E");

		List<String> result = ArrayUtils.concatLists(first, second);

		assertEquals(newArrayList("A", "B", "C", "D", "E"), result);
	}

	@Test
	public void concatTwoNullLists() throws Exception {
		List<String> first = null;
		List<String> second = null;

		// Two null inputs give an empty list, not null.
		List<String> result = ArrayUtils.concatLists(first, second);

		assertEquals(newArrayList(), result);
	}

	@Test
	public void concatListAndNull() throws Exception {
		List<String> first = newArrayList("A");
		List<String> second = null;

		// A null second list contributes nothing.
		List<String> result = ArrayUtils.concatLists(first, second);

		assertEquals(newArrayList("A"), result);
	}

	@Test
	public void range() {
		// The upper bound is exclusive: range(1, 6) yields 1 to 5.
		assertEquals(newArrayList(1, 2, 3, 4, 5), ArrayUtils.range(1, 6));
	}

	/**
	 * isNotEmpty for a map is true only when it has at least one entry.
	 */
	@Test
	public void mapIsNotEmptyPositive() {
		Map<Integer, String> sampleMap = new HashMap<Integer, String>();
		sampleMap.put(1, "Sample value");
		Assert.assertTrue(ArrayUtils.isNotEmpty(sampleMap));
	}

	@Test
	public void mapIsNotEmptyNegative() {
		Map<Integer, String> sampleMap = new HashMap<Integer, String>();
		Assert.assertFalse(ArrayUtils.isNotEmpty(sampleMap));
	}

	@Test
	public void mapIsNotEmptyMapNull() {
		Map<Integer, String> sampleMap = null;
		// A null map counts as empty, so isNotEmpty answers false instead of throwing.
		Assert.assertFalse(ArrayUtils.isNotEmpty(sampleMap));
	}

	@Test
	public void collectionIsNotEmptyPositive() {
		Collection<String> collection = new ArrayList<String>();
		collection.add("sampleVal");
		Assert.assertTrue(ArrayUtils.isNotEmpty(collection));
	}

	@Test
	public void collectionIsNotEmptyNegative() {
		Collection<String> collection = new ArrayList<String>();
		Assert.assertFalse(ArrayUtils.isNotEmpty(collection));
	}

	@Test
	public void collectionIsNotEmptyNull() {
		Collection<String> collection = null;
		// A null collection counts as empty as well.
		Assert.assertFalse(ArrayUtils.isNotEmpty(collection));
	}

	/**
	 * isSize1 is true only for exactly one entry.
	 */
	@Test
	public void mapSizeEqualsTo1Positive() {
		Map<Integer, String> sampleMap = new HashMap<Integer, String>();
		sampleMap.put(1, "Sample value");
		boolean isSizeEqualsTo1 = ArrayUtils.isSize1(sampleMap);
		Assert.assertTrue(isSizeEqualsTo1);
	}

	@Test
	public void mapSizeEqualsTo1Negative() {
		Map<Integer, String> sampleMap = new HashMap<Integer, String>();
		sampleMap.put(1, "Sample value");
		sampleMap.put(2, "Sample value");
		boolean isSizeEqualsTo1 = ArrayUtils.isSize1(sampleMap);
		Assert.assertFalse(isSizeEqualsTo1);
	}

	@Test
	public void mapSizeEqualsTo1Null() {
		Map<Integer, String> sampleMap = null;
		// A null map is not size 1.
		boolean isSizeEqualsTo1 = ArrayUtils.isSize1(sampleMap);
		Assert.assertFalse(isSizeEqualsTo1);
	}

	@Test
	public void collectionSizeEqualsTo1Positive() {
		Collection<String> collection = new ArrayList<String>();
		collection.add("sampleVal");
		boolean isSizeEqualsTo1 = ArrayUtils.isSize1(collection);
		Assert.assertTrue(isSizeEqualsTo1);
	}

	@Test
	public void collectionSizeEqualsTo1Negative() {
		Collection<String> collection = new ArrayList<String>();
		collection.add("sampleVal");
		collection.add("sampleVal2");
		boolean isSizeEqualsTo1 = ArrayUtils.isSize1(collection);
		Assert.assertFalse(isSizeEqualsTo1);
	}

	@Test
	public void collectionSizeEqualsTo1Null() {
		Collection<String> collection = null;
		boolean isSizeEqualsTo1 = ArrayUtils.isSize1(collection);
		Assert.assertFalse(isSizeEqualsTo1);
	}

	/**
	 * isSizeBT1 is true when the collection holds more than one element.
	 */
	@Test
	public void collectionSizeEqualsGreaterThan1Positive() {
		Collection<String> collection = new ArrayList<String>();
		collection.add("sampleVal");
		collection.add("sampleVal2");
		boolean isSizeEqualsTo1 = ArrayUtils.isSizeBT1(collection);
		Assert.assertTrue(isSizeEqualsTo1);
	}

	@Test
	public void collectionSizeEqualsGreaterThan1Negative() {
		Collection<String> collection = new ArrayList<String>();
		collection.add("sampleVal");
		boolean isSizeEqualsTo1 = ArrayUtils.isSizeBT1(collection);
		// Exactly one element is not enough for isSizeBT1.
		Assert.assertFalse(isSizeEqualsTo1);
	}

	@Test
	public void collectionSizeEqualsGreaterThan1Null() {
		Collection<String> collection = null;
		// A null collection gives false.
		boolean isSizeEqualsTo1 = ArrayUtils.isSizeBT1(collection);
		Assert.assertFalse(isSizeEqualsTo1);
	}

	/**
	 * isEmpty for arrays is true for length 0.
	 */
	@Test
	public void isArrayEmptyPositiveLength0() {
		Object[] table = new Object[0];
		Assert.assertTrue(ArrayUtils.isEmpty(table));
	}

	@Test
	public void isArrayEmptyPositiveNull() {
		// A null array also counts as empty.
		Object[] table = null;
		Assert.assertTrue(ArrayUtils.isEmpty(table));
	}

	@Test
	public void isArrayEmptyNegative() {
		// new Object[2] holds two nulls yet is not empty: the check looks at the length, not at
		// the contents.
		Object[] table = new Object[2];
		Assert.assertFalse(ArrayUtils.isEmpty(table));
	}

	/**
	 * findInStringTable reports whether the array holds a string equal to the one searched; the
	 * table holds "test0" to "test9".
	 */
	@Test
	public void findInStringTablePositive() {
		String sampStr = "test4";
		String[] table = new String[10];
		for (int i = 0; i < table.length; i++) {
			table[i] = "test" + i;
		}
		boolean result = ArrayUtils.findInStringTable(table, sampStr);
		Assert.assertTrue(result);
	}

	@Test
	public void findInStringTableNegative() {
		String sampStr = "Some random text that is not stored in the table.";
		String[] table = new String[10];
		for (int i = 0; i < table.length; i++) {
			table[i] = "test" + i;
		}
		boolean result = ArrayUtils.findInStringTable(table, sampStr);
		Assert.assertFalse(result);
	}

	/**
	 * findInList is the same lookup over a List.
	 */
	@Test
	public void findInListPositive() {
		String sampStr = "test4";
		List<String> table = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			table.add("test" + i);
		}
		boolean result = ArrayUtils.findInList(table, sampStr);
		Assert.assertTrue(result);
	}

	@Test
	public void findInListNegative() {
		String sampStr = "Some random text that is not stored in the list.";
		List<String> table = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			table.add("test" + i);
		}
		boolean result = ArrayUtils.findInList(table, sampStr);
		Assert.assertFalse(result);
	}

	/**
	 * stringTableToString joins the elements with the separator, with nothing before the first or
	 * after the last element.
	 */
	@Test
	public void stringTableToStringPositive() {
		String[] textArr = { "X", "T", "M" };
		String text = ArrayUtils.stringTableToString(textArr, ",");
		Assert.assertEquals("X,T,M", text);
	}

	@Test
	public void stringTableToStringNegative() {
		String[] textArr = { "X", "T", "M" };
		String text = ArrayUtils.stringTableToString(textArr, ",");
		// The result must differ when a different separator is assumed, so the given separator is
		// the one used.
		Assert.assertNotEquals("X.T.M", text);
	}

	/**
	 * stringTableFromStringCollection copies the collection into an array of the same size and
	 * order.
	 */
	@Test
	public void stringTableFromStringCollectionPositive() {
		int tableLength = 10;
		Collection<String> list = new ArrayList<String>();
		String expectedArr[] = new String[10];
		for (int i = 0; i < 10; i++) {
			list.add(String.valueOf(i));
			expectedArr[i] = String.valueOf(i);
		}
		String testedArr[] = ArrayUtils.stringTableFromStringCollection(list);
		Assert.assertArrayEquals(expectedArr, testedArr);
	}

	@Test
	public void stringTableFromStringCollectionCollectionIsNull() {
		Collection<String> emptyCollection = null;
		// A null collection yields null, not an empty array.
		String emptyTable[] = ArrayUtils.stringTableFromStringCollection(emptyCollection);
		Assert.assertNull(emptyTable);
	}

	/**
	 * stringListToString joins at most a limited number of items; ten items with a limit of 10 are
	 * all printed with no suffix.
	 */
	@Test
	public void stringListToStringMaxIsNotExceeded() {
		List<String> customers = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			customers.add("Customer" + i);
		}
		String str = ArrayUtils.stringListToString(customers, ",", 10, true);
		String expectedStr = "Customer0,Customer1,Customer2,Customer3,Customer4,Customer5,Customer6,Customer7,Customer8,Customer9";
		Assert.assertEquals(expectedStr, str);
	}

	@Test
	public void stringListToStringMaxIsExceeded() {
		List<String> customers = new ArrayList<String>();
		for (int i = 0; i < 15; i++) {
			customers.add("Customer" + i);
		}
		// Fifteen items with a limit of 10 print Customer0 to Customer9, ten items, then "..."
		// and the total in brackets, [15].
		String str = ArrayUtils.stringListToString(customers, ",", 10, true);
		String expectedStr = "Customer0,Customer1,Customer2,Customer3,Customer4,Customer5,Customer6,Customer7,Customer8,Customer9...[15]";
		Assert.assertEquals(expectedStr, str);
	}

	@Test
	public void stringListToStringListIsNull() {
		List<String> customers = null;
		// A null list gives an empty string.
		String str = ArrayUtils.stringListToString(customers, ",", 10, true);
		String expectedStr = "";
		Assert.assertEquals(expectedStr, str);
	}

	@Test
	public void stringListToStringMaxNumberOfItemsIsNull() {
		Integer maxNumberOfItems = null;
		List<String> customers = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			customers.add("Customer" + i);
		}
		// A null limit means no limit: all ten items appear.
		String str = ArrayUtils.stringListToString(customers, ",", maxNumberOfItems, true);
		String expectedStr = "Customer0,Customer1,Customer2,Customer3,Customer4,Customer5,Customer6,Customer7,Customer8,Customer9";
		Assert.assertEquals(expectedStr, str);
	}

	@Test
	public void stringListToStringMaxNumberOfItemsIs0() {
		List<String> customers = new ArrayList<String>();
		for (int i = 0; i < 15; i++) {
			customers.add("Customer" + i);
		}
		// A limit of 0 prints no item, only "...[15]".
		String str = ArrayUtils.stringListToString(customers, ",", 0, true);
		String expectedStr = "...[15]";
		Assert.assertEquals(expectedStr, str);
	}

	@Test
	public void stringListToStringOneElementIsNull() {
		Integer maxNumberOfItems = null;
		List<String> customers = new ArrayList<String>();
		customers.add(null);
		// A null element is printed as the marker "[NULL]".
		String str = ArrayUtils.stringListToString(customers, ",", maxNumberOfItems, true);
		String expectedStr = "[NULL]";
		Assert.assertEquals(expectedStr, str);
	}

	/**
	 * stringListToLongList parses each string into a Long, keeping order.
	 */
	@Test
	public void stringListToLongListPositive() {
		int numberOfElements = 10;
		List<String> strList = new ArrayList<String>();
		List<Long> expectedLongList = new ArrayList<Long>();
		for (int i = 1; i <= numberOfElements; i++) {
			strList.add(String.valueOf(i));
			expectedLongList.add((long) i);
		}
		List<Long> longList = ArrayUtils.stringListToLongList(strList);
		Assert.assertThat(longList, is(expectedLongList));
	}

	/**
	 * Every expected value is shifted by one, so the lists must differ.
	 */
	@Test
	public void stringListToLongListNegative() {
		int numberOfElements = 10;
		List<String> strList = new ArrayList<String>();
		List<Long> expectedLongList = new ArrayList<Long>();
		for (int i = 1; i <= numberOfElements; i++) {
			strList.add(String.valueOf(i));
			expectedLongList.add((long) (i + 1));
		}
		List<Long> longList = ArrayUtils.stringListToLongList(strList);
		Assert.assertThat(longList, is(not(expectedLongList)));
	}

	@Test
	public void stringListToLongListStringListIsNull() {
		List<String> emptyStringList = null;
		// A null input gives null, not an empty list.
		List<Long> emptyLongList = ArrayUtils.stringListToLongList(emptyStringList);
		Assert.assertNull(emptyLongList);
	}

	/**
	 * A null string turns into a null entry at the same position instead of raising an error.
	 */
	@Test
	public void stringListToLongListOneStringIsNull() {
		int numberOfElements = 10;
		List<String> strList = new ArrayList<String>();
		List<Long> expectedLongList = new ArrayList<Long>();
		for (int i = 1; i <= numberOfElements; i++) {
			strList.add(String.valueOf(i));
			expectedLongList.add((long) i);
		}
		strList.add(null);
		expectedLongList.add(null);
		List<Long> longList = ArrayUtils.stringListToLongList(strList);
		Assert.assertThat(longList, is(expectedLongList));
	}

	/**
	 * stringSetToLongSet likewise returns null for a null set.
	 */
	@Test
	public void stringSetToLongSetStrSetIsNull() {
		Set<String> emptySet = null;
		Set<Long> expectedSet = null;
		Set<Long> actualSet = ArrayUtils.stringSetToLongSet(emptySet);
		Assert.assertThat(actualSet, is(expectedSet));
	}

	/**
	 * Each numeric string becomes the matching Long in the resulting set.
	 */
	@Test
	public void stringSetToLongSetPositive() {
		int numberOfItems = 10;
		Set<String> stringSet = new HashSet<String>();
		Set<Long> expectedLongSet = new HashSet<Long>();
		for (int i = 0; i < numberOfItems; i++) {
			stringSet.add(String.valueOf(i));
			expectedLongSet.add((long) i);
		}
		Set<Long> actualSet = ArrayUtils.stringSetToLongSet(stringSet);
		Assert.assertThat(actualSet, is(expectedLongSet));
	}

	@Test
	public void stringSetToLongSetNegative() {
		int numberOfItems = 10;
		Set<String> stringSet = new HashSet<String>();
		Set<Long> expectedLongSet = new HashSet<Long>();
		for (int i = 0; i < numberOfItems; i++) {
			stringSet.add(String.valueOf(i));
			expectedLongSet.add((long) (i+1));
		}
		Set<Long> actualSet = ArrayUtils.stringSetToLongSet(stringSet);
		Assert.assertThat(actualSet, is(not(expectedLongSet)));
	}

	/**
	 * A null element of the set becomes a null element of the result.
	 */
	@Test
	public void stringSetToLongSetOneStringIsNull() {
		int numberOfItems = 10;
		Set<String> stringSet = new HashSet<String>();
		Set<Long> expectedLongSet = new HashSet<Long>();
		for (int i = 0; i < numberOfItems; i++) {
			stringSet.add(String.valueOf(i));
			expectedLongSet.add((long) i);
		}
		stringSet.add(null);
		expectedLongSet.add(null);
		Set<Long> actualSet = ArrayUtils.stringSetToLongSet(stringSet);
		Assert.assertThat(actualSet, is(expectedLongSet));
	}

	/**
	 * mapKeysToString joins the keys with the separator in the map's iteration order; for a
	 * HashMap with keys "0" to "9" that order is ascending.
	 */
	@Test
	public void mapKeysToStringPositive() {
		Map<String, String> sampleMap = new HashMap<String, String>();
		for (int i = 0; i < 10; i++) {
			sampleMap.put(String.valueOf(i), String.valueOf(i));
		}
		String keysExpected = "0,1,2,3,4,5,6,7,8,9";
		String keysActual = ArrayUtils.mapKeysToString(sampleMap, ",");
		Assert.assertEquals(keysExpected, keysActual);
	}

	/**
	 * mapValuesToString joins the values in iteration order, here "1" to "10" following the keys
	 * "0" to "9".
	 */
	@Test
	public void mapValuesToStringPositive() {
		Map<String, String> sampleMap = new HashMap<String, String>();
		for (int i = 0; i < 10; i++) {
			sampleMap.put(String.valueOf(i), String.valueOf(i + 1));
		}
		String valuesExpected = "1,2,3,4,5,6,7,8,9,10";
		String valuesActual = ArrayUtils.mapValuesToString(sampleMap, ",");
		Assert.assertEquals(valuesExpected, valuesActual);
	}

	/**
	 * stringListFromString wraps a single string in a one-element list.
	 */
	@Test
	public void stringListFromStringTest() {
		String sampVal = "test";
		List<String> expectedList = new ArrayList<String>();
		expectedList.add(sampVal);
		List<String> actualList = ArrayUtils.stringListFromString(sampVal);
		assertThat(actualList, is(expectedList));
	}

	/**
	 * longListFromString parses the string and wraps the Long in a one-element list.
	 */
	@Test
	public void longListFromStringTest() {
		String sampLg = "1";
		List<Long> expectedList = new ArrayList<Long>();
		expectedList.add(Long.parseLong(sampLg));
		List<Long> actualList = ArrayUtils.longListFromString(sampLg);
		assertThat(actualList, is(expectedList));
	}

	/**
	 * stringListFromStringTable copies the array into a list, keeping order.
	 */
	@Test
	public void stringListFromStringTablePositive() {
		int numberOfElem = 5;
		String[] values = new String[numberOfElem];
		List<String> listOfExpectedValues = new ArrayList<String>();
		for (int i = 0; i < numberOfElem; i++) {
			values[i] = String.valueOf(i);
			listOfExpectedValues.add(String.valueOf(i));
		}
		List<String> listOfActualValues = ArrayUtils.stringListFromStringTable(values, true);
		assertThat(listOfActualValues, is(listOfExpectedValues));
	}

	@Test
	public void stringListFromStringTableTableIsNullAndEmptyIfNullFalse() {
		// With the second argument false, a null array yields null.
		String[] values = null;
		List<String> listOfActualValues = ArrayUtils.stringListFromStringTable(values, false);
		Assert.assertNull(listOfActualValues);
	}

	@Test
	public void stringListFromStringTableTableIsNullAndEmptyIfNullTrue() {
		String[] values = null;
		// With the second argument true, a null array yields an empty list instead.
		List<String> listOfActualValues = ArrayUtils.stringListFromStringTable(values, true);
		List<String> expectedEmptyList = new ArrayList<String>();
		assertThat(listOfActualValues, is(expectedEmptyList));
	}

	/**
	 * longListFromStringTable parses every array element into a Long, keeping order.
	 */
	@Test
	public void longListFromStringTablePositive() {
		int numberOfElems = 10;
		String[] values = new String[numberOfElems];
		List<Long> expectedList = new ArrayList<Long>();
		for (int i = 0; i < numberOfElems; i++) {
			values[i] = String.valueOf(i);
			expectedList.add((long) i);
		}
		List<Long> actualList = ArrayUtils.longListFromStringTable(values);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void longListFromStringTableTableIsNull() {
		String[] values = null;
		List<Long> expectedList = new ArrayList<Long>();
		// A null array gives an empty list here, while stringListToLongList returns null for null
		// input.
		List<Long> actualList = ArrayUtils.longListFromStringTable(values);
		assertThat(actualList, is(expectedList));
	}

	/**
	 * getSubList selects by value, not by index: elements from fromNumber to toNumber inclusive,
	 * so 5 to 7 gives [5, 6, 7].
	 */
	@Test
	public void getSubListPositive() {
		int fromNumber = 5;
		int toNumber = 7;
		List<Integer> sortedList = new ArrayList<Integer>();
		for (int i = 0; i < 10; i++) {
			sortedList.add(i);
		}
		List<Integer> expectedList = Arrays.asList(5, 6, 7);
		List<Integer> actualList = ArrayUtils.getSubList(sortedList, fromNumber, toNumber);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void getSubListFromAndToNumberIsOutOfRange() {
		int fromNumber = 10;
		int toNumber = 15;
		List<Integer> sortedList = new ArrayList<Integer>();
		for (int i = 0; i < 10; i++) {
			sortedList.add(i);
		}
		List<Integer> expectedList = new ArrayList<Integer>();
		// No value of 0..9 lies between 10 and 15, so the result is empty.
		List<Integer> actualList = ArrayUtils.getSubList(sortedList, fromNumber, toNumber);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void getSubListFromNumIsHigherThanTo() {
		int fromNumber = 15;
		int toNumber = 5;
		List<Integer> sortedList = new ArrayList<Integer>();
		for (int i = 0; i < 10; i++) {
			sortedList.add(i);
		}
		List<Integer> expectedList = Arrays.asList(5, 6, 7, 8, 9);
		// Bounds given in reverse order, 15 then 5, are treated as the interval 5..15, which keeps
		// 5 to 9.
		List<Integer> actualList = ArrayUtils.getSubList(sortedList, fromNumber, toNumber);
		assertThat(actualList, is(expectedList));
	}

	/**
	 * subList selects by index: maxResults elements starting at fromIndex, so index 2 with 2
	 * results gives [2, 3].
	 */
	@Test
	public void subListPositive() {
		int fromIndex = 2;
		int maxResults = 2;
		List<Integer> sampList = new ArrayList<Integer>();
		for (int i = 0; i < 10; i++) {
			sampList.add(i);
		}
		List<Integer> expectedList = Arrays.asList(2, 3);
		List<Integer> actualList = ArrayUtils.subList(sampList, fromIndex, maxResults);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void subListIsEmpty() {
		int fromIndex = 2;
		int maxResults = 2;
		List<Integer> emptyList = new ArrayList<Integer>();
		// An empty list gives an empty result even though fromIndex 2 is beyond it.
		List<Integer> actualList = ArrayUtils.subList(emptyList, fromIndex, maxResults);
		assertThat(actualList, is(emptyList));
	}

	@Test
	public void subListIsNull() {
		int fromIndex = 2;
		int maxResults = 2;
		List<Integer> emptyList = null;
		List<Integer> expectedList = new ArrayList<Integer>();
		// A null list gives an empty list.
		List<Integer> actualList = ArrayUtils.subList(emptyList, fromIndex, maxResults);
		assertThat(actualList, is(expectedList));
	}

	/**
	 * A negative fromIndex is rejected with IllegalArgumentException.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void subListFromIndexIsLessThan0() {
		int fromIndex = -1;
		int maxResults = 5;
		List<Integer> emptyList = new ArrayList<Integer>();
		ArrayUtils.subList(emptyList, fromIndex, maxResults);
	}

	/**
	 * A negative maxResults is rejected the same way.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void subListMaxResultIsLessThan0() {
		int fromIndex = 2;
		int maxResults = -5;
		List<Integer> emptyList = new ArrayList<Integer>();
		ArrayUtils.subList(emptyList, fromIndex, maxResults);
	}

	@Test
	public void subListFromIndexIsHigherThanListSize() {
		int fromIndex = 3;
		int maxResults = 2;
		List<Integer> sampList = Arrays.asList(1, 2);
		List<Integer> expectedList = new ArrayList<Integer>();
		// fromIndex 3 is past the end of a two-element list, so the result is empty instead of an
		// exception.
		List<Integer> actualList = ArrayUtils.subList(sampList, fromIndex, maxResults);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void subListMaxResultIsTooHigh() {
		int fromIndex = 1;
		int maxResults = 4;
		List<Integer> sampList = Arrays.asList(1, 2);
		List<Integer> expectedList = Arrays.asList(2);
		// maxResults 4 is cut to what remains after index 1, so only [2] is returned.
		List<Integer> actualList = ArrayUtils.subList(sampList, fromIndex, maxResults);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void findNextExistingIdWithWorkingIdsTest() {
	}

	/**
	 * filesToPaths maps each File to its absolute path; the expected list is built with
	 * getAbsolutePath, so the check does not depend on the working directory.
	 */
	@Test
	public void filesToPathsPositive() {
		String[] filePaths = {"1.test", "2.test"};
		Collection<File> files = new ArrayList<File>();
		List<String> expectedPaths = new ArrayList<String>();
		File file = null;
		for(int i = 0; i < filePaths.length; i++) {
			file = new File(filePaths[i]);
			files.add(file);
			expectedPaths.add(file.getAbsolutePath());
		}
		List<String> actualPaths = ArrayUtils.filesToPaths(files);
		assertThat(actualPaths, is(expectedPaths));
	}

	@Test
	public void filesToPathsFilesCollectionIsNull() {
		Collection<File> files = null;
		List<String> expectedPaths = new ArrayList<String>();
		// A null collection gives an empty path list.
		List<String> actualPaths = ArrayUtils.filesToPaths(files);
		assertThat(actualPaths, is(expectedPaths));
	}

	/**
	 * toStringList calls toString on each element, shown with a local class whose toString is
	 * known exactly.
	 */
	@Test
	public void toStringListPositive() {
		final class TestClass {
			private String testField;

			public TestClass(String testField) {
				this.testField = testField;
			}

			public String toString() {
				return "testField:"+testField;
			}
		}
		String[] testFieldsValues = {"test1", "test2"};
		List<TestClass> objList = new ArrayList<TestClass>();
		List<String> expectedStrings = new ArrayList<String>();

		for(int i = 0; i < testFieldsValues.length; i++) {
			objList.add(new TestClass(testFieldsValues[i]));
			expectedStrings.add("testField:"+testFieldsValues[i]);
		}

		List<String> actualToStringResults = ArrayUtils.toStringList(objList);

		assertThat(actualToStringResults, is(expectedStrings));
	}

	@Test
	public void toStringListCollectionIsNull() {
		List<Object> objList = null;
		List<String> expectedToStringResults = new ArrayList<String>();
		// A null collection gives an empty list.
		List<String> actualToStringResults = ArrayUtils.toStringList(objList);
		assertThat(actualToStringResults, is(expectedToStringResults));
	}

	/**
	 * findObject returns the element equal to the searched value; the cast to String is needed
	 * because its result is not typed as String.
	 */
	@Test
	public void findObjectPositive() {
		List<String> sampleValues = Lists.newArrayList("test1", "test2", "test3");
		String searchedValue = "test2";
		String result = (String) ArrayUtils.findObject(sampleValues, searchedValue);
		Assert.assertEquals(searchedValue, result);
	}

	@Test
	public void findObjectNegative() {
		List<String> sampleValues = Lists.newArrayList("test1", "test2", "test3");
		String searchedValue = "test5";
		String result = (String) ArrayUtils.findObject(sampleValues, searchedValue);
		// When no element matches, findObject returns null.
		Assert.assertNull(result);
	}

	/**
	 * sortMapByValues orders entries by value, so "A", "M", "Z" puts keys 2, 3, 1 first to last;
	 * LinkedHashMap keeps the insertion order of both inputs.
	 */
	@Test
	public void sortMapByValuesTest() {
		Map<Integer,String> sampMap = new LinkedHashMap<Integer, String>();
		sampMap.put(1,"Z");
		sampMap.put(2,"A");
		sampMap.put(3,"M");

		Map<Integer,String> expectedMap = new LinkedHashMap<Integer, String>();
		expectedMap.put(2,"A");
		expectedMap.put(3,"M");
		expectedMap.put(1,"Z");

		Map<Integer,String> actualMap = ArrayUtils.sortMapByValues(sampMap);

		assertThat(actualMap, is(expectedMap));
	}

	/**
	 * createUniqueList appends the new string when the list does not contain it yet.
	 */
	@Test
	public void createUniqueListPositive() {
		List<String> list = Lists.newArrayList("elem1", "elem2", "elem3");
		String newString = "elem4";
		List<String> expectedList = Lists.newArrayList(list);
		expectedList.add(newString);

		List<String> actualList = ArrayUtils.createUniqueList(list, newString);

		assertThat(actualList, is(expectedList));
	}

	@Test
	public void createUniqueListListIsNull() {
		List<String> list = null;
		String newString = "elem4";
		List<String> expectedList = Lists.newArrayList(newString);

		// A null list yields a new list holding just the new string.
		List<String> actualList = ArrayUtils.createUniqueList(list, newString);

		assertThat(actualList, is(expectedList));
	}

	@Test
	public void createUniqueListNewStringIsNull() {
		List<String> list = Lists.newArrayList("elem1", "elem2", "elem3");
		String newString = null;

		// A null new string leaves the list content unchanged.
		List<String> actualList = ArrayUtils.createUniqueList(list, newString);

		assertThat(actualList, is(list));
	}

	@Test
	public void createUniqueListListContainsNewString() {
		List<String> list = Lists.newArrayList("elem1", "elem2", "elem3");
		String newString = "elem2";

		// A string already present is not added again.
		List<String> actualList = ArrayUtils.createUniqueList(list, newString);

		assertThat(actualList, is(list));
	}

	/**
	 * listFromListOfLists flattens the inner lists into one, in outer and then inner order.
	 */
	@Test
	public void listFromListOfListsTest() {
		List<String> list1 = Lists.newArrayList("elem1", "elem2", "elem3");
		List<String> list2 = Lists.newArrayList("elem5", "elem6");

		List<List<String>> listOfLists = new ArrayList<List<String>>();
		listOfLists.add(list1);
		listOfLists.add(list2);

		List<String> expectedList = Lists.newArrayList(list1);
		expectedList.addAll(list2);

		List<String> actualList = ArrayUtils.listFromListOfLists(listOfLists);

		assertThat(actualList, is(expectedList));
	}

	@Test
	public void listFromListOfListsListIsNull() {
		List<List<String>> list = null;
		List<String> expectedList = new ArrayList<String>();

		// A null outer list gives an empty list.
		List<String> actualList = ArrayUtils.listFromListOfLists(list);

		assertThat(actualList, is(expectedList));
	}

	/**
	 * listFromMapOfLists concatenates the map's value lists in iteration order; for a HashMap with
	 * Integer keys 1 and 2 that is key 1 first.
	 */
	@Test
	public void listFromMapOfListsTest() {
		List<String> list1 = Lists.newArrayList("elem1", "elem2", "elem3");
		List<String> list2 = Lists.newArrayList("elem5", "elem6");

		Map<Integer, List<String>> mapOfLists = new HashMap<Integer, List<String>>();
		mapOfLists.put(1, list1);
		mapOfLists.put(2, list2);

		List<String> expectedList = Lists.newArrayList(list1);
		expectedList.addAll(list2);

		List<String> actualList = ArrayUtils.listFromMapOfLists(mapOfLists);

		assertThat(actualList, is(expectedList));
	}

	@Test
	public void listFromMapOfListsMapIsNull() {
		Map<Integer, List<String>> mapOfLists = null;
		List<String> expectedList = Lists.newArrayList();

		// A null map gives an empty list.
		List<String> actualList = ArrayUtils.listFromMapOfLists(mapOfLists);

		assertThat(actualList, is(expectedList));
	}

	/**
	 * listFromMapOfListsWithConversion runs every element of every value list through the
	 * conversion; the expected list shows that FileRelativeConvertion yields the relative path of
	 * each FileRelative.
	 */
	@Test
	public void listFromMapOfListsWithConversionTest() {
		int testElems = 10;
		FileRelativeConvertion conversion = new FileRelativeConvertion();
		Map<Integer, List<FileRelative>> map = new LinkedHashMap<Integer, List<FileRelative>>();
		List<FileRelative> listOfFr1 = new ArrayList<FileRelative>();
		List<FileRelative> listOfFr2 = new ArrayList<FileRelative>();
		List<String> expectedRelativePaths = new ArrayList<String>();

		for(int i = 0; i < testElems; i++) {
			String fileAbsolutePath = "fileAbsolutePathTest"+i;
			String fileRelativePath = "fileRelativePathTest"+i;
			FileRelative fr = new FileRelative(fileAbsolutePath, fileRelativePath);
			if(i < testElems / 2) {
				listOfFr1.add(fr);
			} else {
				listOfFr2.add(fr);
			}
			expectedRelativePaths.add(fileRelativePath);
		}
		map.put(1, listOfFr1);
		// LinkedHashMap keeps key 1 before key 2, so the converted paths come out in a fixed
		// order.
		map.put(2, listOfFr2);

		List<String> actualRelativePaths = ArrayUtils.listFromMapOfListsWithConversion(map, conversion);
		assertThat(actualRelativePaths, is(expectedRelativePaths));
	}

	@Test
	public void listFromMapOfListsWithConversionMapIsNull() {
		FileRelativeConvertion conversion = new FileRelativeConvertion();
		Map<Integer, List<FileRelative>> map = null;
		List<String> expectedRelativePaths = new ArrayList<String>();

		// A null map gives an empty list, and the conversion is never needed.
		List<String> actualRelativePaths = ArrayUtils.listFromMapOfListsWithConversion(map, conversion);
		assertThat(actualRelativePaths, is(expectedRelativePaths));
	}

	/**
	 * uniqueList removes duplicates; an empty input stays empty.
	 */
	@Test
	public void uniqueListIsEmpty() {
		List<Object> testedList = Lists.newArrayList();
		List<Object> expectedList = Lists.newArrayList();
		List<Object> actualList = ArrayUtils.uniqueList(testedList);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void uniqueListIsNull() {
		List<Object> testedList = null;
		List<Object> expectedList = Lists.newArrayList();
		// A null input gives an empty list, not null.
		List<Object> actualList = ArrayUtils.uniqueList(testedList);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void uniqueListWithDuplicates() {
		List<Object> testedList = Lists.newArrayList("a", "b", "c", "c", "c", "d");
		List<Object> expectedList = Lists.newArrayList("a", "b", "c", "d");
		// Repeated "c" entries collapse to one, and first-seen order is kept: a, b, c, d.
		List<Object> actualList = ArrayUtils.uniqueList(testedList);
		assertThat(actualList, is(expectedList));
	}

	@Test
	public void uniqueListWithUniqueElement() {
		List<Object> testedList = Lists.newArrayList("a", "b", "c", "d");
		List<Object> expectedList = Lists.newArrayList("a", "b", "c", "d");
		// A list without duplicates comes back equal to itself.
		List<Object> actualList = ArrayUtils.uniqueList(testedList);
		assertThat(actualList, is(expectedList));
	}

	/**
	 * getMinMax turns a start and a length into a pair of bounds clamped to 0..collection size;
	 * with everything null the pair is (0, 0).
	 */
	@Test
	public void getMinMaxParametersAreNull() {
		Integer min = null;
		Integer length = null;
		Collection<?> collection = null;
		Tuple<Integer, Integer> expectedTuple = new Tuple<Integer, Integer>(0, 0);
		Tuple<Integer, Integer> actualTuple = ArrayUtils.getMinMax(min, length, collection);
		assertThat(actualTuple, is(expectedTuple));
	}

	@Test
	public void getMinMaxMinIsLessThanZero() {
		Integer min = -5;
		Integer length = 10;
		Collection<?> collection = Lists.newArrayList();
		Tuple<Integer, Integer> expectedTuple = new Tuple<Integer, Integer>(0, 0);
		// A negative start is raised to 0, and the end is capped by the empty collection's size 0,
		// so the result is (0, 0).
		Tuple<Integer, Integer> actualTuple = ArrayUtils.getMinMax(min, length, collection);
		assertThat(actualTuple, is(expectedTuple));
	}

	@Test
	public void getMinMaxMinIsHigherThanCollectionSize() {
		Integer min = 6;
		Integer length = 1;
		Collection<?> collection = Lists.newArrayList("1", "2", "3", "4");
		Tuple<Integer, Integer> expectedTuple = new Tuple<Integer, Integer>(4, 4);
		// A start of 6 beyond size 4 is clamped to 4, and start + length is capped at 4 as well,
		// giving (4, 4).
		Tuple<Integer, Integer> actualTuple = ArrayUtils.getMinMax(min, length, collection);
		assertThat(actualTuple, is(expectedTuple));
	}

	@Test
	public void getMinMaxMinIsNull() {
		Integer min = null;
		Integer length = 2;
		Collection<?> collection = Lists.newArrayList("1", "2", "3", "4");
		Tuple<Integer, Integer> expectedTuple = new Tuple<Integer, Integer>(0, 2);
		// A null start counts as 0, so the end is 0 + 2 = 2.
		Tuple<Integer, Integer> actualTuple = ArrayUtils.getMinMax(min, length, collection);
		assertThat(actualTuple, is(expectedTuple));
	}

	@Test
	public void getMinMaxLengthIsLessThanZero() {
		Integer min = 3;
		Integer length = -2;
		Collection<?> collection = Lists.newArrayList("1", "2", "3", "4");
		Tuple<Integer, Integer> expectedTuple = new Tuple<Integer, Integer>(3, 4);
		// A negative length runs to the end of the collection: start 3, end size 4.
		Tuple<Integer, Integer> actualTuple = ArrayUtils.getMinMax(min, length, collection);
		assertThat(actualTuple, is(expectedTuple));
	}

	@Test
	public void getMinMaxLengthIsNull() {
		Integer min = 2;
		Integer length = null;
		Collection<?> collection = Lists.newArrayList("1", "2", "3", "4");
		Tuple<Integer, Integer> expectedTuple = new Tuple<Integer, Integer>(2, 4);
		// A null length also runs to the end: (2, 4).
		Tuple<Integer, Integer> actualTuple = ArrayUtils.getMinMax(min, length, collection);
		assertThat(actualTuple, is(expectedTuple));
	}

	@Test
	public void getMinMaxPositive() {
		Integer min = 1;
		Integer length = 2;
		Collection<?> collection = Lists.newArrayList("6", "5", "3", "4");
		Tuple<Integer, Integer> expectedTuple = new Tuple<Integer, Integer>(1, 3);
		// Start 1 plus length 2 gives end 3; only the size of the collection matters, not its
		// contents.
		Tuple<Integer, Integer> actualTuple = ArrayUtils.getMinMax(min, length, collection);
		assertThat(actualTuple, is(expectedTuple));
	}

	/**
	 * convertListToStrings appends the string form of each element of listX to listY, in order.
	 */
	@Test
	public void convertListToStringsPositive() {
		Collection<Integer> listX = Lists.newArrayList(1, 2, 3, 4, 5);
		Collection<String> listY = Lists.newArrayList();
		Collection<String> expectedList = Lists.newArrayList("1", "2", "3", "4", "5");

		ArrayUtils.convertListToStrings(listX, listY);

		assertThat(listY, is(expectedList));
	}

	@Test
	public void convertListToStringsListXIsNull() {
		Collection<Integer> listX = null;
		Collection<String> listY = Lists.newArrayList();
		Collection<String> expectedList = Lists.newArrayList();

		// A null source leaves the target list unchanged.
		ArrayUtils.convertListToStrings(listX, listY);

		assertThat(listY, is(expectedList));
	}

	@Test
	public void convertListToStringsListXContainsNulls() {
		Collection<Integer> listX = Lists.newArrayList(1, 2, 3, null, 5);
		Collection<String> listY = Lists.newArrayList();
		Collection<String> expectedList = Lists.newArrayList("1", "2", "3", "5");

		// Null elements are skipped, not written as "null", so four strings result from five
		// elements.
		ArrayUtils.convertListToStrings(listX, listY);

		assertThat(listY, is(expectedList));
	}
}
