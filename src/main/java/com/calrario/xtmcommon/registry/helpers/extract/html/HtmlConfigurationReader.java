/*
 * Reads an XML configuration for HTML extraction into a fresh EmptyHtmlConfiguration. A
 * constructor opens a StAX stream reader over either a file or a given stream. read then walks
 * every event once and passes each block, attr and nontranslatable start element to a handler that
 * copies its attributes into the configuration. Other elements are ignored, and nesting is not
 * checked. read closes the streams when it ends, whether it succeeds or fails.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XmlReaderFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

public class HtmlConfigurationReader {

	private final XMLStreamReader xmlReader;
	/**
	 * Set only by the file constructor; it stays null when the stream constructor is used.
	 */
	private InputStream inputConfStream;

	public HtmlConfigurationReader(File confFile) throws ConfigurationReaderException {
		try {
			// Opening errors are wrapped in ConfigurationReaderException, so callers of this
			// constructor see one checked type.
			inputConfStream = new XTMFileInputStream(confFile);
			xmlReader = XmlReaderFactory.getXMLStreamReader(inputConfStream, true);
		} catch (XMLStreamException e) {
			StreamUtils.closeCloseable(inputConfStream);
			throw new ConfigurationReaderException(e);
		} catch (FileNotFoundException e) {
			throw new ConfigurationReaderException(e);
		}
	}

	/**
	 * This constructor lets XMLStreamException and FileNotFoundException propagate unwrapped.
	 */
	public HtmlConfigurationReader(InputStream stream) throws XMLStreamException, FileNotFoundException {
		xmlReader = XmlReaderFactory.getXMLStreamReaderWrapped(stream, true);
	}

	public HtmlConfigurationProvider read() throws ConfigurationReaderException {

		EmptyHtmlConfiguration conf = new EmptyHtmlConfiguration();

		try {
			while (xmlReader.hasNext()) {
				int eventLoc = xmlReader.next();

				if (XMLEvent.START_ELEMENT == eventLoc) {
					String tagName = xmlReader.getLocalName();
					if (ConfigurationConstants.BLOCK_TAG.equals(tagName)) {
						processBlockElement(conf);
					} else if (ConfigurationConstants.ATTRIBUTE_TAG.equals(tagName)) {
						processAttributeElement(conf);
					} else if (ConfigurationConstants.NON_TRANSLATABLE.equals(tagName)) {
						processNonTranslatableElement(conf);
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new ConfigurationReaderException(e);
		} finally {
			// Closing in finally releases the file even when parsing throws.
			StreamUtils.closeCloseable(xmlReader);
			StreamUtils.closeCloseable(inputConfStream);
		}

		return conf;
	}

	/**
	 * Processes block element.
	 */
	private void processBlockElement(HtmlConfigurationProvider config) throws XMLStreamException {
		for (int index = 0; index < xmlReader.getAttributeCount(); index++) {
			if (ConfigurationConstants.NAME_ATTR.equals(xmlReader.getAttributeLocalName(index))) {
				// Adds to the live block tag set; a repeated name is kept only once, and an
				// element without name adds nothing.
				config.obtainBlockTagNames().add(xmlReader.getAttributeValue(index));
			}
		}
	}

	/**
	 * Processes attribute element.
	 */
	private void processAttributeElement(HtmlConfigurationProvider config) {
		// A missing tagname or name leaves an empty string, so the entry is stored under the empty
		// tag key or with an empty attribute name. A missing on leaves condition null, which means
		// the attribute is always translated.
		String tagName = "";
		String attrName = "";
		String condition = null;
		
		for (int index = 0; index < xmlReader.getAttributeCount(); index++) {
			if (ConfigurationConstants.TAG_NAME_ATTR.equals(xmlReader.getAttributeLocalName(index))) {
				tagName = xmlReader.getAttributeValue(index);
			} else if (ConfigurationConstants.NAME_ATTR.equals(xmlReader.getAttributeLocalName(index))) {
				attrName = xmlReader.getAttributeValue(index);
			} else if (ConfigurationConstants.ON_ATTR.equals(xmlReader.getAttributeLocalName(index))) {
				condition = xmlReader.getAttributeValue(index);
			}
		}
		Map<String, List<HtmlAttributeToTranslateTO>> attributes = config.obtainAttributesToTranslate();
		// Creates the list the first time a tag is seen, so several attr entries for one tag
		// accumulate in order; for example, img alt followed by img title gives a two-element
		// list.
		if (attributes.get(tagName) == null) {
			attributes.put(tagName, new ArrayList<HtmlAttributeToTranslateTO>());
		}
		attributes.get(tagName).add(HtmlAttributeToTranslateTO.create(attrName, condition));
	}

	/**
	 * Processes non translatable element.
	 */
	private void processNonTranslatableElement(HtmlConfigurationProvider config) {
		for (int index = 0; index < xmlReader.getAttributeCount(); index++) {
			if (ConfigurationConstants.NAME_ATTR.equals(xmlReader.getAttributeLocalName(index))) {
				// Names are stored exactly as written, while EmptyHtmlConfiguration matches them
				// against lowercased tag names.
				config.addNonTranslatableNodeName(xmlReader.getAttributeValue(index));
			}
		}
	}
}
