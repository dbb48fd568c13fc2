/*
 * Copies shortcut definitions from a parsed DOM document into a ConfigurationSaver. Each direct
 * child of the root stands for one browser and holds action elements that become ShortcutItem
 * objects. A shortcuts-groups child maps group ids to ordered lists of shortcut ids. Both maps are
 * created only when the saver has none, so parsing a second document appends shortcuts to the
 * existing browser lists while replacing any group with the same id.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

import com.calrario.common.xml.XMLUtils;
import com.calrario.webapps.preparators.editor.configuration.ConfigurationSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.stream.XMLStreamException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The processor for Stax. 
 * Parses shortcuts Document into the configurationSaver.
 *
 */
public class ShortcutsStaxReaderProcessor {

	public ShortcutsStaxReaderProcessor() {
	}
	
	/**
	 * Parses shortcuts Document into the configurationSaver.
	 *
	 * @param shortcutsConfigDocument shortcuts XML.
	 * @throws XMLStreamException XMLStreamException.
	 */
	public void parseDocument(ConfigurationSaver configurationSaver, 
			Document shortcutsConfigDocument) throws XMLStreamException {
		Element shortcutsConfigRoot = shortcutsConfigDocument.getDocumentElement();
		processShortcuts(configurationSaver, shortcutsConfigRoot);
		// Groups are read after shortcuts, so the shortcuts-groups element must be skipped in
		// processShortcuts rather than removed from the DOM.
		processShortcutsGroups(configurationSaver, shortcutsConfigRoot);
	}
	
	/**
	 * Read shortcuts groups from XML to Java object
	 * @param configurationSaver - object where these shortcuts will be saved
	 * @param shortcutsConfigRoot XML shortcuts configurations document root Element
	 */
	private void processShortcutsGroups(ConfigurationSaver configurationSaver, Element shortcutsConfigRoot) {
		if (configurationSaver.getAllShortcutsGroups() == null){
			// A LinkedHashMap keeps groups in the order they appear in the document.
			configurationSaver.setAllShortcutsGroups(new LinkedHashMap<String, List<String>>());
		}
		// Find shortcuts groups tag
		Element shortcutGroups = XMLUtils.findFirstChildElementWithName(shortcutsConfigRoot, "shortcuts-groups");
		// Get all shortcut groups
		if (shortcutGroups != null){
			// Every child element counts as a group, and every grandchild as a member, whatever
			// its element name.
			List<Element> groups = XMLUtils.findAllChildElements(shortcutGroups);
			for(Element group : groups){
				String groupId = group.getAttribute("id");
				// Get ids of the shortcuts belonging to this group
				List<String> shortcutIds = new ArrayList<String>();
				List<Element> shortcuts = XMLUtils.findAllChildElements(group);
				for(Element shortcut : shortcuts) {
					String shortcutId = shortcut.getAttribute("id");
					shortcutIds.add(shortcutId);
				}
				// put replaces an earlier group with the same id instead of merging its members.
				configurationSaver.getAllShortcutsGroups().put(groupId, shortcutIds);
			}
		}	
	}

	/**
	 * Read shortcuts from XML to Java object
	 * @param configurationSaver - object where these shortcuts will be saved
	 * @param shortcutsConfigRoot XML shortcuts configurations document root Element
	 */
	private void processShortcuts(ConfigurationSaver configurationSaver, Element shortcutsConfigRoot){
		if (configurationSaver.getAllShortcuts() == null){
			configurationSaver.setAllShortcuts(new HashMap<String, List<ShortcutItem>>());
		}
		// The list is modified below, and only to drop the groups element.
		List<Element> browserShortcutsList = XMLUtils.findAllChildElements(shortcutsConfigRoot);
		
		// Ignore groups
		for (Element e: browserShortcutsList){
			if (e.getNodeName().equals("shortcuts-groups")){
				// The break is required because removing from the list inside a for-each would
				// throw ConcurrentModificationException on the next iteration. It also means only
				// the first shortcuts-groups element is dropped.
				browserShortcutsList.remove(e); break;
			}
		}
		for (Element browserShortcuts : browserShortcutsList){
			String browserId = browserShortcuts.getNodeName();
			if (browserId.equals("ff-macintosh")){
				// Only the ff-macintosh element carries this flag. Boolean.valueOf gives true only
				// for the text "true" in any case, so a missing attribute sets it to false.
				boolean macintoshChecked = Boolean.valueOf(browserShortcuts.getAttribute("macintoshChecked"));
				configurationSaver.getShortcutsConfig().setMacintoshChecked(macintoshChecked);
			}
			// An existing list for this browser is reused, so shortcuts from an earlier parse stay
			// and the new ones are appended after them.
			if (!configurationSaver.getAllShortcuts().containsKey(browserId)){
				configurationSaver.getAllShortcuts().put(browserId, new ArrayList<ShortcutItem>());
			}
			// Only children named action are read, and any other element names are ignored.
			List<Element> shortcutElements = XMLUtils.findAllChildElementsWithName(browserShortcuts, "action");
			for (Element shortcutElement : shortcutElements){
				ShortcutItem shortcutItem = new ShortcutItem();
				shortcutItem.setShortcutId(shortcutElement.getAttribute("id"));
				// parseBoolean follows the same rule: for example alt="TRUE" gives true, and
				// alt="yes" or a missing attribute gives false.
				shortcutItem.setAlt(Boolean.parseBoolean(shortcutElement.getAttribute("alt")));
				shortcutItem.setCtrl(Boolean.parseBoolean(shortcutElement.getAttribute("ctrl")));
				shortcutItem.setShift(Boolean.parseBoolean(shortcutElement.getAttribute("shift")));
				shortcutItem.setShortcutCode(shortcutElement.getAttribute("keycode"));
				shortcutItem.setIsFunctionKey(Boolean.parseBoolean(shortcutElement.getAttribute("isFunctionKey")));
				shortcutItem.setShortcutDescription(shortcutElement.getAttribute("description"));
				shortcutItem.setCharacter(shortcutElement.getAttribute("character"));
				configurationSaver.getAllShortcuts().get(browserId).add(shortcutItem);
			}
		}			
	}
}
