/*
 * Concordance access levels, each with a numeric rank from 30 down to 0, and USE_GLOBAL_SETTING
 * marked by -1.
 */
package com.calrario.tmapi;

public enum ConcordanceAccessLevelEnum {

	WITH_CUSTOMERS(30),
	NO_CUSTOMERS(20),
	NO_CUSTOMERS_AND_PROJECT_NAMES(10),
	NO_ACCESS(0),
	USE_GLOBAL_SETTING(-1);
	
	private final int numericLevel;
	
	private ConcordanceAccessLevelEnum(int numericLevel) {
		
		this.numericLevel = numericLevel;
		
	}
	
	public int getNumericLevel() {
		return numericLevel;
	}	
	
}
