/*
 * Drives a pull parse of an input stream and hands every event to an IXmlParser callback. process
 * builds a wrapped reader, loops over events in readXml until the end of the document, and closes
 * the reader in every case. Any failure while reading is logged, along with the whole input text
 * when the stream can be reset, and then rethrown as ProcessorException. The silent flag
 * suppresses those error logs.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;

import java.io.InputStream;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlStaxReader implements IProcessor {
	private static XTMLogger logger = new XTMLogger(XmlStaxReader.class);
	
	private IXmlParser parser;
	private InputStream input;
	private boolean namespaceAware;
	private boolean silent;
	
	public XmlStaxReader(InputStream input, IXmlParser parser) throws ProcessorException {
		// Defaults: namespace-aware, with errors logged.
		this(input, parser, true, false);
	}

	public XmlStaxReader(InputStream input, IXmlParser parser, boolean namespaceAware, boolean silent) throws ProcessorException {
		if (input==null) {
			throw new ProcessorException("Input stream is null.");
		}
		this.input = input;
		this.parser = parser;
		this.namespaceAware = namespaceAware;
		this.silent = silent;
	}

	@Override
	public void process() throws ProcessorException {
		try {
			XMLStreamReader xmlReader = XmlReaderFactory.getXMLStreamReaderWrapped(input, namespaceAware);
			try {
				readXml(xmlReader);
			} catch (Exception e) {
				try {
					// reset() only rewinds streams that support mark and were marked; otherwise it
					// throws, and the inner catch logs both stack traces instead of the input.
					input.reset();
					String inputText = TextUtils.parseISToString(input, "UTF-8");
					logError(inputText, e);
				} catch ( Exception logException ) {
					logError(ExceptionUtil.getStackTrace(e));
					logError(ExceptionUtil.getStackTrace(logException));
				}
				throw new ProcessorException(e);
			} finally {
				xmlReader.close();
			}
		} catch (XMLStreamException xmlException) {
			throw new ProcessorException(xmlException);
		}
	}

	private void readXml ( XMLStreamReader xmlReader ) throws XMLStreamException {
		// Reading starts with the current event, normally START_DOCUMENT, so it is dispatched
		// before the first next(); END_DOCUMENT ends the loop and is never passed to the parser.
		int event = xmlReader.getEventType();
		while (event != XMLStreamReader.END_DOCUMENT) {
			try {
				switch (event) {
				case XMLStreamReader.START_ELEMENT: {
					parser.parseStartElement(xmlReader);
					break;
				}
				case XMLStreamReader.END_ELEMENT: {
					parser.parseEndElement(xmlReader);
					break;
				}
				case XMLStreamReader.CHARACTERS: {
					parser.parseCharacters(xmlReader);
					break;
				}
				case XMLStreamReader.COMMENT: {
					parser.parseComment(xmlReader);
					break;
				}
				case XMLStreamReader.CDATA: {
					parser.parseCDATA(xmlReader);
					break;
				}
				case XMLStreamReader.ENTITY_REFERENCE: {
					logError("Unsupported construct EntRef: "+ xmlReader.getLocalName()+ " " + xmlReader.getText());
					break;
				}
				case XMLStreamReader.SPACE: {
					parser.parseWhitespace(xmlReader);
					break;
				}
				case XMLStreamReader.START_DOCUMENT: {
					parser.parseStartDocument(xmlReader);
					break;
				}
				case XMLStreamReader.DTD: {
					parser.parseDTD(xmlReader);
					break;
				}
				case XMLStreamReader.PROCESSING_INSTRUCTION: {
					parser.parsePI(xmlReader);
					break;
				}
				default: {
					// Events with no case, such as ATTRIBUTE or NAMESPACE, are only logged as
					// warnings.
					logger.warn("Default state reached. Event type="+event);
				}
				}
			} catch ( SwitchXmlParser switchException ) {
				// The current parser hands over to another one for the rest of the document
				logger.debug("Parser switched to "+switchException.getParser().getClass().getName());
				// The replacement parser receives events from the next one on; the event that
				// raised the switch is not replayed.
				parser = switchException.getParser();
			}
			
			event = xmlReader.next();							
		}
	}

	private void logError ( String message, Exception cause ) {
		if (!silent) {
			logger.error(message,cause);
		}
	}

	private void logError ( String message ) {
		if (!silent) {
			logger.error(message);
		}
	}

}
