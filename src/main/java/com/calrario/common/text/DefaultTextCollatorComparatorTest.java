/*
 * Checks the default collator comparator against exact -1, 0 and 1 results, including null
 * arguments.
 */
package com.calrario.common.text;

import org.junit.Assert;
import org.junit.Test;

public class DefaultTextCollatorComparatorTest {

	private static final DefaultTextCollatorComparator COMPARATOR = new DefaultTextCollatorComparator();
	
	@Test
	public void test1() {
		String str1 = null;
		String str2 = null;
		test(0, str1, str2);
		test(0, str2, str1);
	}
	
	@Test
	public void test2() {
		String str1 = "a";
		String str2 = null;
		// Null counts as the empty string, which sorts before "a", so "a" against null gives 1.
		test(1, str1, str2);
		test(-1, str2, str1);
	}
	
	@Test
	public void test3() {
		String str1 = "a";
		String str2 = "a";
		test(0, str1, str2);
		test(0, str2, str1);
	}
	
	@Test
	public void test4() {
		String str1 = "a";
		String str2 = "b";
		test(-1, str1, str2);
		test(1, str2, str1);
	}
	
	/**
	 * Asserts the exact value, not just its sign, so a comparator returning other magnitudes would
	 * fail.
	 */
	private void test(int expectedCompareResult, String arg1, String arg2) {
		int result = COMPARATOR.compare(arg1, arg2);
		Assert.assertEquals(expectedCompareResult, result);
	}
	
}
