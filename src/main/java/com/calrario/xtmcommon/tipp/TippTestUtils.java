/*
 * Test helper for the TIPP tests: checks an XML file against an XML schema.
 */
package com.calrario.xtmcommon.tipp;

import java.io.File;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

public class TippTestUtils {

	/**
	 * Throws SAXException when the XML file does not match the schema.
	 */
	public static void validateAgainstSchema(File schemaFile, File xmlFile) throws SAXException, IOException {
		SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		factory.newSchema(schemaFile).newValidator().validate(new StreamSource(xmlFile));
	}
}
