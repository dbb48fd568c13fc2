/*
 * Shrinks page markup: drops tabs, collapses space runs, removes a single space between tags, then
 * adds a line break after each given marker.
 */
package com.calrario.common.text;

/**
 * A class which allows to simplify JSP pages.
 *
 */
public class JSPUtils {

	/**
	 * Removes unnecessary white characters from a jsp file. <br>
	 * 
	 * In addition, if user prepares list of special char sequences, then replaces them with the same char sequence
	 * and a new line mark. <br>
	 * For example, {'/div>', 'br>'}
	 */
	public static String removeUnnecessaryCharacters(String siteContent, String... newLinesAfter) {
		siteContent = siteContent.replaceAll("[\t]+", "");
		siteContent = siteContent.replaceAll("[ ]+", " ");
		siteContent = siteContent.replaceAll(">[ ]<", "><");
		
		for (String string : newLinesAfter) {
			// Each marker acts as a regex and in the replacement, so special characters need
			// escaping; for example "br>" turns "<br>x" into "<br>\nx".
			siteContent = siteContent.replaceAll(string, string + "\n");
		}
		
		return siteContent;
	}

}
