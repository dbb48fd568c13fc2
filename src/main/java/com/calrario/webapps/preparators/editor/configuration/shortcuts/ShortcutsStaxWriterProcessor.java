/*
 * Serialises the shortcuts held by a ConfigurationSaver into XML through a StAX writer. It emits
 * the same layout the reader processor parses. writeDocument stores the saver and writer in fields
 * so the private helpers can share them. It then writes a shortcuts root holding one element per
 * id in ShortcutsCommon.SUPPORTED_BROWSERS, each containing its action elements. The fields are
 * overwritten on every call, so an instance must not be used for two documents at once.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

import com.calrario.common.text.TextUtils;
import com.calrario.webapps.preparators.editor.configuration.ConfigurationSaver;

import java.util.List;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The processor for Stax. 
 * Writes shortcuts Document from the configurationSaver.
 *
 */
public class ShortcutsStaxWriterProcessor {
	
	/**
	 * Set on each writeDocument call and read by every helper, which assume it is non-null.
	 */
	private ConfigurationSaver configurationSaver = null;
	
	private XMLStreamWriter xmlWriter = null;	
	
	public ShortcutsStaxWriterProcessor() {
	}
	
	/**
	 * Writes shortcuts Document from the configurationSaver.
	 *
	 * @param  configurationSaver shortcuts configuration object.
	 * @param  xmlWriter XMl stax writer.
	 * @throws XMLStreamException XMLStreamException
	 */
	public void writeDocument(ConfigurationSaver configurationSaver, XMLStreamWriter xmlWriter) throws XMLStreamException {
		this.configurationSaver = configurationSaver;
		this.xmlWriter = xmlWriter;
		xmlWriter.writeStartDocument("UTF-8", "1.0");
		writeShortcuts();
		// Closes the shortcuts root, which writeShortcuts opens but leaves open.
		xmlWriter.writeEndElement();
		xmlWriter.writeEndDocument();
	}
	
	/**
	 * Write shortcuts from Java object to the XML
	 */
	private void writeShortcuts() throws XMLStreamException {
		xmlWriter.writeStartElement("shortcuts");						
		// Output follows the SUPPORTED_BROWSERS order, and saver entries under any other browser
		// id are not written.
		for (int i = 0; i < ShortcutsCommon.SUPPORTED_BROWSERS.length; i++) {
			xmlWriter.writeStartElement(ShortcutsCommon.SUPPORTED_BROWSERS[i]);
			// Attributes must be written right after writeStartElement and before any child
			// element, so this call has to come before writeShortcutsForBrowser.
			writeBrowserAttributes(ShortcutsCommon.SUPPORTED_BROWSERS[i]);
			writeShortcutsForBrowser(ShortcutsCommon.SUPPORTED_BROWSERS[i]);
			xmlWriter.writeEndElement();
		}										
	}

	/**
	 * Write shortcuts for browser to XML 
	 * @param browserId String id of the browser
	 */
	private void writeShortcutsForBrowser(String browserId) throws XMLStreamException {
		List<ShortcutItem> shortcuts = configurationSaver.getAllShortcuts().get(browserId);
		// A browser with no list still gets an empty element, so its tag is always present.
		if (shortcuts != null) {		
			for(ShortcutItem currentShortcut : shortcuts) {
				xmlWriter.writeStartElement("action");
				xmlWriter.writeAttribute("id", currentShortcut.getShortcutId());
				xmlWriter.writeAttribute("alt", Boolean.toString(currentShortcut.getAlt()));
				xmlWriter.writeAttribute("ctrl", Boolean.toString(currentShortcut.getCtrl()));
				xmlWriter.writeAttribute("shift", Boolean.toString(currentShortcut.getShift()));
				xmlWriter.writeAttribute("keycode", currentShortcut.getShortcutCode());
				xmlWriter.writeAttribute("isFunctionKey", Boolean.toString(currentShortcut.getIsFunctionKey()));
				// A null description is written as an empty attribute, while character is left out
				// entirely when it is empty.
				xmlWriter.writeAttribute("description", TextUtils.emptyIfNull(currentShortcut.getShortcutDescription()));
				if (TextUtils.isNotEmpty(currentShortcut.getCharacter())){
					xmlWriter.writeAttribute("character", currentShortcut.getCharacter());
				}
				xmlWriter.writeEndElement();
			}
		}				
	}

	private void writeBrowserAttributes(String browserId) throws XMLStreamException {
		if ("ff-macintosh".equals(browserId)) {
			xmlWriter.writeAttribute("macintoshChecked", Boolean.toString(configurationSaver.getShortcutsConfig().isMacintoshChecked()));
		}		
	}
}
