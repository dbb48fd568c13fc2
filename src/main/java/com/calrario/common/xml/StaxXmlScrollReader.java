/*
 * Same event dispatch as StaxXmlReader, but the loop can be halted mid-document and resumed on the
 * same stream reader. Setting paused through pauseReading, for example from inside a parser
 * callback, stops the loop before the next event is dispatched. continueReading clears the flag
 * and reruns the loop from wherever the reader stands. The stream reader is created in process and
 * kept in a field, so it stays open across pauses until close is called.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;

import java.io.Closeable;
import java.io.InputStream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads chosen XML file using Pull API and calls appropriate parsers. Provides
 * functionality of pausing and restarting the process.
 */
public class StaxXmlScrollReader implements IProcessor, Closeable {

	private static XTMLogger logger = new XTMLogger(StaxXmlScrollReader.class);
	/**
	 * Starting parser used for processing the XML document.
	 */
	private IXmlParser parser;

	/**
	 * Input stream from which the XMl will be read.
	 */
	private InputStream input;

	/**
	 * boolean value to indicate whether the parsing is paused or not
	 */
	private boolean paused;
	/**
	 * Handed to XmlReaderFactory; the two-argument constructor sets it to true.
	 */
	private boolean namespaceAware;

	/**
	 * The xmlReader will work only when "master" tells him it's OK.
	 * "The Master" describes any external controlling instance. 
	 * Controlling instance can be one single or shared by multiple readers.
	 */
	private XMLStreamReader xmlReader;

	public StaxXmlScrollReader(InputStream input, IXmlParser parser) throws ProcessorException {
		this(input, parser, true);
	}
	
	/**
	 * @param input
	 *            - input stream for reading the data.
	 * @param parser
	 *            - parser to set as starting one for reading the document.
	 * @throws ProcessorException
	 */
	public StaxXmlScrollReader(InputStream input, IXmlParser parser, boolean namespaceAware) 
			throws ProcessorException {
		if (input == null) {
			throw new ProcessorException("Input stream is null.");
		}

		this.input = input;
		this.parser = parser;
		this.namespaceAware = namespaceAware;
	}

	@Override
	public void process() throws ProcessorException {

		try {
			// The reader is not closed here because continueReading goes on reading from it, so
			// the caller must call close when done.
			xmlReader = XmlReaderFactory.getXMLStreamReaderWrapped(input, namespaceAware);

			readXml();

		} catch (Exception e) {
			// Any failure, including the ProcessorException coming out of readXml, is wrapped in a
			// new ProcessorException.
			throw new ProcessorException(e);
		}
	}

	@Override
	public void close() {
		// Close errors are logged rather than thrown, and a reader that was never created is
		// skipped.
		if (xmlReader != null) {
			try {
				xmlReader.close();
			} catch (XMLStreamException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
	}

	/**
	 * Reads the data feed into StaX reader and calls correct parsers. If there
	 * is a need to switch between parsers, switching in done through the use of
	 * {@link SwitchXmlParser} exception.
	 * 
	 * @throws ProcessorException
	 */
	private void readXml() throws ProcessorException {

		try {
			int event = xmlReader.getEventType();

			// paused is checked only at the top of each pass, so a pause requested during a
			// callback still lets next() advance the reader. For example, pausing inside
			// parseStartElement for <a> leaves the reader on the event after <a>. That event is
			// the first one dispatched when continueReading runs.
			while (event != XMLStreamConstants.END_DOCUMENT && !paused) {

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
						// In contrast to what is written in documentation, parser API
						// from Woodstox does have this event
						// (used for white spaces which are around an element: between
						// start of parent element and first
						// child element and, optionally, the same between last child
						// element and end of parent element).
						parser.parseWhitespace(xmlReader);
						break;
					case XMLStreamConstants.START_DOCUMENT:
						parser.parseStartDocument(xmlReader);
						break;
					case XMLStreamConstants.ENTITY_REFERENCE: // We should never see
																				// this as reader resolves
																				// entities
						logger.error("Unsupported construct EntRef: "
								+ xmlReader.getLocalName() + " "
								+ xmlReader.getText());
						break;
					case XMLStreamConstants.DTD:
						parser.parseDTD(xmlReader);
						break;
					case XMLStreamConstants.CDATA:
						parser.parseCDATA(xmlReader);
						break;
					default:
						logger.warn("Default state reached. Event type="
								+ event);
					}
				} catch (SwitchXmlParser sxp) {
					logger.debug("Parser switched to "
							+ sxp.getParser().getClass().getName());
					this.parser = sxp.getParser();
				}
				event = xmlReader.next();
			}
		} catch (Exception e) {
			// SwitchXmlParser is handled inside the loop. Anything else stops reading, is logged,
			// and comes back as a ProcessorException.
			logger.error(ExceptionUtil.getStackTrace(e));
			throw new ProcessorException(e);
		}
	}

	/**
	 * Pauses the parsing. After calling this function, the processing is paused
	 * and the reader will stop.
	 */
	public void pauseReading() {
		this.paused = true;
	}

	/**
	 * Continues the parsing of the document.
	 * 
	 * @throws ProcessorException
	 */
	public void continueReading() throws ProcessorException {
		// Calling this before process has created the reader makes readXml fail, and the failure
		// arrives as a ProcessorException.
		this.paused = false;
		this.readXml();
	}

	/**
	 * Returns whether the processing is paused or not.
	 * 
	 * @return true if processing is paused, false otherwise
	 */
	public boolean isPaused() {
		return paused;
	}
}
