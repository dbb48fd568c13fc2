/*
 * Covers the nullsAsEmpty variant of TextCompareUtils.equals across empty, null and non-empty
 * pairs, with both settings of the flag.
 */
package com.calrario.common.text;

import org.junit.Assert;
import org.junit.Test;

/**
 * The Class TextCompareUtilsTest.
 */
public class TextCompareUtilsTest {
    
    @Test
	public void testEqualsOnStrings() {
    	boolean result;
        // Empty and null are equal only with the flag true. Text against null or empty is unequal
        // either way, and identical text is equal either way.
        result = TextCompareUtils.equals("", null, true);
        Assert.assertTrue(result);
        result = TextCompareUtils.equals("", null, false);
        Assert.assertFalse(result);
        result = TextCompareUtils.equals("cos", null, true);
        Assert.assertFalse(result);
        result = TextCompareUtils.equals("cos", null, false);
        Assert.assertFalse(result);
        result = TextCompareUtils.equals("cos", "", true);
        Assert.assertFalse(result);
        result = TextCompareUtils.equals("cos", "", false);
        Assert.assertFalse(result);
        result = TextCompareUtils.equals("cos", "cos", true);
        Assert.assertTrue(result);
        result = TextCompareUtils.equals("cos", "cos", false);
        Assert.assertTrue(result);
    }
}
