/*
 * A single-parser form of the StAX dispatch loop in which the parser itself decides when reading
 * ends. Its stop() result is checked before every event, and true ends the loop even in
 * mid-document. The stream reader is created and closed within one process call.
 */
package com.calrario.common.xml;

import com.calrario.common.process.ProcessorException;

import java.io.InputStream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * XML reader whose parse process can be stopped by the parser via
 * {@link IStopableXmlParser#stop()}.
 * <p>
 * StopableStaxReader does not support switching parser in the middle of parsing
 * process. A switch request causes an {@link IllegalStateException}.
 */
public class StopableStaxReader {

	/**
	 * Reference to parser used for parsing XML file.
	 */
	private IStopableXmlParser parser;

	/**
	 * Input stream with XML which will be parsed.
	 */
	private InputStream input;
	/**
	 * Handed to XmlReaderFactory; the two-argument constructor sets it to true.
	 */
	private boolean namespaceAware;

	/**
	 * Creates {@link StopableStaxReader} for passed input and parser. Parse
	 * process can be stopped in any moment by {@link IStopableXmlParser} and by
	 * {@link IStopableXmlParser#stop()}.
	 * 
	 * @param input
	 *            XML which will be parsed.
	 * @param parser
	 *            which will be used for parsing.
	 * @throws ProcessorException
	 *             if input is null.
	 */
	public StopableStaxReader(InputStream input, IStopableXmlParser parser) throws ProcessorException {
		this(input, parser, true);
	}
	
	/**
	 * Creates {@link StopableStaxReader} for passed input and parser. Parse
	 * process can be stopped in any moment by {@link IStopableXmlParser} and by
	 * {@link IStopableXmlParser#stop()}.
	 * 
	 * @param input
	 *            - XML which will be parsed.
	 * @param parser
	 *            - which will be used for parsing.
	 * @param namespaceAware
	 *            - should parser be aware of namespaces
	 * @throws ProcessorException
	 *             if input is null.
	 */
	public StopableStaxReader(InputStream input, IStopableXmlParser parser, boolean namespaceAware)
			throws ProcessorException {
		if (input == null) {
			throw new ProcessorException("Input stream is null.");
		}

		this.input = input;
		this.parser = parser;
		this.namespaceAware = namespaceAware;
	}

	/**
	 * Reads the data feed into StaX reader and calls correct parsers, until {@link IStopableXmlParser#stop()}
	 * returns true or the end of document is reached.
	 * 
	 * @throws ProcessorException
	 */
	public void process() throws ProcessorException {
		XMLStreamReader xmlReader;

		try {
			// Failures while creating or closing the reader come out as XMLStreamException and are
			// wrapped by the outer catch. Everything thrown while reading, including the
			// IllegalStateException raised for a switch request, is wrapped by the inner catch.
			xmlReader = XmlReaderFactory.getXMLStreamReaderWrapped(input, namespaceAware);
			try {
				readXml(xmlReader);
			} catch (Exception e) {
				throw new ProcessorException(e);
			} finally {
				// Closes the reader on every outcome of readXml, including when stop() ended
				// reading before END_DOCUMENT.
				xmlReader.close();
			}
		} catch (XMLStreamException xmlse) {
			throw new ProcessorException(xmlse);
		}

	}

	private void readXml(XMLStreamReader xmlReader) throws XMLStreamException {
		int event = xmlReader.getEventType();

		while (true) {

			// stop() is asked before each event, so once a callback makes it return true, the
			// event that next() already read is never dispatched. For example, if stop() turns
			// true during parseStartElement for <a>, the loop ends with the reader on the
			// following event.
			if (event == XMLStreamConstants.END_DOCUMENT || parser.stop()) {
				break;
			}

			try {
				switch (event) {
				case XMLStreamConstants.START_ELEMENT:
					parser.parseStartElement(xmlReader);
					break;
				case XMLStreamConstants.END_ELEMENT:
					parser.parseEndElement(xmlReader);
					break;
				case XMLStreamConstants.PROCESSING_INSTRUCTION:
					parser.parsePI(xmlReader);
					break;
				case XMLStreamConstants.CHARACTERS:
					parser.parseCharacters(xmlReader);
					break;
				case XMLStreamConstants.COMMENT:
					parser.parseComment(xmlReader);
					break;
				case XMLStreamConstants.SPACE:
					// In contrast to what is written in documentation, parser API from Woodstox does have this event
					// (used for white spaces which are around an element: between start of parent element and first 
					// child element and, optionally, the same between last child element and end of parent element). 
					parser.parseWhitespace(xmlReader);
					break;
				case XMLStreamConstants.START_DOCUMENT:
					parser.parseStartDocument(xmlReader);
					break;
				case XMLStreamConstants.DTD:
					parser.parseDTD(xmlReader);
					break;
				case XMLStreamConstants.CDATA:
					parser.parseCDATA(xmlReader);
					break;

				// ignored events = XMLStreamConstants.ATTRIBUTE,
				// XMLStreamConstants.ENTITY_DECLARATION,
				// XMLStreamConstants.ENTITY_REFERENCE,
				// XMLStreamConstants.NAMESPACE,
				// XMLStreamConstants.NOTATION_DECLARATION
				}
				// next() sits inside the try, so event types without a case, such as
				// ENTITY_REFERENCE or NOTATION_DECLARATION, pass through the switch untouched and
				// are skipped.
				event = xmlReader.next();
			} catch (SwitchXmlParser sxp) {
				// A switch request ends reading, and process wraps this exception in a
				// ProcessorException.
				throw new IllegalStateException(StopableStaxReader.class.getSimpleName()
						+ " does not support switching parsers.");
			}
		}
	}
}
