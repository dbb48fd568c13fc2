/*
 * Drives a StAX pull loop over one input stream and hands each event to whichever IXmlParser
 * callback matches its type. A parser changes who handles later events by throwing SwitchXmlParser
 * carrying the replacement parser. The loop then keeps that replacement for every following event,
 * so the parser field is state that changes during reading.
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.stream.StreamUtils;

import java.io.InputStream;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads chosen XML file using Pull API and calls appropriate parsers. You can
 * control which parser is currently used when parsing the XML document by
 * throwing {@link SwitchXmlParser} exception.
 */
public class StaxXmlReader implements IProcessor {

    private static XTMLogger logger = new XTMLogger(StaxXmlReader.class);
    /**
     * Starting parser used for processing the XML document.
     */
    private IXmlParser parser;

    /**
     * Input stream from which the XMl will be read.
     */
    private InputStream input;
    /**
     * Handed to XmlReaderFactory when the stream reader is created; the two-argument constructor
     * sets it to true.
     */
    private boolean namespaceAware;

    public StaxXmlReader(InputStream input, IXmlParser parser) throws ProcessorException {
	this(input, parser, true);
    }

    /**
     * @param input
     *            - input stream for reading the data
     * @param parser
     *            - parser to set as starting one for reading the document
     * @throws ProcessorException
     */
    public StaxXmlReader(InputStream input, IXmlParser parser, boolean namespaceAware) throws ProcessorException {
	// Only the stream is checked here. A null parser is accepted and later surfaces as a
	// ProcessorException from process on the first dispatched event.
	if (input == null) {
	    throw new ProcessorException("Input stream is null.");
	}

	this.input = input;
	this.parser = parser;
	this.namespaceAware = namespaceAware;
    }

    @Override
    public void process() throws ProcessorException {
	// Same as process(false), so failures other than XMLStreamException are logged.
	process(false);
    }

    /**
     * Reads the data feed into StaX reader and calls correct parsers. If there
     * is a need to switch between parsers, switching in done through the use of
     * {@link SwitchXmlParser} exception.
     * 
     * @throws ProcessorException
     */
    public void process(boolean silently) throws ProcessorException {
	XMLStreamReader xmlReader = null;

	try {
	    xmlReader = XmlReaderFactory.getXMLStreamReaderWrapped(input, namespaceAware);
	    readXml(xmlReader);
	} catch (XMLStreamException xmlse) {
	    throw new ProcessorException(xmlse);
	} catch (Exception e) {
	    if (!silently) {
		logger.error(ExceptionUtil.getStackTrace(e));
	    }
	    throw new ProcessorException(e);
	} finally {
	    // Runs on every outcome, so the reader is released whether parsing completed or failed.
	    StreamUtils.closeCloseable(xmlReader);
	}
    }

    private void readXml(XMLStreamReader xmlReader) throws XMLStreamException {
	// The first event comes from the reader's current state, which for a new StAX reader is
	// START_DOCUMENT, so parseStartDocument is called before any element callback.
	int event = xmlReader.getEventType();

	while (true) {

	    // END_DOCUMENT ends the loop without being handed to any parser.
	    if (event == XMLStreamConstants.END_DOCUMENT) {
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
		case XMLStreamConstants.ENTITY_REFERENCE: // We should never see this as reader resolves entities
		    logger.error("Unsupported construct EntRef: " + xmlReader.getLocalName() + " " + xmlReader.getText());
		    break;
		case XMLStreamConstants.DTD:
		    parser.parseDTD(xmlReader);
		    break;
		case XMLStreamConstants.CDATA:
		    parser.parseCDATA(xmlReader);
		    break;
		default:
		    logger.warn("Default state reached. Event type=" + event);
		}
	    } catch (SwitchXmlParser sxp) {
		// The event that caused the switch is not dispatched again to the new parser, which starts
		// with the next event.
		logger.debug("Parser switched to " + sxp.getParser().getClass().getName());
		this.parser = sxp.getParser();
	    }
	    // next() throws XMLStreamException on malformed input; that exception leaves readXml and
	    // is wrapped by process.
	    event = xmlReader.next();
	}
    }
}
