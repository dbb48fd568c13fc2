/*
 * Loads and saves the editor's keyboard shortcut settings as XML files. Reading parses a whole
 * file into a DOM Document through XMLUtils and passes it to ShortcutsStaxReaderProcessor, which
 * fills the ConfigurationSaver. Writing opens the saver's settings path, wraps it in a UTF-8 StAX
 * writer and lets ShortcutsStaxWriterProcessor emit the XML. Every failure is logged and rethrown
 * as ConfigurationParserException. The user file and the default file are read the same way and
 * differ only in where the path comes from.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

import com.calrario.common.XTMLogger;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.xml.XMLOutputFactoryUtils;
import com.calrario.common.xml.XMLUtils;
import com.calrario.webapps.preparators.editor.configuration.ConfigurationParserException;
import com.calrario.webapps.preparators.editor.configuration.ConfigurationSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Document;

/**
 * XML shortcuts reader-writer using stax
 *
 */
public class ShortcutsStaxParser implements ShortcutsReaderWriter {

	private static XTMLogger logger=new XTMLogger(ShortcutsStaxParser.class);

	/**
	 * Reads the file named by the saver's own settings path and merges it into the saver's maps.
	 */
	public void readShortcutsSettingsFile(ConfigurationSaver configurationSaver) throws ConfigurationParserException {
		try {
			String shortcutsSettingFilePath = configurationSaver.getShortcutsSettingFilePath();
			File shortcutsConfigFile = new File(shortcutsSettingFilePath);
			Document shortcutsConfigDocument = XMLUtils.readDocumentFromFile(shortcutsConfigFile, false);
			ShortcutsStaxReaderProcessor processor = new ShortcutsStaxReaderProcessor();
			processor.parseDocument(configurationSaver, shortcutsConfigDocument);
		} catch (XMLStreamException e) {
			logger.error("XMLStreamException.",e);
			throw new ConfigurationParserException("XMLStreamException.", e);
		} catch (Exception  e) {
			logger.error("IOException.",e);
			throw new ConfigurationParserException("IOException.", e);
		}
	}
	
	/**
	 * Opening a FileOutputStream truncates any existing file at the path, so a failure part way
	 * through leaves a partial or empty file.
	 */
	public void writeShortcutsSettingsFile(ConfigurationSaver configurationSaver) throws ConfigurationParserException {
		XMLStreamWriter xmlWriter = null;
		OutputStream out = null;
		try {
			//Initialize output stream
			out = new FileOutputStream(configurationSaver.getShortcutsSettingFilePath());
			//Initialize xml output factory
			XMLOutputFactory xmlFactory = XMLOutputFactoryUtils.newInstance();
			//Initialize xml writer			
			xmlWriter = xmlFactory.createXMLStreamWriter(new OutputStreamWriter(out, "UTF-8"));
			//Write XML
			ShortcutsStaxWriterProcessor processor = new ShortcutsStaxWriterProcessor();
			// The whole document is produced in this one call, and the flush below runs only if it
			// succeeds.
			processor.writeDocument(configurationSaver, xmlWriter);
			//Flush XML stream
			StreamUtils.flush(xmlWriter);
		} catch (XMLStreamException e) {
			logger.error("XMLStreamException.", e);
			throw new ConfigurationParserException("XMLStreamException.", e);
		} catch (IOException e) {
			logger.error("IOException.",e);
			throw new ConfigurationParserException("IOException.", e);
		} finally {
			// Closing an XMLStreamWriter does not close the stream beneath it under the StAX
			// contract, so the FileOutputStream is closed explicitly after it.
			StreamUtils.closeCloseable(xmlWriter);
			StreamUtils.closeCloseable(out);
		}
	}
	
	/**
	 * Takes an explicit path instead of the saver's path, with the same parsing and merge
	 * behaviour as readShortcutsSettingsFile.
	 */
	public void readDefaultShortcutsSettingsFile(ConfigurationSaver configurationSaver, String defaultShortcutFilePath)  throws ConfigurationParserException {
		try {
			File shortcutsConfigFile = new File(defaultShortcutFilePath);
			Document shortcutsConfigDocument = XMLUtils.readDocumentFromFile(shortcutsConfigFile, false);
			ShortcutsStaxReaderProcessor processor = new ShortcutsStaxReaderProcessor();
			processor.parseDocument(configurationSaver, shortcutsConfigDocument);
			} catch (XMLStreamException e) {
				logger.error("XMLStreamException.",e);
				throw new ConfigurationParserException("XMLStreamException.", e);
			} catch (Exception  e) {
				logger.error("IOException.",e);
				throw new ConfigurationParserException("IOException.", e);
			}		
		}
}
