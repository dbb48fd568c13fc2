/*
 * Checks whether strings parse as a float, a double or a yyyy-MM-dd date, and keeps the parsed
 * value from the latest call of each kind for its getter. Each validate method clears its stored
 * value first, so after a failed or null input the matching getter returns null.
 */
package com.calrario.common.validator;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InterfaceTypesValidator {

	private Float floatValue;
	private Double doubleValue;
	private Date dateValue;

	public boolean validateFloat(String price) {
		boolean resp = true;
		floatValue = null;

		// A null input counts as valid but stores no value.
		if (price != null) {
			Float priceFloat;
			try {
				// Every comma becomes a point: "1,5" parses as 1.5, while "1,234.5" becomes
				// "1.234.5" and fails.
				price = price.replaceAll(",", "."); // replace comma with decimal point if any
				priceFloat = Float.parseFloat(price);
				floatValue = priceFloat; // store the float
			} catch (Exception e) {
				resp = false; // number does not parse
			}
		}
		return resp;
	}

	public boolean validateDouble(String price) {
		boolean resp = true;
		doubleValue = null;

		if (price != null) {
			Double priceFloat;
			try {
				price = price.replaceAll(",", "."); // replace comma with decimal point if any
				priceFloat = Double.parseDouble(price);
				doubleValue = priceFloat; // store the double
			} catch (Exception e) {
				resp = false; // number does not parse
			}
		}
		return resp;
	}

	public boolean validateDate(String date) {
		boolean resp = true;
		dateValue = null;

		if (date != null) {
			Date dateReal;
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				format.setLenient(false);
				dateReal = format.parse(date);
				dateValue = dateReal; // store the Date
			} catch (Exception e) {
				resp = false; // date does not parse
			}
		}
		return resp;
	}

	public Float getFloatValue() {
		return floatValue;
	}

	public Date getDateValue() {
		return dateValue;
	}

	public Double getDoubleValue() {
		return doubleValue;
	}

}
