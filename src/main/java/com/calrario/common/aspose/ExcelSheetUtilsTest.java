/*
 * Checks that toProperSheetName truncates to 31 characters, leaves short names unchanged and
 * replaces each forbidden character with a space.
 */
package com.calrario.common.aspose;

import org.junit.Assert;
import org.junit.Test;

public class ExcelSheetUtilsTest {
	private static final String LONG_SHEET_NAME = "Very long string with more than 31 characters inside.";
	private static final String SHORT_SHEET_NAME = "Short";
	private static final String INCORRECT_CHARACTERS = "e\\e/e*e[e]e:e?e";

	@Test
	public void trimLongString() {
		String properSheetName = ExcelSheetUtils.toProperSheetName(LONG_SHEET_NAME);
		// The first 31 characters end exactly at "than", so no trailing space remains.
		Assert.assertEquals("Very long string with more than", properSheetName);
	}

	@Test
	public void doNotTrimShortString() {
		String properSheetName = ExcelSheetUtils.toProperSheetName(SHORT_SHEET_NAME);
		Assert.assertEquals("Short", properSheetName);
	}

	@Test
	public void removeIncorrectCharactersFromString() {
		String properSheetName = ExcelSheetUtils.toProperSheetName(INCORRECT_CHARACTERS);
		// Letters separate the forbidden characters, so each one becomes its own space.
		Assert.assertEquals("e e e e e e e e", properSheetName);
	}
}
