/*
 * Rebuilds an XML fragment as a plain string of tags and text. The fragment is encoded as UTF-8
 * and fed to a StaxXmlReader, which calls back into this class for each event. Each start tag
 * waits in lookahead until the next event shows whether the element has content, so an element
 * with nothing inside becomes one empty-form tag instead of a start and end pair. Attributes,
 * comments, CDATA and processing instructions are dropped, text is encoded, and the xml:canonical
 * wrapper never appears. Call process() once, then getResult().
 */
package com.calrario.common.xml;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Creates the canonical form of an XML element.
 */
class StaxCanonicalFormCreator implements IProcessor, IXmlParser {

	private static XTMLogger logger = new XTMLogger(StaxCanonicalFormCreator.class);
	private InputStream in;
	/**
	 * Collects the output. It stays null if the constructor's encoding step failed, and getResult
	 * then returns null.
	 */
	private StringBuffer out;
	/**
	 * If a start tag has been seen but not yet added to the output we store it
	 * here.
	 */
	private String lookahead = null;
	/**
	 * Passed unchanged to StaxXmlReader.process in process().
	 */
	private boolean silent;

	public StaxCanonicalFormCreator(String fullElement, boolean silent) {
		try {
			this.silent = silent;
			byte[] currentXmlBytes = fullElement.getBytes("UTF-8");
			ByteArrayInputStream in = new ByteArrayInputStream(currentXmlBytes);
			this.in = in;
			out = new StringBuffer();
		} catch (UnsupportedEncodingException uee) {
			logger.error(uee);
		}
	}

	/**
	 * Every tag is written with a null attribute map, so no attribute from the source reaches the
	 * output.
	 */
	private void createTag(StaxUtils.TagType tagType, String tagName) {
		/*
		 * The <xml:canonical> wrapper element is stripped from the output
		 * when creating the canonical form.
		 */
		if (!"xml:canonical".equals(tagName)) {
			StaxUtils.createTag(out, tagType, tagName, null);
		}
	}

	@Override
	public void parseCDATA(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
		// CDATA is not handled in canonicalization
	}

	@Override
	public void parseCharacters(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
		// Text follows the pending start tag, so the element cannot take empty form, and its tag
		// is flushed as an ordinary start tag before the text.
		if (lookahead != null) {
			createTag(StaxUtils.TagType.START, lookahead);
			lookahead = null;
		}

		out.append(TextUtils.encodeTags(xmlReader.getText()));
	}

	@Override
	public void parseComment(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
		// Comments are not handled in canonicalization
	}

	@Override
	public void parseDTD(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
		// DTD is not handled in canonicalization
	}

	@Override
	public void parseEndElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
		String prefix = xmlReader.getPrefix();
		String name = "";
		if (prefix != null) {
			name += prefix + ":";
		}
		name += xmlReader.getLocalName();

		if (lookahead != null) {
			// Only the element's own end tag can close the pending tag in empty form. A different
			// name means the events are out of order, and this is raised as an XMLStreamException.
			if (lookahead.equals(name) == false) {
				throw new XMLStreamException("Malformed XML. Expected </" + lookahead + "> but found </" + name + ">.");
			}

			// For example, <xml:canonical><br></br>a<i>b</i></xml:canonical> gives an empty br
			// tag, a, a start i tag, b and an end i tag. The wrapper is filtered out in createTag.
			createTag(StaxUtils.TagType.EMPTY, lookahead);
			lookahead = null;
		} else {
			createTag(StaxUtils.TagType.END, name);
		}
	}

	@Override
	public void parsePI(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
		// PI is not handled in canonicalization
	}

	@Override
	public void parseStartDocument(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
		// Start document is not handled in canonicalization
	}

	@Override
	public void parseStartElement(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {

		// Two start events in a row mean the earlier element has a child, so its tag is flushed as
		// a start tag before the new name is held.
		if (lookahead != null) {
			createTag(StaxUtils.TagType.START, lookahead);
			lookahead = null;
		}

		String prefix = xmlReader.getPrefix();
		String name = "";
		if (prefix != null) {
			name += prefix + ":";
		}
		name += xmlReader.getLocalName();

		lookahead = name;
	}

	/**
	 * Events delivered here leave lookahead untouched, so they never force a pending start tag
	 * out.
	 */
	@Override
	public void parseWhitespace(XMLStreamReader xmlReader) throws SwitchXmlParser, XMLStreamException {
		// Whitespace is not handled in canonicalization
	}

	@Override
	public void process() throws ProcessorException {
		StaxXmlReader xmlReader = new StaxXmlReader(in, this);
		xmlReader.process(silent);
	}

	/**
	 * Returns the text built so far, which is complete only after process() has run. It is null
	 * when out was never set.
	 */
	public String getResult() {
		String result = null;
		if (out != null) {
			result = out.toString();
		}
		return result;
	}

}
