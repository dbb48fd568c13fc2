/*
 * Turns a response XML string into a ResponseUtilTo by pulling StAX events and handing them to
 * start, characters and end handlers. The handlers share currentElement and currentContent:
 * characters record the latest text, and the end handler stores it as result, msg or a map entry.
 * At the same time, every element other than response, result and msg is written again, with its
 * attributes and text, through an XMLStreamWriter into an in-memory buffer that becomes the
 * additional XML. parseText must be the entry point, because it creates the writer the handlers
 * use. All state lives in instance fields that each call replaces, so one instance cannot serve
 * overlapping calls.
 */
package com.calrario.webappcommon.utilities.response;

import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLOutputFactoryUtils;
import com.calrario.common.xml.XmlReaderFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * This class parses a XML String and generates a: ResponseUtilTo. The root element needs to be: response. The content
 * of the result and msg elements becomes the result and the message; every other element whose start tag is directly
 * followed by its end tag is added to the map with its name as key and its text as value. All elements except
 * response, result and msg are also copied to the additional XML.
 */
public class ResponseUtilParser {
    /**
     * Holds the bytes written by writer. parseText turns them into the additional XML string only
     * after the writer has been flushed and closed.
     */
    private ByteArrayOutputStream baos;
    private XMLStreamWriter writer;
    /**
     * Name of the most recently started element. processEndElement compares the closing tag with
     * it to tell a leaf element, whose text goes into the map, from a parent that closes after its
     * children.
     */
    private String currentElement;
    /**
     * Text of the last CHARACTERS event. processEndElement reads it as the value for result, msg
     * or a map entry.
     */
    private String currentContent;

    public ResponseUtilParser() {
    }

    /**
     * Example: <response><result>success</result><msg>Saved</msg><id>7</id></response> gives
     * result success, msg Saved, the map entry id to 7, and additional XML that holds only the id
     * element.
     */
    public ResponseUtilTo parseText(final String inputText) throws XMLStreamException {
        ResponseUtilTo responseUtilTo = null;
        InputStream is = new ByteArrayInputStream(inputText.getBytes(StandardCharsets.UTF_8));
        this.baos = new ByteArrayOutputStream();
        // Build the XMLStreamWriter that we'll later write to for additional xml
        this.writer = XMLOutputFactoryUtils.newInstance().createXMLStreamWriter(baos);
        // Build an XMLReader and parse the document
        XMLStreamReader xmlReader = null;
        try {
            xmlReader = XmlReaderFactory.getXMLStreamReader(is);
            responseUtilTo = parseDocument(xmlReader);
        } finally {
            // Flush and close both the writer and reader to release the resources
            StreamUtils.flush(writer);
            StreamUtils.closeCloseable(xmlReader);
            StreamUtils.closeCloseable(writer);
        }
        // A null result means the root was not response, and then no additional XML is attached.
        // The buffer is read only here, after the finally block has closed the writer, so all
        // written output is present.
        if (responseUtilTo != null) {
            responseUtilTo.setAdditionalXML(new String(baos.toByteArray(), StandardCharsets.UTF_8));
        }
        return responseUtilTo;
    }

    //  Parses the response xml.
    public ResponseUtilTo parseDocument(final XMLStreamReader xmlReader) throws XMLStreamException {
        int event;
        if (xmlReader == null) {
            return null;
        }
        // Reads the first event after the document start. Only a start element with a name other
        // than response rejects the document; any other kind of first event lets parsing go on.
        // The root start is consumed here and never reaches processStartElement, so it is not
        // copied to the writer.
        event = xmlReader.next();
        if (event == XMLStreamConstants.START_ELEMENT && !xmlReader.getLocalName().equals("response")) {
            return null;
        }
        ResponseUtilTo rut = new ResponseUtilTo();
        event = xmlReader.next();
        // Events other than start, end and characters, such as comments, are dropped and not
        // copied.
        while (event != XMLStreamConstants.END_DOCUMENT) {
            switch (event) {
                case XMLStreamConstants.START_ELEMENT:
                    processStartElement(xmlReader, rut);
                    break;
                case XMLStreamConstants.END_ELEMENT:
                    processEndElement(xmlReader, rut);
                    break;
                case XMLStreamConstants.CHARACTERS:
                    processCharacters(xmlReader);
                    break;
            }
            event = xmlReader.next();
        }
        return rut;
    }

    private void processEndElement(final XMLStreamReader xmlReader, final ResponseUtilTo rut) throws XMLStreamException {
        String tagName = xmlReader.getLocalName();
        if ("result".equals(tagName)) {
            rut.setResult(this.currentContent);
        } else if ("msg".equals(tagName)) {
            rut.setMsg(this.currentContent);
        } else if (xmlReader.getLocalName().equals(this.currentElement)) {
            rut.addMapElement(this.currentElement, this.currentContent);
        }
        // This exclusion list mirrors processStartElement and the root handling in parseDocument.
        // That keeps start and end tags balanced in the writer.
        if (!("response".equals(tagName) || "result".equals(tagName) || "msg".equals(tagName))) {
            this.writer.writeEndElement();
        }
    }

    private void processCharacters(final XMLStreamReader xmlReader) throws XMLStreamException {
        this.currentContent = xmlReader.getText();
        String tagName = this.currentElement;
        // Text is not copied while result or msg is the current element, because those values go
        // to the setters instead.
        if (!("result".equals(tagName) || "msg".equals(tagName))) {
            this.writer.writeCharacters(this.currentContent);
        }
    }

    private void processStartElement(final XMLStreamReader xmlReader, final ResponseUtilTo rut)
            throws XMLStreamException {
        this.currentElement = xmlReader.getLocalName();
        this.currentContent = null;
        String tagName = xmlReader.getLocalName();
        // result and msg return here before anything is written, so their attributes are dropped
        // as well.
        if ("result".equals(tagName) || "msg".equals(tagName)) {
            return;
        }
        this.writer.writeStartElement(this.currentElement);
        int numberOfAttributes = xmlReader.getAttributeCount();
        for (int i = 0; i < numberOfAttributes; i++) {
            String attributeName = xmlReader.getAttributeLocalName(i);
            String attributeValue = xmlReader.getAttributeValue(i);
            // Attributes are written by local name only, so any namespace prefix is lost in the
            // copy.
            this.writer.writeAttribute(attributeName, attributeValue);
        }
    }
}
