/*
 * Narrows the inherited common prefix to whole directories by overriding substring, so a cut never
 * ends inside a path segment. It works on File paths with backslashes turned into slashes. Callers
 * add every path first, then use getRelativePart to strip the common prefix.
 */
package com.calrario.common.text.utils;

import java.io.File;

/**
 * Holds logic for finding longest common part between several paths.
 * <p>
 *   The main difference with {@link LongestCommonPrefixBuilder} is the code
 *   adjusts substrings to use full directories.
 * </p>
 * <p>
 * Example:
 * <br />
 * abcdef/ghiklm
 * <br />
 * abcdef/ghijkl
 * <br />
 * abcdef/ghi
 * <br />
 * result: abcdef/
 * </p>
 */
public class LongestCommonPathBuilder extends LongestCommonPrefixBuilder {
    /**
     * Adds the given file path to calculate longest common prefix;
     * @param file file to use (nullable)
     */
    public void add(File file) {
        if (file != null) {
            add(file.toString().replace('\\', '/'));
        }
    }

    /**
     * Returns relative part of the file path which is not a part of the longest common prefix;
     * @param file the file path
     * @return relative part of the file path
     */
    public String getRelativePart(File file) {
        if (file != null) {
            int commonLength = get().length();
            String fullPath = file.toString().replace('\\', '/');

            // When nothing is common, or nothing was added, this returns the full path.
            // The file must be at least as long as the prefix, or substring
            // throws StringIndexOutOfBoundsException.
            return commonLength > 0 ? fullPath.substring(commonLength) : fullPath;
        }
        return null;
    }

    /**
     * Returns relative part of the file path which is not a part of the longest common prefix,
     * preceded by the given base.
     * @param file the file path
     * @param xpathBase the base to put before the relative part
     * @return the base followed by the relative part, or null if the file is null
     */
    public String getRelativePart(File file, String xpathBase) {
        String relative = getRelativePart(file);
        return relative != null ? xpathBase + relative : null;
    }

    /**
     * The base add calls this with the mismatch index or the shorter length. If the cut does not
     * end in '/', it drops back to just after the last slash, and a cut with no slash in it is
     * kept as is. Example: "/xtm/xtm90/data" against "/xtm/xtm/data" differs at index 8, giving
     * "/xtm/xtm" and then "/xtm/".
     */
    protected String substring(int end) {
        prefix = prefix.substring(0, end);

        if (end > 0 && prefix.charAt(end - 1) != '/') {
            int lastSlash = prefix.lastIndexOf('/');
            if (lastSlash != -1 && lastSlash != end) {
                prefix = prefix.substring(0, lastSlash + 1);
            }
        }

        return prefix;
    }
}
