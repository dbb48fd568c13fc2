/*
 * Checks that BasicXMLUtils.serializeElementToXMLStreamWriter writes a parsed element back out as
 * the same markup. Each test parses a short string into a DOM, serializes its root element into a
 * plain StAX writer over a byte buffer, closes the writer, and compares the buffer text with the
 * input string. No start document is written, so no XML declaration is expected in the output.
 */
package com.calrario.common.xml;

import java.io.ByteArrayOutputStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Document;

public class XMLStreamWrtierFromElementSerializerTest {

	@Test
	public void testStreamWriterBasicSerialization() throws XMLUtilsException, XMLStreamException {
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		XMLStreamWriter streamWriter = prepareWriter(outputStream);
		
		String documentToTest = "<root><p>Dokument with <i>inline</i>.</p></root>";
		Document documentFromString = BasicXMLUtils.readDocumentFromString(documentToTest, false);
		BasicXMLUtils.serializeElementToXMLStreamWriter(documentFromString.getDocumentElement(), streamWriter);
		// Closing before reading the buffer pushes out anything the writer still holds. Otherwise
		// the comparison could see partial output.
		streamWriter.close();
		
		// toString decodes with the platform default charset, which gives the same text here
		// because the input is plain ASCII.
		Assert.assertEquals(documentToTest, outputStream.toString());
	}
	
	/**
	 * Uses a plain factory writer straight on the stream, not XMLStreamWriterFullyClosable.
	 */
	private XMLStreamWriter prepareWriter(ByteArrayOutputStream outputStream) throws XMLStreamException {
		XMLOutputFactory factory = XMLOutputFactory.newFactory();
		XMLStreamWriter streamWriter = factory.createXMLStreamWriter(outputStream);
		
		return streamWriter;
	}
	
	@Test
	public void testStreamWriterBasicSerializationWithAttributes() throws XMLUtilsException, XMLStreamException {
		
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		XMLStreamWriter streamWriter = prepareWriter(outputStream);
		
		// Expects the attribute to come back double-quoted and in the same place.
		String documentToTest = "<root><p testAttribute=\"true\">Dokument with <i>inline</i>.</p></root>";
		Document documentFromString = BasicXMLUtils.readDocumentFromString(documentToTest, false);
		BasicXMLUtils.serializeElementToXMLStreamWriter(documentFromString.getDocumentElement(), streamWriter);
		streamWriter.close();
		
		Assert.assertEquals(documentToTest, outputStream.toString());
	}
}
