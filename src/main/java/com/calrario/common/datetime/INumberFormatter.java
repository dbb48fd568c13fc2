/*
 * Declares number formatting in a default style for long, Double and String input, plus one
 * universal format for Long.
 */
package com.calrario.common.datetime;

public interface INumberFormatter {

	String formatNumberByDefault(long number);

	String formatNumberByDefault(Double number);

	String formatNumberByDefault(String input);

	String formatNumberUniversally(Long number);

}
