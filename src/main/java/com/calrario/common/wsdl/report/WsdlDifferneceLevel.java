/*
 * Severity of a WSDL difference; changes at INFO don't count for WsdlReportElement.isAnyChanges.
 */
package com.calrario.common.wsdl.report;

public enum WsdlDifferneceLevel {
	DANGEROUS,INFO,WARN
}
