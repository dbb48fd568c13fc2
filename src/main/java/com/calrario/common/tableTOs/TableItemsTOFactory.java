/*
 * Builds table rows and cell values for display, turning strings, numbers and dates into value
 * objects through the injected data formatter. Row builders first add a label item with an empty
 * id, then one value item per value. The label is either a header item or a non-header item
 * holding the text as a value styled "rateName". Most value builders funnel into the
 * three-argument string overload, which sets the estimate CSS classes and the TEXT type. Float and
 * double overloads format as currency.
 */
package com.calrario.common.tableTOs;

import com.calrario.common.datetime.IDataFormatter;

import java.util.Date;
import java.util.List;

public class TableItemsTOFactory {

	/**
	 * Handles all date and currency formatting. It must be set before any Date, float or double
	 * builder runs.
	 */
	protected IDataFormatter dataFormatter;
	
	public TableItemsTOFactory(IDataFormatter dataFormatter) {
		this.dataFormatter = dataFormatter;
	}

	/**
	 * The label is a real header item, so its getIsHeader is true. The value object comes straight
	 * from its constructor, so none of the estimate classes or TEXT type set by getTableValueTO
	 * apply.
	 */
	public TableRowItemTO<TableItemTO> createSimpleRow(String headerText, String value, String valueId) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();

		TableItemTO labelItem = new TableItemTO("", headerText);
			TableItemTO valueItem = new TableItemTO(valueId, new TableValueTO(value));
		simpleRow.addTableItem(labelItem);
		simpleRow.addTableItem(valueItem);

		return simpleRow;
	}

	/**
	 * Unlike the overload above, the label is a non-header item holding the text as a "rateName"
	 * value. The value carries editability, a type and the name of a values list.
	 */
	public TableRowItemTO<TableItemTO> createSimpleRow(String headerText, String value, String valueId, boolean valueModifyable, TableValueTO.ValueType valueType, String valueListName) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();

		TableValueTO headerValue = new TableValueTO(headerText);
		headerValue.setValueCssClass("rateName");
		TableItemTO labelItem = new TableItemTO("", headerValue);
			TableValueTO valueTO = new TableValueTO(value);
			valueTO.setModifiable(valueModifyable);
			valueTO.setType(valueType);
			valueTO.setValuesListName(valueListName);
			TableItemTO valueItem = new TableItemTO(valueId, valueTO);
		simpleRow.addTableItem(labelItem);
		simpleRow.addTableItem(valueItem);

		return simpleRow;
	}

	/**
	 * The float goes through getTableValueTO, which formats it as currency with maxlength 14. The
	 * setType call afterwards replaces the TEXT type set there.
	 */
	public TableRowItemTO<TableItemTO> createSimpleRow(String headerText, float value, String valueId, boolean valueModifyable, TableValueTO.ValueType valueType, String valueListName) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();

		TableValueTO headerValue = new TableValueTO(headerText);
		headerValue.setValueCssClass("rateName");
		TableItemTO labelItem = new TableItemTO("", headerValue);
			TableValueTO valueTO = this.getTableValueTO(value);
			valueTO.setModifiable(valueModifyable);
			valueTO.setType(valueType);
			valueTO.setValuesListName(valueListName);
			TableItemTO valueItem = new TableItemTO(valueId, valueTO);
		simpleRow.addTableItem(labelItem);
		simpleRow.addTableItem(valueItem);

		return simpleRow;
	}
	
	/**
	 * Same as the float row, except that the value uses the formatter's extended currency format.
	 */
	public TableRowItemTO<TableItemTO> createSimpleRowForExtendedCurrency(String headerText, float value, String valueId, boolean valueModifyable, TableValueTO.ValueType valueType, String valueListName) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();

		TableValueTO headerValue = new TableValueTO(headerText);
		headerValue.setValueCssClass("rateName");
		TableItemTO labelItem = new TableItemTO("", headerValue);
			TableValueTO valueTO = this.getTableExtendedCurrencyValueTO(value);
			valueTO.setModifiable(valueModifyable);
			valueTO.setType(valueType);
			valueTO.setValuesListName(valueListName);
			TableItemTO valueItem = new TableItemTO(valueId, valueTO);
		simpleRow.addTableItem(labelItem);
		simpleRow.addTableItem(valueItem);

		return simpleRow;
	}

	/**
	 * The int is rendered with String.valueOf, not as currency, and gets no maxlength. For
	 * example, 1500 shows as "1500".
	 */
	public TableRowItemTO<TableItemTO> createSimpleRow(String headerText, int value, String valueId, boolean valueModifyable, TableValueTO.ValueType valueType, String valueListName) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();

		TableValueTO headerValue = new TableValueTO(headerText);
		headerValue.setValueCssClass("rateName");
		TableItemTO labelItem = new TableItemTO("", headerValue);
			TableValueTO valueTO = this.getTableValueTO(value);
			valueTO.setModifiable(valueModifyable);
			valueTO.setType(valueType);
			valueTO.setValuesListName(valueListName);
			TableItemTO valueItem = new TableItemTO(valueId, valueTO);
		simpleRow.addTableItem(labelItem);
		simpleRow.addTableItem(valueItem);

		return simpleRow;
	}

	/**
	 * Adds a label and then two value items that share one editability flag. Both values are built
	 * straight from the strings without the estimate classes.
	 */
	public TableRowItemTO<TableItemTO> create2ValuesSimpleRow(String headerText, String value1, String value1Id, String value2, String value2Id, boolean valueModifyable) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();

		TableValueTO headerValue = new TableValueTO(headerText);
		headerValue.setValueCssClass("rateName");
		TableItemTO labelItem = new TableItemTO("", headerValue);

			TableValueTO value1TO = new TableValueTO(value1);
			value1TO.setModifiable(valueModifyable);
			TableItemTO value1Item = new TableItemTO(value1Id, value1TO);

			TableValueTO value2TO = new TableValueTO(value2);
			value2TO.setModifiable(valueModifyable);
			TableItemTO value2Item = new TableItemTO(value2Id, value2TO);

		simpleRow.addTableItem(labelItem);
		simpleRow.addTableItem(value1Item);
		simpleRow.addTableItem(value2Item);

		return simpleRow;
	}

	/**
	 * Both floats are currency formatted with maxlength 14.
	 */
	public TableRowItemTO<TableItemTO> create2ValuesSimpleRow(String headerText, float value1, String value1Id, float value2, String value2Id, boolean valueModifyable) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();

		TableValueTO headerValue = new TableValueTO(headerText);
		headerValue.setValueCssClass("rateName");
		TableItemTO labelItem = new TableItemTO("", headerValue);

			TableValueTO value1TO = this.getTableValueTO(value1);
			value1TO.setModifiable(valueModifyable);
			TableItemTO value1Item = new TableItemTO(value1Id, value1TO);

			TableValueTO value2TO = this.getTableValueTO(value2);
			value2TO.setModifiable(valueModifyable);
			TableItemTO value2Item = new TableItemTO(value2Id, value2TO);

		simpleRow.addTableItem(labelItem);
		simpleRow.addTableItem(value1Item);
		simpleRow.addTableItem(value2Item);

		return simpleRow;
	}

	/**
	 * Values and ids are paired by index. If the list sizes differ, only the label is added. Each
	 * Float is unboxed, so elements must be non-null, and every value item is editable. For
	 * example, values [1.5, 2.0] with ids [a, b] give the label, then a, then b.
	 */
	public TableRowItemTO<TableItemTO> createRow(String headerText, List<Float> values, List<String> valueIds) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();

		TableValueTO headerValue = new TableValueTO(headerText);
		headerValue.setValueCssClass("rateName");
		TableItemTO labelItem = new TableItemTO("", headerValue);
		simpleRow.addTableItem(labelItem);

		if(values.size() == valueIds.size()){

			for(int i=0; i<values.size(); i++){
				String valueId = valueIds.get(i);
				Float value = values.get(i);
				TableValueTO valueTO = this.getTableValueTO(value);
				valueTO.setModifiable(true);
				TableItemTO valueItem = new TableItemTO(valueId, valueTO);
				simpleRow.addTableItem(valueItem);
			}

		}

		return simpleRow;
	}

	/**
	 * Uses a header item label as in the first overload, with the value formatted as currency and
	 * capped at 14.
	 */
	public TableRowItemTO<TableItemTO> createSimpleRow(String headerText, float value, String valueId) {

		TableRowItemTO<TableItemTO> simpleRow = new TableRowItemTO<TableItemTO>();
		TableItemTO labelItem = new TableItemTO("", headerText);
			TableItemTO valueItem = new TableItemTO(valueId, getTableValueTO(value));
		simpleRow.addTableItem(labelItem);
		simpleRow.addTableItem(valueItem);

		return simpleRow;
	}

	/**
	 * Builds an image cell with no text value, only the URL, hint and click handler, typed IMAGE
	 * through the enum setter.
	 */
	public TableValueTO getImageItem(String imageUrl, String imageHint, String imageOnclick) {
		TableValueTO valueTO = new TableValueTO();
		valueTO.setImageHint(imageHint);
		valueTO.setImageOnclick(imageOnclick);
		valueTO.setImageUrl(imageUrl);

		valueTO.setType(TableValueTO.ValueType.IMAGE);
		return valueTO;
	}

	/**
	 * This is the base builder most other value overloads reach. Here the type is set from the
	 * enum's name string.
	 */
	public TableValueTO getTableValueTO(String name, String value, String unit) {
		TableValueTO valueTO = new TableValueTO();
		valueTO.setName(name);
		valueTO.setValue(value);
		valueTO.setUnit(unit);
		valueTO.setNameCssClass("estimateName");
		valueTO.setValueCssClass("estimateValue");
		valueTO.setType(TableValueTO.ValueType.TEXT.name());
		return valueTO;
	}

	public TableValueTO getTableValueTO(String value) {
		// Uses a null name and an empty unit.
		return getTableValueTO(null, value,"");
	}

	public TableValueTO getTableValueTO(String value, String unit) {
		return getTableValueTO(null, value, unit);
	}

	/**
	 * The date is rendered in the formatter's display format.
	 */
	public TableValueTO getTableValueTO(String name, Date date){
		return getTableValueTO(name, dataFormatter.formatDate(date), "");
	}
	
	public TableValueTO getTableValueTO(Date date){
		return getTableValueTO(null, dataFormatter.formatDate(date), "");
	}
	
	/**
	 * Editable dates use the date-time picker format, and read-only dates use the display format.
	 * This builder skips the base one, so no estimate CSS classes are set.
	 */
	public TableValueTO getTableValueTO(Date date, boolean modifiable){
		TableValueTO valueTO = new TableValueTO();
		valueTO.setModifiable(modifiable);
		valueTO.setType(TableValueTO.ValueType.DATE.name());
		valueTO.setUnit("");
		if(modifiable)
			valueTO.setValue(dataFormatter.formatDateForDateTimePicker(date));
		else
			valueTO.setValue(dataFormatter.formatDate(date));
		
		return valueTO;
	}
	
	/**
	 * Formats the price as currency and keeps the name and unit, with input capped at 14
	 * characters.
	 */
	public TableValueTO getTableValueTO(String name, float price, String unit) {
		TableValueTO tableValueTO = getTableValueTO(name, dataFormatter.formatCurrency(price), unit);
		tableValueTO.setMaxlength(14);
		return tableValueTO;
	}
	
	public TableValueTO getTableValueTO(String name, double price, String unit) {
		TableValueTO tableValueTO = getTableValueTO(name, dataFormatter.formatCurrency(price), unit);
		tableValueTO.setMaxlength(14);
		return tableValueTO;
	}

	public TableValueTO getTableValueTO(float value) {
		TableValueTO tableValueTO = getTableValueTO(dataFormatter.formatCurrency(value));
		tableValueTO.setMaxlength(14);
		return tableValueTO;
	}

	public TableValueTO getTableExtendedCurrencyValueTO(float value) {
		TableValueTO tableValueTO = getTableValueTO(dataFormatter.formatExtendedCurrency(value));
		tableValueTO.setMaxlength(14);
		return tableValueTO;
	}
	public TableValueTO getTableValueTO(double value) {
		TableValueTO tableValueTO = getTableValueTO(dataFormatter.formatCurrency(value));
		tableValueTO.setMaxlength(14);
		return tableValueTO;
	}

	/**
	 * Produces plain decimal text with no currency formatting and no maxlength.
	 */
	public TableValueTO getTableValueTO(int value) {
		return getTableValueTO(String.valueOf(value));
	}

	public TableValueTO getTableValueTO(int value, String unit) {
		return getTableValueTO(String.valueOf(value), unit);
	}

	/**
	 * Formats as currency like the single float overload, but sets no maxlength.
	 */
	public TableValueTO getTableValueTO(float value, String unit) {
		return getTableValueTO(dataFormatter.formatCurrency(value), unit);
	}

}
