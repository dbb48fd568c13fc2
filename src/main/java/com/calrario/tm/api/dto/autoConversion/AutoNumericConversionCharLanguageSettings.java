package com.calrario.tm.api.dto.autoConversion;

import java.io.Serializable;

import lombok.Data;

@Data
public class AutoNumericConversionCharLanguageSettings implements Serializable {
	private static final long serialVersionUID = 4081067447355092642L;

	private char groupingSeparator; //the char that separates digit groupings    - like the ',' in 12,000.00
	private char decimalSeparator;  //the character that separates the whole (12) and fractional (00) parts of numbers - like the '.' in 12.00
	private char percentChar;      //the character to indicate percentages: 10%

}
