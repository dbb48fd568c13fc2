/*
 * Cuts a name to at most 31 characters, then replaces each run of \ : ? * / [ ] with one space, so
 * "a[]b" becomes "a b".
 */
package com.calrario.common.aspose;

import java.util.regex.Pattern;

public class ExcelSheetUtils {
	private final static Pattern SHEET_NAME_FORBIDDEN_CHARACTERS =
			Pattern.compile("[\\\\:?*/\\[\\]]+");

	public static String toProperSheetName(String sheetName) {
		if (sheetName.length() > 31) {
			sheetName = sheetName.substring(0, 31);
		}
		sheetName = SHEET_NAME_FORBIDDEN_CHARACTERS.matcher(sheetName).replaceAll(" ");

		return sheetName;
	}
}
