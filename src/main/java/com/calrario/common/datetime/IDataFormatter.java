/*
 * Combines the date, currency and number formatter contracts in one type, and exposes its settings
 * object.
 */
package com.calrario.common.datetime;

public interface IDataFormatter extends IDateFormatter, ICurrencyFormatter, INumberFormatter {

	public DataFormatterTO getDataFormatterTO();
}
