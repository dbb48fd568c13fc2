/*
 * Converts between one comma-space separated string of root names, as stored in an ITS file, and a
 * list of names. createRootNames joins and splitRootNames splits, so the two round-trip for names
 * that are non-empty and contain no separator.
 */
package com.calrario.common.its;

import com.calrario.common.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ItsRootNameSplitter {

    /**
     * Separator for rootNames list in ITS file
     */
    public static final String ROOTNAMES_SEPARATOR = ", ";

    /**
     * Splits input string into separate java strings.
     *
     * @param rootNames - all rootNames from ITS file in single string (separated by
     *                  ROOTNAMES_SEPARATOR)
     * @return List of java strings, representing rootNames from input String.
     */
    public static List<String> splitRootNames(String rootNames) {
        List<String> result = new ArrayList<>();
        if (rootNames != null) {
            // Lazily matches up to the next separator, or else the rest of the text; for "a, b"
            // the matches are "a, ", then "b", then a zero-length match at end of input.
            Pattern rootNamePattern = Pattern.compile(".*?" + ROOTNAMES_SEPARATOR + "|.*?$");
            Matcher m = rootNamePattern.matcher(rootNames);
            while (m.find()) {
                String matchedRootName = m.group();
                if (matchedRootName.contains(ROOTNAMES_SEPARATOR)) {
                    // Cuts off the trailing separator, so "a, " becomes "a".
                    matchedRootName = matchedRootName.substring(0, matchedRootName.indexOf(ROOTNAMES_SEPARATOR));
                }
                // Drops empty pieces, such as the zero-length match at the end and the gap in "a,
                // , b", so that input gives ["a", "b"].
                if(!TextUtils.isEmpty(matchedRootName)){
	                result.add(matchedRootName);
                }
            }
        }
        return result;
    }

    /**
     * Creates single string with all rootNames from input parameter, which are
     * separated with ROOTNAMES_SEPARATOR.
     *
     * @param rootNames - list of String with rootNames
     * @return string of rootNames split by ROOTNAMES_SEPARATOR
     */
    public static String createRootNames(List<String> rootNames) {
        // A null or empty list gives "", and ["a", "b"] gives "a, b" with no trailing separator.
        StringBuilder result = new StringBuilder();
        if (rootNames != null) {
            for (int i = 0; i < rootNames.size(); i++) {
                result.append(rootNames.get(i));
                if (i < rootNames.size() - 1) {
                    result.append(ROOTNAMES_SEPARATOR);
                }
            }
        }
        return result.toString();
    }

}
