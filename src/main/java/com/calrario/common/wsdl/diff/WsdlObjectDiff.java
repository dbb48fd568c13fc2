/*
 * Contract for comparing one named original/modified pair into report elements, where either side
 * may be null.
 */
package com.calrario.common.wsdl.diff;

import com.calrario.common.wsdl.report.WsdlReportElement;

import java.util.List;

public abstract class WsdlObjectDiff<T>
{

	public abstract List<WsdlReportElement> compare(String name, T original, T modified);

	
}
