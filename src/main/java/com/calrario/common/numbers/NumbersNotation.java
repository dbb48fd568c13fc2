/*
 * Conversions between number notations.
 */
package com.calrario.common.numbers;

public class NumbersNotation {

	private static final int[] VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
	private static final String[] SYMBOLS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

	/**
	 * Roman numeral of a positive number; "" for null, zero or a negative number.
	 */
	public static String arabicToRoman(Integer number) {
		StringBuilder roman = new StringBuilder();
		int rest = number == null ? 0 : number;
		for (int i = 0; i < VALUES.length && rest > 0; i++) {
			while (rest >= VALUES[i]) {
				roman.append(SYMBOLS[i]);
				rest -= VALUES[i];
			}
		}
		return roman.toString();
	}

	/**
	 * Roman numeral of a number given as text; "" when the text is no whole number.
	 */
	public static String arabicToRoman(String number) {
		Integer value = null;
		try {
			value = number == null ? null : Integer.valueOf(number.trim());
		} catch (NumberFormatException e) {
			// not a number: empty result
		}
		return arabicToRoman(value);
	}
}
