/*
 * Collects report elements for simple types, complex types and operations, answers whether any of
 * them holds a non-INFO change, and renders all three as text. The lists are live: callers such as
 * WsdlReportGenerator append to the returned lists, and the setters replace them outright.
 */
package com.calrario.common.wsdl.report;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public class WsdlReport {

	private List<WsdlReportElement> complexType = Lists.newArrayList();

	private List<WsdlReportElement> simpleType = Lists.newArrayList();

	private List<WsdlReportElement> operation = Lists.newArrayList();

	public List<WsdlReportElement> getComplexType() {
		return complexType;
	}

	public void setComplexType(List<WsdlReportElement> complexType) {
		this.complexType = complexType;
	}

	public List<WsdlReportElement> getSimpleType() {
		return simpleType;
	}

	public void setSimpleType(List<WsdlReportElement> simpleType) {
		this.simpleType = simpleType;
	}

	public List<WsdlReportElement> getOperation() {
		return operation;
	}

	public void setOperation(List<WsdlReportElement> operation) {
		this.operation = operation;
	}

	/**
	 * Stops at the first element whose isAnyChanges is true; a null list passed to a setter would
	 * make this throw.
	 */
	public boolean isAnyChanges() {
		boolean result = false;
		Optional<WsdlReportElement> anyElement = Stream.of(complexType, simpleType, operation)
				.flatMap(element -> element.stream()).filter(element -> element.isAnyChanges()).findFirst();
		result = anyElement.isPresent();
		return result;
	}

	/**
	 * Sections come in the order SimpleType, ComplexType, Operation, separated by blank lines;
	 * elements without changes render as empty strings, so a section may show only its heading.
	 */
	public String prepareReport() {
		StringBuilder sb = new StringBuilder();
		sb.append("SimpleType\n");
		this.getSimpleType().stream().forEach(type -> sb.append(type.display()));
		sb.append("\n\n");
		sb.append("ComplexType\n");
		this.getComplexType().stream().forEach(type -> sb.append(type.display()));
		sb.append("\n\n");
		sb.append("Operation\n");
		this.getOperation().stream().forEach(oper -> sb.append(oper.display()));

		return sb.toString();
	}

}
