/*
 * Parses an actual and a new WSDL, then, for each schema, compares operations, simple types and
 * complex types through the diff classes, keying each item by its name. The results are stored in
 * a WsdlReport. Call process first, then getReport; before that, or when the actual WSDL has no
 * schemas, getReport returns an empty report.
 */
package com.calrario.common.wsdl.report;

import com.predic8.schema.ComplexType;
import com.predic8.schema.Schema;
import com.predic8.schema.SimpleType;
import com.predic8.wsdl.Definitions;
import com.predic8.wsdl.Operation;
import com.predic8.wsdl.WSDLParser;
import com.calrario.common.wsdl.diff.WsdlComplexTypeDiff;
import com.calrario.common.wsdl.diff.WsdlOperationDiff;
import com.calrario.common.wsdl.diff.WsdlSimpleTypeDiff;

import java.io.InputStream;
import java.util.List;
import java.util.function.Function;

public class WsdlReportGenerator {

	private WsdlReport report = new WsdlReport();

	public void process(InputStream actualVersionWsdl, InputStream newVersionWsdl) {
		WSDLParser parser = new WSDLParser();
		Definitions actualDefinition = parser.parse(actualVersionWsdl);
		Definitions newDefinition = parser.parse(newVersionWsdl);
		internalProcess(actualDefinition, newDefinition);
	}

	public void process(String actualVersionWsdl, String newVersionWsdl) {
		WSDLParser parser = new WSDLParser();
		Definitions actualDefinition = parser.parse(actualVersionWsdl);
		Definitions newDefinition = parser.parse(newVersionWsdl);
		internalProcess(actualDefinition, newDefinition);
	}

	/**
	 * Schemas are paired by position, so the new definition needs at least as many schemas as the
	 * actual one or get(i) throws; extra schemas in the new definition are never examined.
	 */
	private void internalProcess(Definitions actualDefinition, Definitions newDefinition) {
		// TODO zastanowic sie na przechowywaniem kilku Schemat dla definiowania
		// Wsdlow
		// Each call starts a new report, and every schema's type results are appended to it.
		report = new WsdlReport();
		for (int i = 0; i < actualDefinition.getSchemas().size(); i++) {
			Schema actual = actualDefinition.getSchemas().get(i);
			Schema modified = newDefinition.getSchemas().get(i);
			// Operation diff
			WsdlOperationDiff operationDiff = new WsdlOperationDiff(actual, modified);
			// Operations come from the whole definitions, not the schema, so every pass compares
			// the same two sets of operations.
			List<WsdlReportElement> operationDiffrence = operationDiff.process(actualDefinition.getOperations(),
					newDefinition.getOperations(), new Function<Operation, String>() {
						@Override
						public String apply(Operation operation) {
							return operation.getName();
						}
					});
			// The operation list is stored as returned, while the type results below are appended
			// to the report's own lists.
			report.setOperation(operationDiffrence);
			
			//Simple type and complex type
			WsdlComplexTypeDiff differ = new WsdlComplexTypeDiff();
			WsdlSimpleTypeDiff diff = new WsdlSimpleTypeDiff();
			List<WsdlReportElement> simpleTypesDiff = diff.process(actual.getSimpleTypes(), modified.getSimpleTypes(), new Function<SimpleType, String>() {
				@Override
				public String apply(SimpleType simpleType) {
					return simpleType.getName();
				}});
			report.getSimpleType().addAll(simpleTypesDiff);
			
			List<WsdlReportElement> process = differ.process(actual.getComplexTypes(), modified.getComplexTypes(),
					new Function<ComplexType, String>() {
						@Override
						public String apply(ComplexType t) {
							return t.getName();
						}
					});
			report.getComplexType().addAll(process);
		}

	}

	public WsdlReport getReport() {
		return report;
	}

}
