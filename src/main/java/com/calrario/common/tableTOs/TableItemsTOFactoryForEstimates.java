/*
 * Turns every numeric value, float or double, with or without a name and unit, into text using the
 * inherited dataFormatter's three-decimal currency format. It then hands that text to the matching
 * String overload and caps the resulting TableValueTO at PRICE_MAXLENGTH.
 */
package com.calrario.common.tableTOs;

import com.calrario.common.datetime.IDataFormatter;

public class TableItemsTOFactoryForEstimates extends TableItemsTOFactory {

    public TableItemsTOFactoryForEstimates(IDataFormatter dataFormatter) {
        super(dataFormatter);
    }

    @Override
    public TableValueTO getTableValueTO(String name, float price, String unit) {
        // The String overload builds the object first, and maxlength is set afterwards so it
        // overrides whatever that overload left. PRICE_MAXLENGTH and DEFAULT_MAXLENGTH are both
        // 14.
        TableValueTO tableValueTO = getTableValueTO(name, dataFormatter.formatCurrencyWith3DigitsDecimalPrecision(price), unit);
        tableValueTO.setMaxlength(TableValueTO.PRICE_MAXLENGTH);
        return tableValueTO;
    }

    @Override
    public TableValueTO getTableValueTO(String name, double price, String unit) {
        TableValueTO tableValueTO = getTableValueTO(name, dataFormatter.formatCurrencyWith3DigitsDecimalPrecision(price), unit);
        tableValueTO.setMaxlength(TableValueTO.PRICE_MAXLENGTH);
        return tableValueTO;
    }

    @Override
    public TableValueTO getTableValueTO(float value) {
        // The unnamed variants follow the same order as the named ones: format, build, then limit.
        TableValueTO tableValueTO = getTableValueTO(dataFormatter.formatCurrencyWith3DigitsDecimalPrecision(value));
        tableValueTO.setMaxlength(TableValueTO.PRICE_MAXLENGTH);
        return tableValueTO;
    }

    @Override
    public TableValueTO getTableValueTO(double value) {
        TableValueTO tableValueTO = getTableValueTO(dataFormatter.formatCurrencyWith3DigitsDecimalPrecision(value));
        tableValueTO.setMaxlength(TableValueTO.PRICE_MAXLENGTH);
        return tableValueTO;
    }


}
