/*
 * JUnit checks for NumbersNotation.arabicToRoman with Integer and String arguments. Null, zero and
 * non-numeric text must give an empty string; 1 to 9 must give Roman numerals.
 */
package com.calrario.common.numbers;

import org.junit.Assert;
import org.junit.Test;

/**
 * @Description 测试rome和int的转换工具<br>
 *
 */
public class NumbersNotationTest {

	@Test
	public void testArabicToRomanInt() {
		// A typed null variable selects the Integer overload; a bare null literal would be
		// ambiguous between the two overloads.
		Integer n = null;
		Assert.assertEquals("", NumbersNotation.arabicToRoman(n));

		Assert.assertEquals("", NumbersNotation.arabicToRoman(0));

		Assert.assertEquals("I", NumbersNotation.arabicToRoman(1));
		Assert.assertEquals("II", NumbersNotation.arabicToRoman(2));
		Assert.assertEquals("III", NumbersNotation.arabicToRoman(3));
		// Four must use the subtractive form IV, not IIII, and nine likewise IX.
		Assert.assertEquals("IV", NumbersNotation.arabicToRoman(4));
		Assert.assertEquals("V", NumbersNotation.arabicToRoman(5));
		Assert.assertEquals("VI", NumbersNotation.arabicToRoman(6));
		Assert.assertEquals("VII", NumbersNotation.arabicToRoman(7));
		Assert.assertEquals("VIII", NumbersNotation.arabicToRoman(8));
		Assert.assertEquals("IX", NumbersNotation.arabicToRoman(9));
	}

	@Test
	public void testArabicToRomanStr() {
		// Typed as String to pick the String overload with a null value.
		String n = null;
		Assert.assertEquals("", NumbersNotation.arabicToRoman(n));
		Assert.assertEquals("", NumbersNotation.arabicToRoman("abc"));

		Assert.assertEquals("", NumbersNotation.arabicToRoman("0"));

		Assert.assertEquals("I", NumbersNotation.arabicToRoman("1"));
		Assert.assertEquals("II", NumbersNotation.arabicToRoman("2"));
		Assert.assertEquals("III", NumbersNotation.arabicToRoman("3"));
		Assert.assertEquals("IV", NumbersNotation.arabicToRoman("4"));
		Assert.assertEquals("V", NumbersNotation.arabicToRoman("5"));
		Assert.assertEquals("VI", NumbersNotation.arabicToRoman("6"));
		Assert.assertEquals("VII", NumbersNotation.arabicToRoman("7"));
		Assert.assertEquals("VIII", NumbersNotation.arabicToRoman("8"));
		Assert.assertEquals("IX", NumbersNotation.arabicToRoman("9"));

		// A trailing letter must make the whole result empty, not a partial "IX".
		Assert.assertEquals("", NumbersNotation.arabicToRoman("9a"));
	}
}
