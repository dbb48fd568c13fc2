/*
 * Wraps a StAX writer around a Writer it builds over a caller's OutputStream, so that one close
 * call also closes that Writer. The constructor creates an EntityEncodingOutputStreamWriter over
 * the stream and a StAX writer over that Writer, and both fields stay fixed for the object's life.
 * Every write, namespace and property call is passed unchanged to the StAX writer, which sends its
 * characters into the Writer. Only close adds behaviour: it closes the StAX writer first and then
 * the Writer, because a StAX writer's own close does not close its output.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.io.Writer;

import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Wrapper of {@link XMLStreamWriter} which also closes its internally constructed
 * Writer when it is closed.
 * Should be used when wrapping an existing {@link OutputStream}.
 */
public class XMLStreamWriterFullyClosable implements XMLStreamWriter{
	
	/**
	 * Used only by close, to record a failed close of the internal Writer.
	 */
	private static XTMLogger logger = new XTMLogger(XMLStreamWriterFullyClosable.class);
	
	/**
	 * Receives every call forwarded by this class and writes its characters into outputWriter,
	 * never straight to the caller's stream.
	 */
	private XMLStreamWriter streamWriter;
	/**
	 * Kept only so close can close it, since closing streamWriter leaves this Writer open.
	 */
	private Writer outputWriter;
	
	public XMLStreamWriterFullyClosable(OutputStream outputStream, String encoding) 
		throws XMLStreamException, UnsupportedEncodingException {
		
		XMLOutputFactory factory = XMLOutputFactoryUtils.newInstance();
		// The given encoding decides the bytes that reach the stream. An encoding named later in
		// writeStartDocument is only written into the declaration and does not change these bytes.
		outputWriter = new EntityEncodingOutputStreamWriter(outputStream, encoding);
		// Built over the Writer rather than the raw stream, so all output goes through the
		// entity-encoding Writer.
		streamWriter = factory.createXMLStreamWriter(outputWriter);
		
	}
	

	/* wrapping methods forwarding to internal XMLStreamWriter */
	
	@Override
	public void writeStartElement(String localName) throws XMLStreamException {
		// Like every method here except close, this forwards its arguments unchanged, and any
		// XMLStreamException from the inner writer reaches the caller as thrown.
		streamWriter.writeStartElement(localName);
	}

	@Override
	public void writeStartElement(String namespaceURI, String localName) throws XMLStreamException {
		streamWriter.writeStartElement(namespaceURI, localName);
	}

	@Override
	public void writeStartElement(String prefix, String localName, String namespaceURI) throws XMLStreamException {
		streamWriter.writeStartElement(prefix, localName, namespaceURI);
	}

	@Override
	public void writeEmptyElement(String namespaceURI, String localName) throws XMLStreamException {
		streamWriter.writeEmptyElement(namespaceURI, localName);
	}

	@Override
	public void writeEmptyElement(String prefix, String localName, String namespaceURI) throws XMLStreamException {
		streamWriter.writeEmptyElement(prefix, localName, namespaceURI);
	}

	@Override
	public void writeEmptyElement(String localName) throws XMLStreamException {
		streamWriter.writeEmptyElement(localName);
	}

	@Override
	public void writeEndElement() throws XMLStreamException {
		streamWriter.writeEndElement();
	}

	@Override
	public void writeEndDocument() throws XMLStreamException {
		streamWriter.writeEndDocument();
	}

	/** Close underlying output stream too. */
	@Override
	public void close() throws XMLStreamException {
		// The StAX writer is closed before the Writer so that anything it still holds is handed to
		// outputWriter while that Writer can still accept it. In the reverse order that output
		// could be lost.
		try {
			streamWriter.close();		
		} finally {
			try {
				outputWriter.close();
			} catch (IOException e) {
				// The IOException is logged and rethrown as an XMLStreamException, so the caller
				// learns that the Writer failed to close and output may be incomplete.
				logger.error(ExceptionUtil.getStackTrace("Cannot close internal writer. It may cause that file won't be fully visible when there are two disks", e));
				throw new XMLStreamException("Cannot close internal writer", e);
			}
		}
	}

	@Override
	public void flush() throws XMLStreamException {
		streamWriter.flush();
	}

	@Override
	public void writeAttribute(String localName, String value) throws XMLStreamException {
		streamWriter.writeAttribute(localName, value);
	}

	@Override
	public void writeAttribute(String prefix, String namespaceURI, String localName, String value) throws XMLStreamException {
		streamWriter.writeAttribute(prefix, namespaceURI, localName, value);
	}

	@Override
	public void writeAttribute(String namespaceURI, String localName, String value) throws XMLStreamException {
		streamWriter.writeAttribute(namespaceURI, localName, value);
	}

	@Override
	public void writeNamespace(String prefix, String namespaceURI) throws XMLStreamException {
		streamWriter.writeNamespace(prefix, namespaceURI);
	}

	@Override
	public void writeDefaultNamespace(String namespaceURI) throws XMLStreamException {
		streamWriter.writeDefaultNamespace(namespaceURI);
	}

	@Override
	public void writeComment(String data) throws XMLStreamException {
		streamWriter.writeComment(data);
	}

	@Override
	public void writeProcessingInstruction(String target) throws XMLStreamException {
		streamWriter.writeProcessingInstruction(target);
	}

	@Override
	public void writeProcessingInstruction(String target, String data) throws XMLStreamException {
		streamWriter.writeProcessingInstruction(target, data);
	}

	@Override
	public void writeCData(String data) throws XMLStreamException {
		streamWriter.writeCData(data);
	}

	@Override
	public void writeDTD(String dtd) throws XMLStreamException {
		streamWriter.writeDTD(dtd);
	}

	@Override
	public void writeEntityRef(String name) throws XMLStreamException {
		streamWriter.writeEntityRef(name);
	}

	@Override
	public void writeStartDocument() throws XMLStreamException {
		streamWriter.writeStartDocument();
	}

	@Override
	public void writeStartDocument(String version) throws XMLStreamException {
		streamWriter.writeStartDocument(version);
	}

	@Override
	public void writeStartDocument(String encoding, String version) throws XMLStreamException {
		// The encoding argument only labels the XML declaration. The bytes still use the encoding
		// given to the constructor, so the two should agree.
		streamWriter.writeStartDocument(encoding, version);	
	}

	@Override
	public void writeCharacters(String text) throws XMLStreamException {
		streamWriter.writeCharacters(text);
	}

	@Override
	public void writeCharacters(char[] text, int start, int len) throws XMLStreamException {
		streamWriter.writeCharacters(text, start, len);
	}

	@Override
	public String getPrefix(String uri) throws XMLStreamException {
		return streamWriter.getPrefix(uri);
	}

	@Override
	public void setPrefix(String prefix, String uri) throws XMLStreamException {
		streamWriter.setPrefix(prefix, uri);
	}

	@Override
	public void setDefaultNamespace(String uri) throws XMLStreamException {
		streamWriter.setDefaultNamespace(uri);
	}

	@Override
	public void setNamespaceContext(NamespaceContext context) throws XMLStreamException {
		streamWriter.setNamespaceContext(context);		
	}

	@Override
	public NamespaceContext getNamespaceContext() {
		return streamWriter.getNamespaceContext();
	}

	@Override
	public Object getProperty(String name) throws IllegalArgumentException {
		return streamWriter.getProperty(name);
	}
}
