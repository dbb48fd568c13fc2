/*
 * Checks EnumUtilities lookups against a private enum whose toString text differs from its
 * constant names. It covers lookup by ordinal, case-insensitive lookup by name, and contains. The
 * cases show that empty, null, out-of-range and toString-valued inputs give null or false.
 */
package com.calrario.common.enums;

import org.junit.Assert;
import org.junit.Test;

public class EnumUtilitiesTest {
	@Test
	public void getEnumTest1() {
		// The cast picks the String overload, which returns null because no name equals null.
		EnumUtilitiesTestClass enum1 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, (String) null);
		Assert.assertNull(enum1);

		// Ordinals 0 and 2 hit TMP1 and TMP3; 10 is past the last index 2, so the result is null.
		EnumUtilitiesTestClass enum2 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, 0);
		Assert.assertEquals(EnumUtilitiesTestClass.TMP1, enum2);

		EnumUtilitiesTestClass enum3 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, 2);
		Assert.assertEquals(EnumUtilitiesTestClass.TMP3, enum3);

		EnumUtilitiesTestClass enum4 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, 10);
		Assert.assertNull(enum4);
	}

	@Test
	public void getEnumTest2() {
		EnumUtilitiesTestClass enum1 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, "");
		Assert.assertNull(enum1);

		// Every constant's field is "1", yet lookup goes by name(), so nothing is found.
		EnumUtilitiesTestClass enum2 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, "1");
		Assert.assertNull(enum2);

		EnumUtilitiesTestClass enum3 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, (String) null);
		Assert.assertNull(enum3);

		EnumUtilitiesTestClass enum4 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, "tmp1");
		Assert.assertEquals(EnumUtilitiesTestClass.TMP1, enum4);

		EnumUtilitiesTestClass enum5 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, "TMP1");
		Assert.assertEquals(EnumUtilitiesTestClass.TMP1, enum5);

		EnumUtilitiesTestClass enum6 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, "tmp2");
		Assert.assertEquals(EnumUtilitiesTestClass.TMP2, enum6);

		// "1_" is what toString returns for each constant; it is still not a name, so the result
		// is null.
		EnumUtilitiesTestClass enum7 = EnumUtilities.getEnum(EnumUtilitiesTestClass.class, "1_");
		Assert.assertNull(enum7);
	}

	@Test
	public void containsTest1() {
		boolean enum1 = EnumUtilities.contains(EnumUtilitiesTestClass.class, "");
		Assert.assertFalse(enum1);

		boolean enum2 = EnumUtilities.contains(EnumUtilitiesTestClass.class, "1");
		Assert.assertFalse(enum2);

		boolean enum3 = EnumUtilities.contains(EnumUtilitiesTestClass.class, (String) null);
		Assert.assertFalse(enum3);

		boolean enum4 = EnumUtilities.contains(EnumUtilitiesTestClass.class, "tmp1");
		Assert.assertTrue(enum4);

		boolean enum5 = EnumUtilities.contains(EnumUtilitiesTestClass.class, "TMP1");
		Assert.assertTrue(enum5);

		boolean enum6 = EnumUtilities.contains(EnumUtilitiesTestClass.class, "tmp2");
		Assert.assertTrue(enum6);

		boolean enum7 = EnumUtilities.contains(EnumUtilitiesTestClass.class, "1_");
		Assert.assertFalse(enum7);
	}

	/**
	 * toString returns the field plus an underscore, giving "1_" for all three constants, so the
	 * tests can tell name matching from toString matching.
	 */
	private static enum EnumUtilitiesTestClass {
		TMP1("1"),
		TMP2("1"),
		TMP3("1");

		private String field;

		private EnumUtilitiesTestClass(String field) {
			this.field = field;
		}

		@Override
		public String toString() {
			return field + "_";
		}
	}
}
