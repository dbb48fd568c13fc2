/*
 * Template for subclasses that build an XML document with a StAX writer and read it back as a
 * string. process runs the steps in a fixed order: the subclass's init, then creation of an
 * XMLStreamWriter backed by a StringWriter, then the subclass's writeRootElement, which writes
 * through the protected helpers. The overload adopts a writer and buffer supplied by the caller
 * instead of creating them. toXmlString returns whatever has reached the StringWriter.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Base class for document writers. Contains a set of methods used by each
 * writer.
 */
public abstract class StringUtilWriter {

    private static XTMLogger logger = new XTMLogger(StringUtilWriter.class);

    private StringWriter stringWriter;
    /**
     * Both fields stay null until process runs, so the writing helpers fail with
     * NullPointerException if they are called earlier.
     */
    private XMLStreamWriter writer;

    public void process() {
	try {
	    // init runs before the writer exists, so it must not write. An XMLStreamException from
	    // creation or from writeRootElement is logged and not rethrown, which leaves toXmlString
	    // with whatever was written so far.
	    init();
	    createDocument();
	    writeRootElement();
	    writer.flush();
	} catch (XMLStreamException e) {
	    logger.error(ExceptionUtil.getStackTrace("Cannot create xmlStreamWriter (XMLStreamException)", e));
	}
    }

    public void process(XMLStreamWriter writer, StringWriter stringWriter) {
	try {
	    // Here too init runs before the supplied writer and buffer are stored.
	    init();
	    this.writer = writer;
	    this.stringWriter = stringWriter;
	    writeRootElement();
	} catch (XMLStreamException e) {
	    logger.error("Cannot write XML document (XMLStreamException): " + ExceptionUtil.getStackTrace(e));
	}
    }

    /**
     * Returns the object representation of the in-memory stored XML document.
     * If stringWriter is null, returns empty string.
     *
     * @return - XML document as a String object.
     */
    public String toXmlString() {
	if (stringWriter != null) {
	    return stringWriter.toString();
	}
	return "";
    }

    protected abstract void init();

    /**
     * Sets stringWriter object. Uses xmlStreamWriter factory to create new
     * writer and store it in writer.
     */
    private void createDocument() throws XMLStreamException {

	stringWriter = new StringWriter();
	XMLOutputFactory factory = XMLOutputFactoryUtils.newInstance();
	writer = factory.createXMLStreamWriter(stringWriter);

    }

    /**
     * Writes the root element of the document.
     */
    protected abstract void writeRootElement() throws XMLStreamException;

    /**
     * Writes <tagName>text</tagName>, and writeCharacters escapes markup characters in text.
     */
    protected void writeTextElement(String tagName, String text) throws XMLStreamException {
	writer.writeStartElement(tagName);
	writer.writeCharacters(text);
	writer.writeEndElement();
    }

    protected void writeTextElementWithAttr(String tagName, String text, String attrName, String attrValue)
	    throws XMLStreamException {
	writer.writeStartElement(tagName);
	// The attribute is written right after the start element and before any content, which is the
	// order StAX requires.
	writer.writeAttribute(attrName, attrValue);
	writer.writeCharacters(text);
	writer.writeEndElement();
    }

    /**
     * Returns the XMLStreamWriter object
     *
     * @return - xmlStreamWriter object
     */
    public XMLStreamWriter getWriter() {
	return writer;
    }

    /**
     * Returns a stringWriter object
     *
     * @return - StringWriter object
     */
    public StringWriter getStringWriter() {
	return stringWriter;
    }

}
