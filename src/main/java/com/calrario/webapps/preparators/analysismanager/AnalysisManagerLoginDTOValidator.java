/*
 * Offers a validation hook for analysis manager logins; validate returns true for any argument.
 */
package com.calrario.webapps.preparators.analysismanager;

public class AnalysisManagerLoginDTOValidator {

	public static boolean validate(AnalysisManagerLoginDTO loginDTO) {
		boolean result = true;
		return result;
	}
	
}
