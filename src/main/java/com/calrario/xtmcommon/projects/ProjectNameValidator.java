/*
 * Makes a project name usable as a file name by swapping every code point that FileUtils flags as
 * incorrect for a given replacement character.
 */
package com.calrario.xtmcommon.projects;

import com.calrario.common.file.FileUtils;

/**
 * Contains method for the project name validation purpose.
 */
public class ProjectNameValidator {

	/**
	 * Corrects the project name and replaces the incorrect symbols.
	 * 
	 * @param projectName
	 *            Project name.
	 * @param replacement
	 *            Replacement character for the incorrect symbols.
	 */
	public static String correctProjectName(String projectName, char replacement) {
		StringBuilder resultBuilder = new StringBuilder();
		// Works on code points rather than chars, so a supplementary character is tested and
		// replaced as one unit, not as two surrogate halves; a null name throws
		// NullPointerException.
		projectName.codePoints()
				.map(codePoint -> FileUtils.IS_INCORRECT_FILE_NAME_CODE_POINT.test(codePoint) ? replacement : codePoint)
				.forEach(resultBuilder::appendCodePoint);
		String result = resultBuilder.toString();
		return result;
	}

}
