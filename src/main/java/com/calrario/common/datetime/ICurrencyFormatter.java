/*
 * Declares currency and price formatting for Float, Double and BigDecimal amounts. Some overloads
 * take a CurrenciesEnum so the currency can be shown with the value, and one method parses text
 * back into a Float.
 */
package com.calrario.common.datetime;

import com.calrario.common.currencies.CurrenciesEnum;

import java.math.BigDecimal;

public interface ICurrencyFormatter {

	String formatCurrency(Float currency);

	String formatCurrencyWith3DigitsDecimalPrecision(Float currency);

	String formatCurrencyWith3DigitsDecimalPrecision(Double currency);

	String formatExtendedCurrency(Float currency);

	String formatCurrency(Double currency);

	String formatCurrencyByDefault(Float currency);

	String formatCurrencyByDefault(Double currency);

	String formatCurrencyByDefault(BigDecimal currency);

	String formatPriceByDefault(Double price, CurrenciesEnum currency);

	String formatPriceByDefaultWithCurrencyCode(Double price, CurrenciesEnum currency);

	String formatPriceByDefault(BigDecimal price, CurrenciesEnum currency);

	String formatPrice(Double price, CurrenciesEnum currency);

	String getCurrencyDecimalSeparator();

	/**
	 * The only method that declares an exception: NumberFormatException for text it cannot parse.
	 */
	Float parseCurrency(String currency) throws NumberFormatException;

	String formatValueWithCurrency(Double value, CurrenciesEnum currency);

}
