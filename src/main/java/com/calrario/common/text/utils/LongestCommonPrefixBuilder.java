/*
 * Keeps a running prefix that only shrinks. The first non-null text becomes the prefix, and each
 * later text cuts it at the first differing index through the overridable substring hook.
 */
package com.calrario.common.text.utils;

/**
 * Holds logic for finding longest common prefix between several strings.
 * <p>
 * Example:
 * <br />
 * abcdef
 * <br />
 * abcdoe
 * <br />
 * abceq
 * <br />
 * result: abc
 * </p>
 */
public class LongestCommonPrefixBuilder {
    /**
     * Null until the first non-null add, and get() maps null to an empty string. Subclasses may
     * reassign it inside substring.
     */
    protected String prefix;

    /**
     * Adds the given text to calculate longest common prefix;
     * @param text the text to use (nullable)
     */
    public void add(String text) {
        if (text != null) {
            if (prefix != null) {
                // Only the current prefix length is scanned, so a longer matching text changes
                // nothing, and an empty prefix stays empty for good.
                for (int i = 0; i < prefix.length(); i++) {
                    if (i >= text.length()) {
                        prefix = substring(text.length());
                        break;
                    } else if (prefix.charAt(i) != text.charAt(i)) {
                        prefix = substring(i);
                        break;
                    }
                }
            } else {
                prefix = text;
            }
        }
    }

    protected String substring(int end) {
        return prefix.substring(0, end);
    }

    /**
     * Returns the longest common prefix.
     * @return the longest common prefix
     */
    public String get() {
        return prefix != null ? prefix : "";
    }
}
