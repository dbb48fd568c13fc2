/*
 * Parses a configuration XML file with a StAX stream reader into an EmptyConfiguration. Each root,
 * element or nontrans start element contributes the lower-cased value of its text attribute to the
 * matching set. The constructor opens the file and the reader, and read consumes both and closes
 * them. Because of this, read can be called only once per instance. Missing files and stream
 * errors are reported as ConfigurationReaderException.
 */
package com.calrario.xtmcommon.registry.helpers.extract.htmlxml;

import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XmlReaderFactory;
import com.calrario.xtmcommon.registry.helpers.extract.html.ConfigurationReaderException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Set;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads configuration for HtmlWithXmlFilter.
 */
public class XmlWithHtmlConfigurationReader {

	private final XMLStreamReader xmlReader;
	
	private InputStream inputConfStream;
	
	public XmlWithHtmlConfigurationReader(File confFile)
			throws ConfigurationReaderException {
		try{
			inputConfStream = new XTMFileInputStream(confFile);
			xmlReader = XmlReaderFactory.getXMLStreamReaderWrapped(
					inputConfStream, true);
		} catch (XMLStreamException e) {
			StreamUtils.closeCloseable(inputConfStream);
			throw new ConfigurationReaderException(e);
		} catch (FileNotFoundException e) {
			throw new ConfigurationReaderException(e);
		}
	}
	
	/**
	 * Elements with any other name, including the document's enclosing element, are ignored, and
	 * nesting is never checked. For example, <element text="P"/> anywhere in the file adds "p" to
	 * the HTML tag set.
	 */
	public XmlWithHtmlConfigurationProvider read() throws ConfigurationReaderException{
		EmptyConfiguration conf = new EmptyConfiguration();		
		try{
			while (xmlReader.hasNext()) {
				int eventType = xmlReader.next();
				if( eventType == XMLStreamConstants.START_ELEMENT){
					String tagName = xmlReader.getLocalName();
					if(ConfigurationConstants.ROOT_TAG.equals(tagName)){
						processElement(conf.obtainRootElements());		
					}
					else if(ConfigurationConstants.ELEMENT_TAG.equals(tagName)){
						processElement(conf.obtainHtmlTagNames());
					}
					else if(ConfigurationConstants.NONTRANS_TAG.equals(tagName)){
						processElement(conf.obtainNonTransTagNames());
					}
				}
			}
		} catch (XMLStreamException e) {			
			throw new ConfigurationReaderException(e);
		}
		finally{
			// Both resources are closed whether parsing succeeds or throws, so the reader cannot
			// be reused after read.
			StreamUtils.closeCloseable(xmlReader);
			StreamUtils.closeCloseable(inputConfStream);	
		}
		return conf;
	}
	
	/**
	 * Only the first attribute named text is used. An element without one adds nothing. Duplicate
	 * values collapse because the target is a set.
	 */
	private void processElement(Set<String> conf){
		for(int index = 0; index < xmlReader.getAttributeCount(); index++){			
			String attributeName = xmlReader.getAttributeLocalName(index);
			if(ConfigurationConstants.TEXT_ATTR.equals(attributeName)){
				String htmlElementName = xmlReader.getAttributeValue(index).toLowerCase();
				conf.add(htmlElementName);
				break;
			}
		}
	}

}
