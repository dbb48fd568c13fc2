/*
 * JUnit checks that the prefix builder yields the same shortest common prefix whatever the order
 * and lengths of the added strings. It also checks how empty and null inputs affect the result.
 */
package com.calrario.common.text.utils;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests class {@link LongestCommonPrefixBuilder}.
 */
public class LongestCommonPrefixBuilderTest {
    @Test
    public void testFromLongestToShortest() {
        LongestCommonPrefixBuilder longestCommonPrefix = new LongestCommonPrefixBuilder();
        longestCommonPrefix.add("abcdefg");
        longestCommonPrefix.add("abcde");
        longestCommonPrefix.add("abc");

        // Each shorter text cuts the prefix at its own length through the branch where i reaches
        // text.length().
        Assert.assertEquals("Unexcpected prefix", "abc", longestCommonPrefix.get());
    }

    @Test
    public void testFromShortestToLongest() {
        LongestCommonPrefixBuilder longestCommonPrefix = new LongestCommonPrefixBuilder();
        longestCommonPrefix.add("abc");
        longestCommonPrefix.add("abcde");
        longestCommonPrefix.add("abcdefg");

        // The later, longer texts match the whole current prefix, so the "abc" from the first add
        // is never cut.
        Assert.assertEquals("Unexcpected prefix", "abc", longestCommonPrefix.get());
    }

    @Test
    public void testMixedLengths() {
        LongestCommonPrefixBuilder longestCommonPrefix = new LongestCommonPrefixBuilder();
        longestCommonPrefix.add("abcde");
        longestCommonPrefix.add("abc");
        longestCommonPrefix.add("abcde");

        // Only the shorter text in the middle cuts; adding "abcde" again cannot lengthen the
        // prefix.
        Assert.assertEquals("Unexcpected prefix", "abc", longestCommonPrefix.get());
    }

    @Test
    public void testSameLegths() {
        LongestCommonPrefixBuilder longestCommonPrefix = new LongestCommonPrefixBuilder();
        longestCommonPrefix.add("abc");
        longestCommonPrefix.add("abc");

        // Identical texts leave the prefix unchanged.
        Assert.assertEquals("Unexcpected prefix", "abc", longestCommonPrefix.get());
    }

    @Test
    public void testEmptyString() {
        LongestCommonPrefixBuilder longestCommonPrefix = new LongestCommonPrefixBuilder();
        longestCommonPrefix.add("abc");
        longestCommonPrefix.add("");
        longestCommonPrefix.add("abc");

        // The empty string cuts the prefix to "" at index 0, and no later add can grow it back.
        Assert.assertEquals("Unexcpected prefix", "", longestCommonPrefix.get());
    }

    @Test
    public void testNullString() {
        LongestCommonPrefixBuilder longestCommonPrefix = new LongestCommonPrefixBuilder();
        longestCommonPrefix.add("abc");
        longestCommonPrefix.add(null);
        longestCommonPrefix.add("abc");

        // A null text is ignored, so it neither resets nor empties the prefix.
        Assert.assertEquals("Unexcpected prefix", "abc", longestCommonPrefix.get());
    }
}
