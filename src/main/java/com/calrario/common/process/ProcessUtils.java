/*
 * Splits a command line on whitespace into an argument array. Quotes get no special treatment, and
 * a blank string gives an empty array.
 */
package com.calrario.common.process;

import java.util.StringTokenizer;

public class ProcessUtils {

	public static String[] createCommandArray(String command) {
		
		StringTokenizer stringTokenizer = new StringTokenizer(command);
		// countTokens sizes the array exactly before the tokens are consumed.
		String commandArray[] = new String[stringTokenizer.countTokens()];
		int i = 0;
		while (stringTokenizer.hasMoreTokens()) {
			commandArray[i] = stringTokenizer.nextToken();
			i++;
		}
		return commandArray;
	}
}
