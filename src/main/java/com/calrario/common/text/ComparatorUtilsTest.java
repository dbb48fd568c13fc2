/*
 * JUnit tests for ComparatorUtils. They cover value equality across wrapper and string instances,
 * the rule that different runtime classes are unequal, and enum equality with null. They also
 * cover sorting through Comparable and where the null-order flag places nulls, with a private
 * Comparable class with value-based equals serving as a user-defined type.
 */
package com.calrario.common.text;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;

public class ComparatorUtilsTest {

	@Test
	public void testEquals() {
		// Basic types
		Assert.assertTrue(ComparatorUtils.equals("test", "test"));
		Assert.assertTrue(ComparatorUtils.equals(Long.valueOf(0), Long.valueOf(0)));
		Assert.assertTrue(ComparatorUtils.equals(Boolean.valueOf(true), Boolean.valueOf(true)));

		// Strings
		Assert.assertTrue(ComparatorUtils.equals(new String("abc"), new String("abc")));
		// A new String and a literal are different objects but equal values, so this checks value
		// equality, not identity.
		Assert.assertTrue(ComparatorUtils.equals(new String("abc"), "abc"));

		// Longs
		Assert.assertTrue(ComparatorUtils.equals(new Long(5000), new Long(5000)));
		// The deprecated boxing constructors force separate instances, so the result cannot come
		// from the Long cache.
		Assert.assertTrue(ComparatorUtils.equals(new Long("5000"), new Long("5000")));

		// Booleans
		Assert.assertTrue(ComparatorUtils.equals(new Boolean(true), new Boolean(true)));
		Assert.assertTrue(ComparatorUtils.equals(new Boolean(true), new Boolean("true")));
		Assert.assertTrue(ComparatorUtils.equals(new Boolean(true), Boolean.valueOf(true)));

		// Own classes
		Assert.assertTrue(ComparatorUtils.equals(new ComparatorUtilsTestClass(Integer.valueOf(5000)), new ComparatorUtilsTestClass(Integer.valueOf(5000))));

		// False cases
		Assert.assertFalse(ComparatorUtils.equals("abc", "cba"));
		Assert.assertFalse(ComparatorUtils.equals(new String("abc"), "cba"));

		Assert.assertFalse(ComparatorUtils.equals(Long.valueOf(0), Long.valueOf(500)));
		Assert.assertFalse(ComparatorUtils.equals(new Long(20), new Long(1000)));
		// Long and Integer differ in runtime class, so this is false whatever the numbers.
		Assert.assertFalse(ComparatorUtils.equals(new Long(20), Integer.valueOf(1000)));

		Assert.assertFalse(ComparatorUtils.equals(Boolean.valueOf(true), Boolean.valueOf(false)));
		Assert.assertFalse(ComparatorUtils.equals(new Boolean(true), new Boolean(false)));
		Assert.assertFalse(ComparatorUtils.equals(new Boolean(true), Boolean.valueOf(false)));

		// Relies on the test class's value-based equals: 5000 against 6000 differ.
		Assert.assertFalse(ComparatorUtils.equals(new ComparatorUtilsTestClass(Integer.valueOf(5000)), new ComparatorUtilsTestClass(Integer.valueOf(6000))));
	}

	@Test
	public void testEqualsEnum() {
		Assert.assertTrue(ComparatorUtils.equalsEnums(ComparatorUtilsTestEnum1.TEST1, ComparatorUtilsTestEnum1.TEST1));
		Assert.assertFalse(ComparatorUtils.equalsEnums(ComparatorUtilsTestEnum1.TEST1, ComparatorUtilsTestEnum1.TEST2));
		// equalsEnums returns false when exactly one side is null.
		Assert.assertFalse(ComparatorUtils.equalsEnums(ComparatorUtilsTestEnum1.TEST1, null));
	}

	@Test
	public void testCompare() {
		ArrayList<ComparatorUtilsTestClass> testList = Lists.newArrayList(new ComparatorUtilsTestClass(Integer.valueOf(500)), new ComparatorUtilsTestClass(Integer.valueOf(20)),
		        new ComparatorUtilsTestClass(Integer.valueOf(40)), new ComparatorUtilsTestClass(Integer.valueOf(100)), new ComparatorUtilsTestClass(Integer.valueOf(0)));
		// Collections.min uses compareTo, which delegates to ComparatorUtils.compare on the
		// Integer field; of 500, 20, 40, 100 and 0, the minimum is 0.
		ComparatorUtilsTestClass min = Collections.min(testList);
		Assert.assertTrue(ComparatorUtils.equals(min.test, Integer.valueOf(0)));
	}

	@Test
	public void testLastNulls() {
        int compare = 0;
        // With lastNulls true, a null second argument gives -1, so the value sorts first.
        compare = ComparatorUtils.compare(Long.valueOf(1), null, true);
        Assert.assertEquals(-1, compare);
        // Nulls go last even against a negative value, because the null check comes before any
        // numeric comparison.
        compare = ComparatorUtils.compare(null, Long.valueOf(-1000), true);
        Assert.assertEquals(1, compare);
        // With lastNulls false the signs flip, placing nulls first.
        compare = ComparatorUtils.compare(Long.valueOf(1), null, false);
        Assert.assertEquals(1, compare);
        compare = ComparatorUtils.compare(null, Long.valueOf(-1000), false);
        Assert.assertEquals(-1, compare);
	}

	private enum ComparatorUtilsTestEnum1 {
		TEST1, TEST2;
	}

	/**
	 * Own test class
	 */
	private static class ComparatorUtilsTestClass implements Comparable<ComparatorUtilsTestClass> {

		/**
		 * Nullable; equals and compareTo both handle a null value.
		 */
		private Integer test;

		public ComparatorUtilsTestClass(Integer test) {
			this.test = test;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			ComparatorUtilsTestClass other = (ComparatorUtilsTestClass) obj;
			// Two null fields count as equal; otherwise Integer.equals decides.
			if (test == null) {
				if (other.test != null)
					return false;
			} else if (!test.equals(other.test))
				return false;
			return true;
		}

		@Override
		public int hashCode() {
			return super.hashCode();
		}

		@Override
		public int compareTo(ComparatorUtilsTestClass o) {
			// Nulls in the field sort first, as the two-argument compare orders them.
			return ComparatorUtils.compare(test, o.test);
		}

	}
}
