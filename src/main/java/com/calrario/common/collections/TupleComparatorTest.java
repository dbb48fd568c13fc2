/*
 * Checks TupleComparator against String/Integer tuples, covering null tuples, null parts on either
 * side and plain left-value ordering, with each case run in both argument orders to confirm the
 * sign flips.
 */
package com.calrario.common.collections;

import org.junit.Assert;
import org.junit.Test;

public class TupleComparatorTest {

	/**
	 * One instance serves every test because compare keeps no state between calls.
	 */
	private static TupleComparator<String, Integer> comparator = new TupleComparator<>();

	@Test
	public void testNull() {
		Tuple<String, Integer> file1 = null;
		Tuple<String, Integer> file2 = null;
		// Two null tuples must compare as equal whichever order they are passed in.
		test(0, file1, file2);
	}

	@Test
	public void testNull1() {
		Tuple<String, Integer> file1 = null;
		Tuple<String, Integer> file2 = null;
		test(0, file2, file1);
	}

	@Test
	public void testFirstNull() {
		Tuple<String, Integer> file1 = null;
		Tuple<String, Integer> file2 = new Tuple<String, Integer>("a", 1);
		test(-1, file1, file2);
	}

	@Test
	public void testSecondNull() {
		Tuple<String, Integer> file1 = null;
		Tuple<String, Integer> file2 = new Tuple<String, Integer>("a", 1);
		// The null tuple is passed second here, so the non-null tuple ranks above it and the
		// result is 1.
		test(1, file2, file1);
	}

	@Test
	public void testNamesEmpty() {
		// Each tuple lacks the value the other has, so neither side is compared and the result is
		// 0 in both orders.
		Tuple<String, Integer> file1 = new Tuple<String, Integer>(null, 1);
		Tuple<String, Integer> file2 = new Tuple<String, Integer>("a", null);
		test(0, file1, file2);
	}

	@Test
	public void testNamesEmpty1() {
		Tuple<String, Integer> file1 = new Tuple<String, Integer>(null, 1);
		Tuple<String, Integer> file2 = new Tuple<String, Integer>("a", null);
		test(0, file2, file1);
	}

	@Test
	public void testFirstNameNull() {
		Tuple<String, Integer> file1 = new Tuple<String, Integer>(null, 1);
		Tuple<String, Integer> file2 = new Tuple<String, Integer>(null, 2);
		// The lefts are both null, so only the rights decide: 1 against 2 gives -1.
		test(-1, file1, file2);
	}

	@Test
	public void testSecondNameNull() {
		Tuple<String, Integer> file1 = new Tuple<String, Integer>(null, 1);
		Tuple<String, Integer> file2 = new Tuple<String, Integer>(null, 2);
		test(1, file2, file1);	
	}

	@Test
	public void test1() {
		Tuple<String, Integer> file1 = new Tuple<String, Integer>("a", null);
		Tuple<String, Integer> file2 = new Tuple<String, Integer>("b", null);
		// The rights are both null, so only the lefts decide: "a" against "b" gives -1.
		test(-1, file1, file2);
	}

	@Test
	public void test2() {
		Tuple<String, Integer> file1 = new Tuple<String, Integer>("a", null);
		Tuple<String, Integer> file2 = new Tuple<String, Integer>("b", null);
		test(1, file2, file1);

	}

	/**
	 * Expects exact values of -1, 0 and 1, which holds for String and Integer compareTo on these
	 * inputs but not for every Comparable type.
	 */
	private void test(int expectedCompareResult, Tuple<String, Integer> arg1, Tuple<String, Integer> arg2) {
		int result = comparator.compare(arg1, arg2);
		Assert.assertEquals(expectedCompareResult, result);
	}
}
