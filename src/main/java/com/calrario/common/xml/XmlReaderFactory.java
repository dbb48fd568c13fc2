/*
 * Builds StAX readers with different property sets over a byte stream or a character Reader. Most
 * methods take their factory from XMLInputFactoryUtils and always switch off external entity
 * support. The event reader instead uses the standard XMLInputFactory lookup and also disables
 * entity replacement and DTDs. Each call creates a fresh factory, so settings never carry over
 * between readers.
 */
package com.calrario.common.xml;

import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class XmlReaderFactory {
	
	public static XMLEventReader createXmlEventReader(InputStream is) throws XMLStreamException {
		XMLInputFactory xmlFactory = XMLInputFactory.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		xmlFactory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, false);
		xmlFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		XMLEventReader eventReader = xmlFactory.createXMLEventReader(is);
		return eventReader;
	}

	public static XMLStreamReader getXMLStreamReaderWrapped(InputStream input, boolean namespaceAware)
			throws XMLStreamException {
		// init() is called here so the wrapper is ready for reading when it is returned.
		XMLStreamReaderWrapped reader = new XMLStreamReaderWrapped(input, namespaceAware);
		reader.init();
		return reader;
	}

	public static XMLStreamReader getXMLStreamReader(InputStream input, boolean namespaceAware)
			throws XMLStreamException {
		XMLInputFactory xmlFactory = XMLInputFactoryUtils.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, namespaceAware);
		// Coalescing merges adjacent text and CDATA into one CHARACTERS event, so parsers see each
		// text run whole.
		xmlFactory.setProperty(XMLInputFactory.IS_COALESCING, true);
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		return xmlFactory.createXMLStreamReader(input);
	}

	/**
	 * Namespace awareness stays at the factory's setting here.
	 */
	public static XMLStreamReader getXMLStreamReader(InputStream input) throws XMLStreamException {
		XMLInputFactory xmlFactory = XMLInputFactoryUtils.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_COALESCING, true);
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		return xmlFactory.createXMLStreamReader(input);
	}

	public static XMLStreamReader getXMLStreamQuickReader(InputStream input, boolean isCoalescing)
			throws XMLStreamException {
		// Passes false for external entities, entity replacement and DTD support, leaving only
		// coalescing to the caller.
		return getXMLStreamReader(input, isCoalescing, false, false, false);
	}

	public static XMLStreamReader getXMLStreamReader(InputStream input, boolean isCoalescing, 
			boolean isSupportingExternalEntities, 
			boolean isReplacingEntityReferences, 
			boolean supportDTD)
					throws XMLStreamException {
		XMLInputFactory xmlFactory = XMLInputFactoryUtils.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_COALESCING, isCoalescing);
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, isSupportingExternalEntities);
		xmlFactory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, isReplacingEntityReferences);
		xmlFactory.setProperty(XMLInputFactory.SUPPORT_DTD, supportDTD);
		return xmlFactory.createXMLStreamReader(input);
	}

	/**
	 * Sets only external entity support, so coalescing stays as the XMLInputFactoryUtils factory
	 * leaves it; getXMLStreamReaderCDATANoCoalescing below is configured the same way.
	 */
	public static XMLStreamReader getXMLStreamReaderNoCoalescing(InputStream input) throws XMLStreamException {
		XMLInputFactory xmlFactory = XMLInputFactoryUtils.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		return xmlFactory.createXMLStreamReader(input);
	}

	public static XMLStreamReader getXMLStreamReaderCDATANoCoalescing(InputStream input) throws XMLStreamException {
		XMLInputFactory xmlFactory = XMLInputFactoryUtils.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return xmlFactory.createXMLStreamReader(input);
	}

	/**
	 * Same settings as the namespace-aware InputStream variant, but the Reader already supplies
	 * characters, so the parser does no byte decoding.
	 */
	public static XMLStreamReader getXMLStreamReader(Reader reader, boolean namespaceAware)
			throws XMLStreamException {
		XMLInputFactory xmlFactory = XMLInputFactoryUtils.newInstance();
		xmlFactory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, namespaceAware);
		xmlFactory.setProperty(XMLInputFactory.IS_COALESCING, true);
		xmlFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);

		return xmlFactory.createXMLStreamReader(reader);
	}
}
