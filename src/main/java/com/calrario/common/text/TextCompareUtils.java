/*
 * Null-aware string comparisons: a plain equality, one that can treat null and empty as equal, and
 * a filter match. The filter match supports case folding, whole-word matching and a mode that
 * matches only empty text. All are static and build on the TextUtils emptiness and word-splitting
 * helpers.
 */
package com.calrario.common.text;

import com.calrario.common.XTMLogger;

import java.util.List;

/**
 * The Class TextCompareUtils.
 */
public abstract class TextCompareUtils {

    /** The logger. */
    private static XTMLogger logger = new XTMLogger(TextCompareUtils.class);

    /**
     * Equals.
     *
     * @param text1 the text 1
     * @param text2 the text 2
     * @return true, if successful
     */
    public static boolean equals(String text1, String text2) {
        boolean result = false;
        if (null != text1 && null != text2) {
            // compareTo returning zero is the same test as String.equals. Two nulls are equal, and
            // a null is never equal to non-null text.
            result = (text1.compareTo(text2) == 0);
        } else if (null == text1 && null == text2) {
            result = true;
        }
        return result;
    }
    
    /**
     * Condition for everything is true for 2 empty or null texts and finally compares not-null texts
     *
     * @param text1 the text 1
     * @param text2 the text 2
     * @param nullsAsEmpty configuration parameter to determine if nulls treat as Empty Strings (true) or not equal (false) 
     * @return true, if successful
     */
    public static boolean equals(String text1, String text2, boolean nullsAsEmpty) {
    	boolean result = false;
        // With nullsAsEmpty false, two empty strings still come out equal through the compareTo
        // branch, but null and empty do not.
        if ((nullsAsEmpty && TextUtils.isEmpty(text1) && TextUtils.isEmpty(text2)) 
        		|| (!nullsAsEmpty && null == text1 && null == text2)) {
            result = true;
        } else if (null != text1 && null != text2) {
            result = (text1.compareTo(text2) == 0);
        }
        return result;
    }

    /**
     * Equals for text matching filter criteria. If isSearchEmpty is set, text must be empty to be assessed true.
     *
     * @param text the text
     * @param filter the filter
     * @param isCaseSensitive the is case sensitive
     * @param isWholeWord the is whole word
     * @param isSearchEmpty the is search empty
     * @return true, if successful
     */
    public static boolean equals(String text, String filter, final boolean isCaseSensitive,
            final boolean isWholeWord, final boolean isSearchEmpty) {
        boolean result = false;
        // isSearchEmpty overrides everything else: the filter is ignored and only empty text
        // matches.
        if (isSearchEmpty) {
            if (TextUtils.isEmpty(text)) {
                result = true;
            } else {
                result = false;
            }
        } else if (TextUtils.isEmpty(text) && TextUtils.isEmpty(filter)) {
            result = true;
        } else if (null == text || null == filter) {
            result = false;
        } else {
            // Lowercasing uses the default locale, as String.toLowerCase() does.
            if (!isCaseSensitive) {
                text = text.toLowerCase();
                filter = filter.toLowerCase();
            }
            if (isWholeWord) {
                List<String> textWords = TextUtils.obtainWords(text);
                List<String> filterWords = TextUtils.obtainWords(filter);
                result = true;
                // Each filter word uses up one matching text word, so a repeated filter word needs
                // its own match. For example, filter a a against text a b fails on the second a.
                // Word order is not checked.
                for (String filterWord : filterWords) {
                    if (textWords.contains(filterWord)) {
                        textWords.remove(filterWord);
                    } else {
                        result = false;
                        break;
                    }
                }
            } else {
                // This is a plain substring test, so the filter cat matches concatenate.
                if (text.contains(filter)) {
                    result = true;
                }
            }
        }
        return result;
    }
}
