/*
 * Uses JUnit 4 assertions to pin down, by example, how the static helpers of IntegerRangeUtils
 * handle lists of integer ranges whose start and end are both inclusive. The helpers covered are
 * membership, lookup of the nearest range or id in either direction, coverage of a span, sorting,
 * building ranges from loose integers, normalizing, and intersecting. Most lookup tests share six
 * fixture builders, ranging from a null list and an empty list to dense and gapped sequences, and
 * walk through them in turn, reusing the same local variables. IntegerRange is the only concrete
 * range built, and it is always held as AIntegerRange. The equality assertions on whole ranges
 * pass only if IntegerRange equality compares start and end values.
 */
package com.calrario.common.ranges;

import com.google.common.collect.Lists;
import com.calrario.common.ranges.impl.IntegerRange;

import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JUT for number range utils.
 */
public class IntegerRangeUtilsTest {

    /**
     * One before execution.
     */
    @BeforeClass
    public static void setup() {

    }

    /**
     * JUT.
     */
    @Test
    public void testObtainPossibleIdRanges() {
	// The cast is unchecked: the fixture builders return List<? extends AIntegerRange>, and
	// erasure lets the result stand as List<AIntegerRange>. A null list must produce a null
	// result, unlike the empty fixture just below.
	List<AIntegerRange> numberRanges = (List<AIntegerRange>) prepareNumberRanges1();
	List<AIntegerRange> result = IntegerRangeUtils.obtainPossibleIdRanges(
		numberRanges, 0, 500);
	Assert.assertNull(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges2();
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 500);
	// An empty list must produce a non-null empty result, the opposite of the null case above, so
	// callers get two different "nothing" answers depending on the input.
	Assert.assertNotNull(result);
	Assert.assertEquals(0, result.size());

	numberRanges = (List<AIntegerRange>) prepareNumberRanges3();
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 500);
	// With bounds 0..500 every range of fixture 3 fits, so all five come back in ascending order:
	// (0,0), (1,2), (5,5), (10,20), (99,100).
	Assert.assertEquals(5, result.size());
	Assert.assertEquals(0, result.get(0).getStart().intValue());
	Assert.assertEquals(0, result.get(0).getEnd().intValue());
	Assert.assertEquals(1, result.get(1).getStart().intValue());
	Assert.assertEquals(2, result.get(1).getEnd().intValue());
	Assert.assertEquals(5, result.get(2).getStart().intValue());
	Assert.assertEquals(5, result.get(2).getEnd().intValue());
	Assert.assertEquals(10, result.get(3).getStart().intValue());
	Assert.assertEquals(20, result.get(3).getEnd().intValue());
	Assert.assertEquals(99, result.get(4).getStart().intValue());
	Assert.assertEquals(100, result.get(4).getEnd().intValue());

	// Lowering the upper bound to 5 keeps (0,0), (1,2) and (5,5) and drops (10,20) and (99,100),
	// whose starts exceed 5. (5,5) ends exactly on the bound and is kept.
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 5);
	Assert.assertEquals(3, result.size());
	Assert.assertEquals(0, result.get(0).getStart().intValue());
	Assert.assertEquals(0, result.get(0).getEnd().intValue());
	Assert.assertEquals(1, result.get(1).getStart().intValue());
	Assert.assertEquals(2, result.get(1).getEnd().intValue());
	Assert.assertEquals(5, result.get(2).getStart().intValue());
	Assert.assertEquals(5, result.get(2).getEnd().intValue());

	numberRanges = (List<AIntegerRange>) prepareNumberRanges4();
	// Fixture 4 is (5,10), (15,20), (25,25). All three fit 0..500, but none fits 0..0, so the
	// second call must return an empty list, not null.
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 500);
	Assert.assertEquals(3, result.size());
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 0);
	Assert.assertEquals(0, result.size());

	numberRanges = (List<AIntegerRange>) prepareNumberRanges5();
	// Fixture 5 holds the singletons (1,1) through (100,100). Bounds 0..500 keep all 100 of them,
	// and 0..50 keeps exactly (1,1) through (50,50).
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 500);
	Assert.assertEquals(100, result.size());
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 50);
	Assert.assertEquals(50, result.size());

	numberRanges = (List<AIntegerRange>) prepareNumberRanges6();
	// Fixture 6 starts a pair at 1, 4, 7, ..., 100, giving (100 - 1) / 3 + 1 = 34 ranges. With
	// 0..50 the starts 1 through 49 remain, which is (49 - 1) / 3 + 1 = 17 ranges. The last of
	// them is (49,50), ending exactly on the upper bound.
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 500);
	Assert.assertEquals(34, result.size());
	result = IntegerRangeUtils.obtainPossibleIdRanges(numberRanges, 0, 50);
	Assert.assertEquals(17, result.size());
	Assert.assertEquals(49, result.get(result.size() - 1).getStart()
		.intValue());
	Assert.assertEquals(50, result.get(result.size() - 1).getEnd()
		.intValue());
    }

    /**
     * JUT.
     */
    @Test
    public void testExistsInIdRanges() {
	// Both the null and the empty fixture must answer false for any id without throwing.
	List<AIntegerRange> numberRanges = (List<AIntegerRange>) prepareNumberRanges1();
	boolean result = IntegerRangeUtils.existsInIdRanges(numberRanges, 0);
	Assert.assertFalse(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges2();
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 0);
	Assert.assertFalse(result);

	// Both bounds are inclusive: 0 matches (0,0) and 100 matches the end of (99,100). 101 lies
	// past the last range, so it misses.
	numberRanges = (List<AIntegerRange>) prepareNumberRanges3();
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 0);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 100);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 101);
	Assert.assertFalse(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges4();
	// Against (5,10), (15,20), (25,25): 5, 6 and 10 sit at the start, inside and at the end of the
	// first range, and 25 matches the singleton. 24 falls in the gap between 20 and 25.
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 0);
	Assert.assertFalse(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 5);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 6);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 10);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 25);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 24);
	Assert.assertFalse(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges5();
	// In the singleton fixture only 1 through 100 are covered, so 0 and 101 both miss.
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 0);
	Assert.assertFalse(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 1);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 101);
	Assert.assertFalse(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges6();
	// Fixture 6 covers 1, 2, 4, 5, 7, 8 and so on, leaving every multiple of three uncovered; 3 is
	// the first such gap.
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 0);
	Assert.assertFalse(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 1);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 2);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.existsInIdRanges(numberRanges, 3);
	Assert.assertFalse(result);
    }

    /**
     * JUT.
     */
    @Test
    public void testObtainSignificantIdRange() {
	// With the forward flag set, null and empty fixtures both yield a null range rather than an
	// exception.
	List<AIntegerRange> numberRanges = (List<AIntegerRange>) prepareNumberRanges1();
	AIntegerRange result = IntegerRangeUtils.obtainSignificantIdRange(
		numberRanges, 0, true);
	Assert.assertNull(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges2();
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 0,
		true);
	Assert.assertNull(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges3();
	// An id inside a range returns that range itself, so 0 gives (0,0). For an id in a gap, true
	// picks the nearest range above and false the nearest range below. For example, 6 lies between
	// (5,5) and (10,20), giving (10,20) forward and (5,5) backward.
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 0,
		true);
	Assert.assertNotNull(result);
	Assert.assertEquals(0, result.getStart().intValue());
	Assert.assertEquals(0, result.getEnd().intValue());
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 6,
		true);
	Assert.assertNotNull(result);
	Assert.assertEquals(10, result.getStart().intValue());
	Assert.assertEquals(20, result.getEnd().intValue());
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 6,
		false);
	Assert.assertNotNull(result);
	Assert.assertEquals(5, result.getStart().intValue());
	Assert.assertEquals(5, result.getEnd().intValue());
	// At 102, past the last range, a forward search finds nothing and returns null. A backward
	// search returns the last range, (99,100).
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 102,
		true);
	Assert.assertNull(result);
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 102,
		false);
	Assert.assertNotNull(result);
	Assert.assertEquals(99, result.getStart().intValue());
	Assert.assertEquals(100, result.getEnd().intValue());

	numberRanges = (List<AIntegerRange>) prepareNumberRanges4();
	// In fixture 4, id 0 lies before everything, so forward gives the first range (5,10). Id 2
	// searched backward has no range below it, so the result is null.
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 0,
		true);
	Assert.assertEquals(5, result.getStart().intValue());
	Assert.assertEquals(10, result.getEnd().intValue());
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 2,
		false);
	Assert.assertNull(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges5();
	// When the id itself is covered, both directions return the covering singleton: 10 gives
	// (10,10) for true and false alike. 0 is not covered, so the forward search moves on to (1,1).
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 0,
		true);
	Assert.assertEquals(1, result.getStart().intValue());
	Assert.assertEquals(1, result.getEnd().intValue());
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 10,
		true);
	Assert.assertEquals(10, result.getStart().intValue());
	Assert.assertEquals(10, result.getEnd().intValue());
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 10,
		false);
	Assert.assertEquals(10, result.getStart().intValue());
	Assert.assertEquals(10, result.getEnd().intValue());

	numberRanges = (List<AIntegerRange>) prepareNumberRanges6();
	// 48 is a multiple of three, so it is a gap in fixture 6, between (46,47) and (49,50). Forward
	// picks the upper neighbour and backward the lower one. 102 is past the last pair, so backward
	// gives (100,101).
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 0,
		true);
	Assert.assertEquals(1, result.getStart().intValue());
	Assert.assertEquals(2, result.getEnd().intValue());
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 102,
		false);
	Assert.assertEquals(100, result.getStart().intValue());
	Assert.assertEquals(101, result.getEnd().intValue());
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 48,
		true);
	Assert.assertEquals(49, result.getStart().intValue());
	Assert.assertEquals(50, result.getEnd().intValue());
	result = IntegerRangeUtils.obtainSignificantIdRange(numberRanges, 48,
		false);
	Assert.assertEquals(46, result.getStart().intValue());
	Assert.assertEquals(47, result.getEnd().intValue());
    }

    /**
     * JUT.
     */
    @Test
    public void testGetSignificantId() {
	// numberRanges.get(3) is (10,20) from fixture 3. The assertions expect the id itself back
	// whenever it lies within the range, bounds included, and null whenever it lies outside,
	// whichever flag is passed. So 2 forward is null even though 10 lies ahead, and 25 backward is
	// null even though 20 lies behind.
	List<AIntegerRange> numberRanges = (List<AIntegerRange>) prepareNumberRanges3();

	Integer result = IntegerRangeUtils.getSignificantId(
		numberRanges.get(3), 2, true);
	Assert.assertNull(result);
	result = IntegerRangeUtils.getSignificantId(numberRanges.get(3), 15,
		true);
	Assert.assertEquals(15, result.intValue());
	result = IntegerRangeUtils.getSignificantId(numberRanges.get(3), 10,
		true);
	Assert.assertEquals(10, result.intValue());
	result = IntegerRangeUtils.getSignificantId(numberRanges.get(3), 25,
		true);
	Assert.assertNull(result);
	result = IntegerRangeUtils.getSignificantId(numberRanges.get(3), 25,
		false);
	Assert.assertNull(result);
	result = IntegerRangeUtils.getSignificantId(numberRanges.get(3), 15,
		false);
	Assert.assertEquals(15, result.intValue());
    }

    /**
     * JUT.
     */
    @Test
    public void testGetNextSignificantId() {
	// A null list must give a null id, and so must the empty list just below.
	List<AIntegerRange> numberRanges = (List<AIntegerRange>) prepareNumberRanges1();
	Integer result = IntegerRangeUtils.getNextSignificantId(numberRanges,
		2, true);
	Assert.assertNull(result);

	numberRanges = (List<AIntegerRange>) prepareNumberRanges2();
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 2, true);
	Assert.assertNull(result);

	// those where created for forward id search
	numberRanges = (List<AIntegerRange>) prepareNumberRanges3();
	// A forward search returns the nearest covered id strictly greater than the given one. From 2,
	// ids 3 and 4 are uncovered, so the answer is 5; from 3 it is 5 again. From 5, which is itself
	// covered, the answer is 10, so a covered starting id is not returned.
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 2, true);
	Assert.assertNotNull(result);
	Assert.assertEquals(5, result.intValue());
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 3, true);
	Assert.assertEquals(5, result.intValue());
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 5, true);
	Assert.assertEquals(10, result.intValue());
	// 100 is the highest covered id, so a forward search from 101 has nothing above it and gives
	// null.
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 101, true);
	Assert.assertNull(result);
	/*
	 * here 101 is BAD, so we should get next closer
	 */
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 101,
		false);
	Assert.assertEquals(100, result.intValue());
	/*
	 * here 100 is BAD, so we should get next closer
	 */
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 100,
		false);
	Assert.assertEquals(99, result.intValue());
	/*
	 * here 99 is BAD, so we should get next closer, which is not allowed
	 */
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 99, false);
	// Searching backward from 99, the ids 21 through 98 are uncovered, so the search lands on the
	// end of (10,20) and returns 20, not the range's start.
	Assert.assertEquals(20, result.intValue());
	/*
	 * here 2 is BAD, so we should get next closer
	 */
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 2, false);
	Assert.assertEquals(1, result.intValue());
	/*
	 * here 1 is BAD, so we should get next closer
	 */
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 1, false);
	Assert.assertEquals(0, result.intValue());
	/*
	 * here 0 is BAD, so we should get next closer, in this case any as none
	 * in not allowed
	 */
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 0, false);
	// Nothing is covered below 0, so a backward search from the lowest covered id gives null,
	// mirroring the forward null at 101.
	Assert.assertNull(result);

	// those where created for forward/backward id search
	numberRanges = (List<AIntegerRange>) prepareNumberRanges5();
	// With one singleton per id from 1 to 100, the strictly-next rule moves by exactly one: 2
	// forward gives 3, 99 forward gives 100, and 99 backward gives 98.
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 2, true);
	Assert.assertNotNull(result);
	Assert.assertEquals(3, result.intValue());
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 99, true);
	Assert.assertEquals(100, result.intValue());
	result = IntegerRangeUtils.getNextSignificantId(numberRanges, 99, false);
	Assert.assertEquals(98, result.intValue());
    }

    /**
     * UT.
     */
    @Test
    public void testInTheRange() {
	AIntegerRange numberRange1 = new IntegerRange(0, 0);
	AIntegerRange numberRange2 = new IntegerRange(10, 20);

	// A null range must simply contain nothing rather than fail. (0,0) contains only 0, and
	// (10,20) contains 10, 11 and 20 but not 9 or 21, confirming both bounds are inclusive.
	boolean result = IntegerRangeUtils.inTheRange(null, 0);
	Assert.assertFalse(result);
	result = IntegerRangeUtils.inTheRange(numberRange1, 0);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.inTheRange(numberRange1, 1);
	Assert.assertFalse(result);

	result = IntegerRangeUtils.inTheRange(numberRange2, 0);
	Assert.assertFalse(result);
	result = IntegerRangeUtils.inTheRange(numberRange2, 9);
	Assert.assertFalse(result);
	result = IntegerRangeUtils.inTheRange(numberRange2, 10);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.inTheRange(numberRange2, 11);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.inTheRange(numberRange2, 20);
	Assert.assertTrue(result);
	result = IntegerRangeUtils.inTheRange(numberRange2, 21);
	Assert.assertFalse(result);
    }

    /**
     * Checks only Java semantics: a null IntegerRange reference assigned to an AIntegerRange
     * variable stays null, because widening a reference creates no object. The assignment also
     * compiles only because IntegerRange is a subtype of AIntegerRange.
     */
    @Test
    public void testCastingNull() {
	IntegerRange i = null;
	AIntegerRange a = i;
	Assert.assertNull(a);

	AIntegerRange a2 = null;
	Assert.assertNull(a2);
    }

    /**
     * A single range (1,200) covers its own exact bounds and any span inside it, down to the
     * one-id span 50..50.
     */
    @Test
    public void testCoversWholeSpace0() {

	// -----------------------------------------------
	// SIMPLE CASE
	// -----------------------------------------------
	{
	    List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();

	    ranges.add(new IntegerRange(1, 200));
	    boolean resp = IntegerRangeUtils.coversWholeSpace(ranges, 1, 200);
	    Assert.assertTrue(resp);

	    // test simple containment (degenerate case)
	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 50, 50);
	    Assert.assertTrue(resp);

	}
    }

    /**
     * (10,20), (21,40) and (41,50) touch without overlapping, each end plus one equalling the next
     * start, so together they cover 10..50 with no gap. Spans starting below 10 or ending past 50
     * fail. Inner spans succeed, such as 15..43, which crosses two joins.
     */
    @Test
    public void testCoversWholeSpace1() {

	// -----------------------------------------------
	// JUST A SIMPLE ONE OVER CHAINED RANGES
	// ------------------------------------------------
	{
	    List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();

	    boolean resp;

	    // test exact match and various kind of underlaps
	    ranges.add(new IntegerRange(10, 20));
	    ranges.add(new IntegerRange(21, 40));
	    ranges.add(new IntegerRange(41, 50));
	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 10, 50);
	    Assert.assertTrue(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 1, 50);
	    Assert.assertFalse(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 9, 51);
	    Assert.assertFalse(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 15, 50);
	    Assert.assertTrue(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 15, 43);
	    Assert.assertTrue(resp);

	}
    }

    /**
     * These ranges overlap, repeat the start 40, and nest (60,80) inside (40,100), yet coverage is
     * judged over their union, 10..120. Any span within it is covered, while 1..120 and 10..121
     * reach outside it and are not. A reversed span, start 50 and end 40, is reported as not
     * covered rather than being swapped.
     */
    @Test
    public void testCoversWholeSpace2() {

	// -----------------------------------------------
	// A more general test with partial overlaps
	// ------------------------------------------------
	{
	    List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
	    boolean resp;

	    // test final exact match and various kind of underlaps
	    ranges.add(new IntegerRange(10, 20));
	    ranges.add(new IntegerRange(21, 40));
	    ranges.add(new IntegerRange(25, 50));
	    ranges.add(new IntegerRange(40, 80));
	    ranges.add(new IntegerRange(40, 100));
	    ranges.add(new IntegerRange(60, 80));
	    ranges.add(new IntegerRange(95, 120));

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 10, 100);
	    Assert.assertTrue(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 1, 120);
	    Assert.assertFalse(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 10, 121);
	    Assert.assertFalse(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 10, 120);
	    Assert.assertTrue(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 50, 50);
	    Assert.assertTrue(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 50, 40);
	    Assert.assertFalse(resp);

	}
    }

    /**
     * Here id 41 is missing, because (21,40) ends at 40 and (42,100) starts at 42. Every span
     * containing 41 is therefore uncovered, including 10..100, 40..41 and 41..45, while 50..50
     * inside (42,100) stays covered.
     */
    @Test
    public void testCoversWholeSpace3() {

	// -----------------------------------------------
	// A more general test with holes and partial overlaps
	// ------------------------------------------------
	{
	    List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();
	    boolean resp;

	    // test final exact match and various kind of underlaps
	    ranges.add(new IntegerRange(10, 20));
	    ranges.add(new IntegerRange(21, 40));
	    ranges.add(new IntegerRange(42, 100));
	    ranges.add(new IntegerRange(60, 80));
	    ranges.add(new IntegerRange(95, 120));

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 10, 100);
	    Assert.assertFalse(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 1, 120);
	    Assert.assertFalse(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 10, 121);
	    Assert.assertFalse(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 10, 120);
	    Assert.assertFalse(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 50, 50);
	    Assert.assertTrue(resp);

	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 50, 40);
	    Assert.assertFalse(resp);

	    // same but considering Edge cases
	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 40, 41);
	    Assert.assertFalse(resp);
	    resp = IntegerRangeUtils.coversWholeSpace(ranges, 41, 45);
	    Assert.assertFalse(resp);

	}
    }

    @Test
    public void testSorting() {
	// The sort works in place on the given list, keeps all five entries, and orders them by start,
	// then by end when starts are equal. So (42,80), added last, lands before (42,100).
	// Overlapping entries are not merged.
	List<AIntegerRange> ranges = new ArrayList<AIntegerRange>();

	ranges.add(new IntegerRange(10, 20));
	ranges.add(new IntegerRange(42, 100));
	ranges.add(new IntegerRange(21, 40));
	ranges.add(new IntegerRange(95, 120));
	// polar case
	ranges.add(new IntegerRange(42, 80));

	IntegerRangeUtils.sort(ranges);

	Assert.assertTrue(ranges.size() == 5);

	Assert.assertEquals(10, ranges.get(0).getStart().intValue());
	Assert.assertEquals(20, ranges.get(0).getEnd().intValue());

	Assert.assertEquals(21, ranges.get(1).getStart().intValue());
	Assert.assertEquals(40, ranges.get(1).getEnd().intValue());

	Assert.assertEquals(42, ranges.get(2).getStart().intValue());
	Assert.assertEquals(80, ranges.get(2).getEnd().intValue());

	Assert.assertEquals(42, ranges.get(3).getStart().intValue());
	Assert.assertEquals(100, ranges.get(3).getEnd().intValue());

	Assert.assertEquals(95, ranges.get(4).getStart().intValue());
	Assert.assertEquals(120, ranges.get(4).getEnd().intValue());
    }

    /**
     * return null list.
     * 
     * @return list of ranges
     */
    private List<? extends AIntegerRange> prepareNumberRanges1() {
	// Fixture 1 is a null reference rather than a list, used to check how each helper handles null
	// input.
	return null;
    }

    /**
     * return empty list.
     * 
     * @return list of ranges
     */
    private List<? extends AIntegerRange> prepareNumberRanges2() {
	// Built as a List<IntegerRange> and returned through the wildcard type; callers then cast it
	// to List<AIntegerRange>.
	List<IntegerRange> result = new ArrayList<>();
	return result;
    }

    /**
     * return not empty list.
     * 
     * @return list of ranges
     */
    private List<? extends AIntegerRange> prepareNumberRanges3() {
	// Five ascending, non-overlapping ranges with gaps at 3..4, 6..9 and 21..98, mixing the
	// singletons (0,0) and (5,5) with wider ranges. Some tests index into it directly; for
	// example, get(3) is (10,20).
	List<IntegerRange> result = new ArrayList<>();
	result.add(new IntegerRange(0, 0));
	result.add(new IntegerRange(1, 2));
	result.add(new IntegerRange(5, 5));
	result.add(new IntegerRange(10, 20));
	result.add(new IntegerRange(99, 100));
	return result;
    }

    /**
     * return not empty list.
     * 
     * @return list of ranges
     */
    private List<? extends AIntegerRange> prepareNumberRanges4() {
	// Three ascending ranges starting at 5, so ids 0 to 4 lie before any range. The gaps are
	// 11..14 and 21..24.
	List<IntegerRange> result = new ArrayList<>();
	result.add(new IntegerRange(5, 10));
	result.add(new IntegerRange(15, 20));
	result.add(new IntegerRange(25, 25));
	return result;
    }

    /**
     * value is equal to position.
     */
    private List<? extends AIntegerRange> prepareNumberRanges5() {
	// One singleton per id from 1 through 100, so every id in that span is covered and each range
	// holds exactly one id.
	List<IntegerRange> result = new ArrayList<>();
	for (int i = 1; i <= 100; i++) {
	    result.add(new IntegerRange(i, i));
	}
	return result;
    }

    /**
     * 3 by 3.
     */
    private List<? extends AIntegerRange> prepareNumberRanges6() {
	// Starting at 1 and stepping by 3, each range (i, i+1) covers two ids and leaves the next
	// multiple of three uncovered. The last pass runs with i = 100, so the final range is
	// (100,101) and there are 34 ranges in all.
	List<IntegerRange> result = new ArrayList<>();
	for (int i = 1; i <= 100; i += 3) {
	    result.add(new IntegerRange(i, i + 1));
	}
	return result;
    }

    @Test
    public void testCreationOfIntegerList() {
	// The input is unsorted and holds 4 twice; sorted and deduplicated it is 3, 4, 5, 9, 10, 12.
	// Runs of consecutive values become (3,5), (9,10) and (12,12), returned in ascending order.
	List<AIntegerRange> integerRanges = IntegerRangeUtils
		.createIntegerRanges(Lists.newArrayList(10, 5, 4, 12, 9, 4, 3));
	Assert.assertEquals(integerRanges.size(), 3);
	Assert.assertEquals(integerRanges.get(0), new IntegerRange(3, 5));
	Assert.assertEquals(integerRanges.get(2), new IntegerRange(12, 12));
	Assert.assertEquals(integerRanges.get(1), new IntegerRange(9, 10));
    }

    @Test
    public void testCreationOfIntegerListSorted() {
	// Already-sorted input is grouped the same way: 4 stands alone, 9 and 10 form one run, and 15
	// through 17 form another.
	List<AIntegerRange> integerRanges = IntegerRangeUtils
		.createIntegerRanges(Lists.newArrayList(4, 9, 10, 15, 16, 17));
	Assert.assertEquals(integerRanges.size(), 3);
	Assert.assertEquals(integerRanges.get(0), new IntegerRange(4, 4));
	Assert.assertEquals(integerRanges.get(2), new IntegerRange(15, 17));
	Assert.assertEquals(integerRanges.get(1), new IntegerRange(9, 10));
    }

    @Test
    public void testIntersectionOfRanges() {
	// Id by id, the two lists share 2..10, 15..17, 18..23 and 29..34. The adjacent pieces 15..17
	// and 18..23 come back joined as (15,23), so the result is merged as well as intersected. Ids
	// 11 and 14 appear in only one list and drop out.
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 10));
	ranges1.add(new IntegerRange(15, 25));
	ranges1.add(new IntegerRange(27, 35));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(2, 11));
	ranges2.add(new IntegerRange(14, 17));
	ranges2.add(new IntegerRange(18, 23));
	ranges2.add(new IntegerRange(29, 34));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 3);
	Assert.assertEquals(intersect.get(0), new IntegerRange(2, 10));
	Assert.assertEquals(intersect.get(1), new IntegerRange(15, 23));
	Assert.assertEquals(intersect.get(2), new IntegerRange(29, 34));
    }

    @Test
    public void testIntersectionOfRangesFull() {
	// Each list is a chain of touching ranges covering 1..20 as a whole, so the intersection is
	// the single range (1,20), even though no input range equals it.
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 1));
	ranges2.add(new IntegerRange(2, 14));
	ranges2.add(new IntegerRange(15, 17));
	ranges2.add(new IntegerRange(18, 20));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 20));
    }

    @Test
    public void testIntersectionOfRangesSingleFull() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 20));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 20));
    }

    @Test
    public void testIntersectionOfRangesSingleEndSmaller() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 17));

	// ranges2 ends at 17, inside (16,20), so the shared part is cut there and the chain 1..17
	// becomes one range (1,17).
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 17));
    }

    @Test
    public void testIntersectionOfRangesSingleEndBigger() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 25));

	// ranges2 reaches 25 but ranges1 stops at 20, so the shared part is clipped to (1,20).
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 20));
    }

    @Test
    public void testIntersectionOfRangesSingleStartSmaller() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(5, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(3, 20));

	// ranges1 begins at 5 and ranges2 at 3, so the intersection starts at the later start, 5.
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(5, 20));
    }

    @Test
    public void testIntersectionOfRangesSingleStartBigger() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(4, 20));

	// ranges2 starts at 4, inside (1,9), so the intersection starts at 4 and still runs through
	// the whole chain to 20.
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(4, 20));
    }

    @Test
    public void testIntersectionOfRangesBothSingleExact() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 9));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 9));
    }

    @Test
    public void testIntersectionOfRangesBothSingleEndBigger() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 15));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 9));
    }

    @Test
    public void testIntersectionOfRangesBothSingleEndSmaller() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 7));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 7));
    }

    @Test
    public void testIntersectionOfRangesBothSingleStartBigger() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(5, 9));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(7, 9));

	// (7,9) lies inside (5,9), so the intersection is the inner range itself.
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(7, 9));
    }

    @Test
    public void testIntersectionOfRangesBothSingleStartSmaller() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(5, 9));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(3, 9));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges1,
		ranges2);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(5, 9));
    }

    @Test
    public void testIntersectionOfRangesFirstSingleFull() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 20));

	// Same data as the earlier single-full case with the arguments swapped. The result is
	// unchanged, so for these inputs the order of the two lists does not matter.
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 20));
    }

    @Test
    public void testIntersectionOfRangesFirstSingleEndSmaller() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 17));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 17));
    }

    @Test
    public void testIntersectionOfRangesFirstSingleEndBigger() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 25));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 20));
    }

    @Test
    public void testIntersectionOfRangesFirstSingleEndSmallerbis() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 17));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 20));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 17));
    }

    @Test
    public void testIntersectionOfRangesFirstSingleEndBiggerbis() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 25));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 20));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 20));
    }

    @Test
    public void intersectRangeEndingSamge() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 9));
	ranges1.add(new IntegerRange(10, 15));
	ranges1.add(new IntegerRange(16, 17));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 15));
	ranges2.add(new IntegerRange(20, 20));

	// (20,20) lies beyond 17, where ranges1 ends, so it contributes nothing and only (1,15)
	// remains.
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 15));

    }

    @Test
    public void intersectSingleSameRange() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 17));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 17));

	// Two identical one-range lists intersect to that same range.
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 17));

    }

    @Test
    public void intersectSingleSmaller() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 17));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 17));

    }

    @Test
    public void intersectSingleBigger() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 20));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 25));

	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 20));

    }

    @Test
    public void intersectAllSame() {
	List<AIntegerRange> ranges1 = Lists.newArrayList();
	ranges1.add(new IntegerRange(1, 5));
	ranges1.add(new IntegerRange(6, 15));
	ranges1.add(new IntegerRange(16, 25));

	List<AIntegerRange> ranges2 = Lists.newArrayList();
	ranges2.add(new IntegerRange(1, 5));
	ranges2.add(new IntegerRange(6, 15));
	ranges2.add(new IntegerRange(16, 25));

	// Identical chained lists intersect to their merged union (1,25), not to the three original
	// pieces.
	List<AIntegerRange> intersect = IntegerRangeUtils.intersect(ranges2,
		ranges1);
	Assert.assertEquals(intersect.size(), 1);
	Assert.assertEquals(intersect.get(0), new IntegerRange(1, 25));

    }

    @Test
    public void toIntsTest() {
	// toIntTable lists every id of the range, both ends included. (2,10) gives end - start + 1 = 9
	// values with ints[k] = 2 + k, so ints[3] is 5 and ints[8] is 10.
	IntegerRange integerRange1 = new IntegerRange(2, 10);
	int[] ints = integerRange1.toIntTable();
	Assert.assertEquals(9, ints.length);
	Assert.assertEquals(2, ints[0]);
	Assert.assertEquals(5, ints[3]);
	Assert.assertEquals(10, ints[8]);
    }

    @Test
    public void normalizeChainedTest() {
	// normalize joins touching ranges: 4 and 5 are consecutive, and so are 8 and 9, so (1,4),
	// (5,8), (9,15) become the single range (1,15).
	List<AIntegerRange> ranges = Lists.newArrayList();
	ranges.add(new IntegerRange(1, 4));
	ranges.add(new IntegerRange(5, 8));
	ranges.add(new IntegerRange(9, 15));

	List<AIntegerRange> normalizedRanges = IntegerRangeUtils
		.normalize(ranges);

	Assert.assertEquals(1, normalizedRanges.size());
	AIntegerRange finalRange = normalizedRanges.get(0);
	Assert.assertEquals(finalRange, new IntegerRange(1, 15));
    }

    @Test
    public void normalizeOverlapingTest() {
	// Overlaps and nesting are absorbed too: (2,3) lies inside (1,4), (4,8) shares 4 with it, and
	// (6,15) overlaps (4,8), giving (1,15).
	List<AIntegerRange> ranges = Lists.newArrayList();
	ranges.add(new IntegerRange(1, 4));
	ranges.add(new IntegerRange(2, 3));
	ranges.add(new IntegerRange(4, 8));
	ranges.add(new IntegerRange(6, 15));

	List<AIntegerRange> normalizedRanges = IntegerRangeUtils
		.normalize(ranges);

	Assert.assertEquals(1, normalizedRanges.size());
	AIntegerRange finalRange = normalizedRanges.get(0);
	Assert.assertEquals(finalRange, new IntegerRange(1, 15));
    }

    @Test
    public void normalizeNotConnectedRangesTest() {
	// Id 5 is uncovered, so (1,4) stays separate. 15 and 16 are consecutive, so (6,15) and (16,25)
	// join into (6,25).
	List<AIntegerRange> ranges = Lists.newArrayList();
	ranges.add(new IntegerRange(1, 4));
	ranges.add(new IntegerRange(6, 15));
	ranges.add(new IntegerRange(16, 25));

	List<AIntegerRange> normalizedRanges = IntegerRangeUtils
		.normalize(ranges);

	Assert.assertEquals(2, normalizedRanges.size());
	Assert.assertEquals(normalizedRanges.get(0), new IntegerRange(1, 4));
	Assert.assertEquals(normalizedRanges.get(1), new IntegerRange(6, 25));

    }

    @Test
    public void intersectsWithAnyRangeNegativeTest() {
	// Each span here misses every range: (6,8) sits in the gap 6..9, (0,0) lies before 1, (20,78)
	// and (90,99) fall between 17 and 100, and (201,204) lies past 200.
	List<AIntegerRange> ranges = Lists.newArrayList();
	ranges.add(new IntegerRange(1, 5));
	ranges.add(new IntegerRange(10, 14));
	ranges.add(new IntegerRange(12, 17));
	ranges.add(new IntegerRange(100, 200));

	IntegerRange rangeToCompare = new IntegerRange(6, 8);
	Assert.assertTrue(!IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(0, 0);
	Assert.assertTrue(!IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(20, 78);
	Assert.assertTrue(!IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(90, 99);
	Assert.assertTrue(!IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(201, 204);
	Assert.assertTrue(!IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

    }

    @Test
    public void intersectsWithAnyRangePositiveTest() {
	List<AIntegerRange> ranges = Lists.newArrayList();
	ranges.add(new IntegerRange(1, 5));
	ranges.add(new IntegerRange(10, 14));
	ranges.add(new IntegerRange(12, 17));
	ranges.add(new IntegerRange(100, 200));

	// Sharing a single id is enough: (5,6) meets (1,5) only at 5, and (5,10) touches both (1,5)
	// and (10,14) at their ends. Spans wider than a range, like (0,6) or (90,200), count, as do
	// spans inside one, like (12,13).
	IntegerRange rangeToCompare = new IntegerRange(1, 1);
	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(1, 5);
	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(0, 6);
	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(12, 13);
	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(5, 10);

	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(13, 20);
	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(100, 100);
	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(90, 200);
	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

	rangeToCompare = new IntegerRange(5, 6);
	Assert.assertTrue(IntegerRangeUtils.intersectsWithAnyRange(ranges,
		rangeToCompare));

    }

    @Test
    public void intersectionListRangesListTest() {
	// A value is kept when some range contains it and dropped otherwise, and the input order is
	// preserved. 11 to 19 fall in the gap 11..19, 33 and 44 in 31..44, 60 in 60..68, and 256 lies
	// past the inclusive end 255. The list equality check also verifies order.
	List<Integer> list = Lists.newArrayList(1, 3, 4, 6, 8, 11, 14, 15, 16,
		19, 22, 29, 33, 44, 48, 51, 57, 60, 69, 70, 71, 99, 169, 255, 256);

	List<AIntegerRange> ranges = Lists.newArrayList(new IntegerRange(1, 10),
		new IntegerRange(20, 30), new IntegerRange(45, 59),
		new IntegerRange(69, 255));

	List<Integer> expectedIntersection = Lists.newArrayList(1, 3, 4, 6, 8,
		22, 29, 48, 51, 57, 69, 70, 71, 99, 169, 255);

	Assert.assertEquals(expectedIntersection,
		IntegerRangeUtils.intersectionListRangesList(list, ranges));
    }

    @Test
    public void wholeSpaceCoveredBySingleRangeTestPositive1() {
	// 28..30 lies entirely inside (20,30) and ends on its inclusive end, so one range covers it.
	List<AIntegerRange> ranges = Lists.newArrayList(new IntegerRange(1, 10),
		new IntegerRange(20, 30), new IntegerRange(45, 59),
		new IntegerRange(69, 255));

	Assert.assertTrue(IntegerRangeUtils.isWholeSpaceCoveredBySingleRange(
		ranges, 28, 30));
    }

    @Test
    public void wholeSpaceCoveredBySingleRangeTestPositive2() {
	// 45..50 starts exactly at the start of (45,59), and the inclusive start is enough for one
	// range to hold it.
	List<AIntegerRange> ranges = Lists.newArrayList(new IntegerRange(1, 10),
		new IntegerRange(20, 30), new IntegerRange(45, 59),
		new IntegerRange(69, 255));

	Assert.assertTrue(IntegerRangeUtils.isWholeSpaceCoveredBySingleRange(
		ranges, 45, 50));

    }

    @Test
    public void wholeSpaceCoveredBySingleRangeTestNegative1() {
	// 31 lies in the gap after (20,30), so no single range holds both 30 and 31.
	List<AIntegerRange> ranges = Lists.newArrayList(new IntegerRange(1, 10),
		new IntegerRange(20, 30), new IntegerRange(45, 59),
		new IntegerRange(69, 255));

	Assert.assertFalse(IntegerRangeUtils.isWholeSpaceCoveredBySingleRange(
		ranges, 30, 31));

    }

    @Test
    public void wholeSpaceCoveredBySingleRangeTestNegative2() {
	// 19..60 reaches across gaps and parts of several ranges, so no single range contains it.
	List<AIntegerRange> ranges = Lists.newArrayList(new IntegerRange(1, 10),
		new IntegerRange(20, 30), new IntegerRange(45, 59),
		new IntegerRange(69, 255));

	Assert.assertFalse(IntegerRangeUtils.isWholeSpaceCoveredBySingleRange(
		ranges, 19, 60));

    }

}
