/*
 * JUnit checks that the path builder trims prefixes back to full directories in either order of
 * adding, and keeps a prefix that already ends at a slash. It also checks that getRelativePart
 * strips that prefix and that null files are ignored.
 */
package com.calrario.common.text.utils;

import java.io.File;

import org.junit.Assert;
import org.junit.Test;

/**
 * Tests class {@link LongestCommonPathBuilder}.
 */
public class LongestCommonPathBuilderTest {
    @Test
    public void testShrinkToFullDirs() {
        LongestCommonPathBuilder builder = new LongestCommonPathBuilder();
        builder.add("/xtm/xtm90/data");
        builder.add("/xtm/xtm/data");

        // The paths first differ at index 8, so the raw prefix "/xtm/xtm" is cut back to its last
        // slash.
        Assert.assertEquals("Unexcpected prefix", "/xtm/", builder.get());
    }

    @Test
    public void testShrinkToFullDirs2() {
        LongestCommonPathBuilder builder = new LongestCommonPathBuilder();
        builder.add("/xtm/xtm/data");
        builder.add("/xtm/xtm90/data");

        // Reversing the order gives the same mismatch index and therefore the same result.
        Assert.assertEquals("Unexcpected prefix", "/xtm/", builder.get());
    }

    @Test
    public void testRegular() {
        LongestCommonPathBuilder builder = new LongestCommonPathBuilder();
        builder.add("/xtm/xtm/data");
        builder.add("/xtm/xtm/xtmdata");

        // The first difference is at index 9, just after a slash, so "/xtm/xtm/" is kept whole.
        Assert.assertEquals("Unexcpected prefix", "/xtm/xtm/", builder.get());
    }

    @Test
    public void testGetRelativePart() {
        LongestCommonPathBuilder builder = new LongestCommonPathBuilder();
        File file1 = new File("/xtm/xtm/data");
        File file2 = new File("/xtm/xtm90/data");

        builder.add(file1);
        builder.add(file2);

        // File may turn the slashes into platform separators, but add and getRelativePart map
        // backslashes back. The 5-character prefix "/xtm/" is therefore removed the same way on
        // every platform.
        Assert.assertEquals("Unexcpected relative path", "xtm90/data", builder.getRelativePart(file2));
    }

    @Test
    public void testNull() {
        LongestCommonPathBuilder builder = new LongestCommonPathBuilder();
        File file1 = null;

        builder.add(file1);

        // add skips a null file, and getRelativePart returns null for it even when nothing has
        // been added.
        Assert.assertEquals("Unexcpected relative path", null, builder.getRelativePart(file1));
    }

    @Test
    public void testOneIsNull() {
        LongestCommonPathBuilder builder = new LongestCommonPathBuilder();
        File file1 = null;
        File file2 = new File("/xtm/xtm90/data");

        builder.add(file2);
        builder.add(file1);

        Assert.assertEquals("Unexcpected relative path", null, builder.getRelativePart(file1));
    }
}
