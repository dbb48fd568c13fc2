/*
 * JUnit 4 tests for StringBuilderUtils. They cover repeated-character and substring appends onto
 * an existing builder, and isNotEmpty on null, empty and one-character builders.
 */
package com.calrario.common.text;

import org.junit.Assert;
import org.junit.Test;

public class StringBuilderUtilsTest {

	
	
	@Test
	public void testAppendCharacterNTimes() throws Exception {

		// Starting from non-empty content checks that text is added at the end rather than
		// replacing what is there.
		StringBuilder sb = new StringBuilder("aaabbb");
		char c = 'c';
		int times = 3;
		StringBuilderUtils.append(sb, c, times);
		
		String actual = sb.toString();
		Assert.assertEquals("aaabbbccc", actual);
	}

	@Test
	public void appendSubstring() throws Exception {

		StringBuilder sb = new StringBuilder("aaabbb");
		String s = "abcdef";
		// Indices 3 to 6 of abcdef select def, with 6 exclusive, as in String.substring.
		int beginIndex = 3;
		int endIndex = 6;
		StringBuilderUtils.appendSubstring(sb, s, beginIndex, endIndex);
		
		String actual = sb.toString();
		Assert.assertEquals("aaabbbdef", actual);
	}

	@Test
	public void testIsNotEmpty_null_false() {
		
		//given
		StringBuilder sb = null;
		
		//when
		boolean isNotEmpty = StringBuilderUtils.isNotEmpty(sb);
		
		//then
		Assert.assertFalse(isNotEmpty);
	}

	@Test
	public void testIsNotEmpty_empty_false() {
		
		//given
		StringBuilder sb = new StringBuilder();
		
		//when
		boolean isNotEmpty = StringBuilderUtils.isNotEmpty(sb);
		
		//then
		Assert.assertFalse(isNotEmpty);
	}

	@Test
	public void testIsNotEmpty_notEmpty_true() {
		
		//given
		StringBuilder sb = new StringBuilder("a");
		
		//when
		boolean isNotEmpty = StringBuilderUtils.isNotEmpty(sb);
		
		//then
		Assert.assertTrue(isNotEmpty);
	}
}
