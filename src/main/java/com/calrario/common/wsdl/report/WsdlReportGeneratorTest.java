/*
 * Checks WsdlReportGenerator.process, which compares an old and a new WSDL read from streams and
 * fills a report. Each WSDL comes from one template, and each test varies its Order type, its
 * getOrder fault, its extra operation and its extra schema content. The tests then read
 * isAnyChanges and the text of prepareReport, and pass that text as the assertion message so it
 * shows when an assertion fails.
 */
package com.calrario.common.wsdl.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class WsdlReportGeneratorTest {

	/**
	 * Builds a WSDL 1.1 document with a portType Orders that holds getOrder plus extraOperation,
	 * and a schema in which extraType follows the Order complex type; the req, res and err
	 * messages each carry one element part.
	 */
	private static InputStream wsdl(String orderElements, String getOrderFault, String extraOperation, String extraType) {
		String ops = "<operation name=\"getOrder\"><input message=\"tns:req\"/><output message=\"tns:res\"/>" + getOrderFault
				+ "</operation>" + extraOperation;
		String text = "<definitions xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:xs=\"http://www.w3.org/2001/XMLSchema\""
				+ " xmlns:tns=\"urn:t4\" targetNamespace=\"urn:t4\"><types>"
				+ "<xs:schema targetNamespace=\"urn:t4\" elementFormDefault=\"qualified\">"
				+ "<xs:complexType name=\"Order\"><xs:sequence>" + orderElements + "</xs:sequence></xs:complexType>" + extraType
				+ "<xs:element name=\"order\" type=\"tns:Order\"/><xs:element name=\"fault\" type=\"xs:string\"/>"
				+ "</xs:schema></types>"
				+ "<message name=\"req\"><part name=\"p\" element=\"tns:order\"/></message>"
				+ "<message name=\"res\"><part name=\"p\" element=\"tns:order\"/></message>"
				+ "<message name=\"err\"><part name=\"p\" element=\"tns:fault\"/></message>"
				+ "<portType name=\"Orders\">" + ops + "</portType></definitions>";
		return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
	}

	/** A new WSDL that drops an operation, a fault or a type, or puts a field between others, is reported as dangerous. */
	@Test
	public void processReportsTheChangesOfTheNewVersion() {
		String id = "<xs:element name=\"id\" type=\"xs:long\"/>";
		String amount = "<xs:element name=\"amount\" type=\"xs:decimal\"/>";
		String note = "<xs:element name=\"note\" type=\"xs:string\"/>";
		String fault = "<fault name=\"OrderFault\" message=\"tns:err\"/>";
		String cancel = "<operation name=\"cancel\"><input message=\"tns:req\"/><output message=\"tns:res\"/></operation>";
		String legacy = "<xs:complexType name=\"Legacy\"><xs:sequence>" + id + "</xs:sequence></xs:complexType>";

		WsdlReportGenerator same = new WsdlReportGenerator();
		same.process(wsdl(id + amount, fault, cancel, legacy), wsdl(id + amount, fault, cancel, legacy));
		assertFalse(same.getReport().prepareReport(), same.getReport().isAnyChanges());

		WsdlReportGenerator changed = new WsdlReportGenerator();
		// The new version puts note between id and amount and drops the getOrder fault, the cancel
		// operation and the Legacy type, so each of the four checks below covers one kind of
		// change.
		changed.process(wsdl(id + amount, fault, cancel, legacy), wsdl(id + note + amount, "", "", ""));
		String report = changed.getReport().prepareReport();
		assertTrue(report, changed.getReport().isAnyChanges());
		// Report texts are matched literally, double spaces included, so these strings must follow
		// the generator's wording exactly.
		assertTrue(report, report.contains("DANGEROUS cancel  operation removed"));
		assertTrue(report, report.contains("DANGEROUS  Fault removedOrderFault"));
		assertTrue(report, report.contains("DANGEROUS  note shoudn't be between another param"));
		assertTrue(report, report.contains("DANGEROUS Legacy Removed"));
	}

	/** A type removed from the first of two schemas is still reported after the second schema is compared. */
	@Test
	public void processReportsTheChangesOfEverySchema() {
		String id = "<xs:element name=\"id\" type=\"xs:long\"/>";
		String legacy = "<xs:complexType name=\"Legacy\"><xs:sequence>" + id + "</xs:sequence></xs:complexType>";
		// Closes the first schema and opens a second inside the same types element. Passed as
		// extraType, it leaves Order and anything before it in the first schema, and the order and
		// fault elements in the second.
		String secondSchema = "</xs:schema><xs:schema targetNamespace=\"urn:t4\" elementFormDefault=\"qualified\">";

		WsdlReportGenerator generator = new WsdlReportGenerator();
		// Only the old version has Legacy, and it sits in its first schema.
		generator.process(wsdl(id, "", "", legacy + secondSchema), wsdl(id, "", "", secondSchema));
		String report = generator.getReport().prepareReport();
		assertTrue(report, report.contains("DANGEROUS Legacy Removed"));
	}

	/** A one-way operation and a list type, the same in both versions, give no change. */
	@Test
	public void processComparesOneWayOperationsAndListTypes() {
		String id = "<xs:element name=\"id\" type=\"xs:long\"/>";
		// notify has an input and no output, so it is a one-way operation.
		String notify = "<operation name=\"notify\"><input message=\"tns:req\"/></operation>";
		String codes = "<xs:simpleType name=\"Codes\"><xs:list itemType=\"xs:string\"/></xs:simpleType>";

		WsdlReportGenerator generator = new WsdlReportGenerator();
		generator.process(wsdl(id, "", notify, codes), wsdl(id, "", notify, codes));
		assertFalse(generator.getReport().prepareReport(), generator.getReport().isAnyChanges());
	}
}
