/*
 * Collects named registry contexts in memory and renders each simple context as an XML preferences
 * document. Callers pick a context with startContext and then set entries with the typed setters,
 * which all write to the context picked last. createContextDocument later turns each
 * slash-separated entry name into a nested element path and the entry's values into attributes.
 * System contexts only record a name and a path under a configuration directory placeholder, with
 * no entries. Package code walks all context definitions through iterator.
 */
package com.calrario.common.test;

import com.calrario.common.collections.Tuple;
import com.calrario.common.xml.XMLRuntimeException;
import com.calrario.common.xml.XMLUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Class that is able to add registry context definition and content into
 * default test configuration. These contexts can be then used for setting
 * values and storing them on the disk. Later when the code under test is
 * initialized these values are loaded into memory and accessible to the tested
 * program.
 * 
 * Before this class can be used it must be filled with all required contexts.
 * 
 */
public final class RegistryContextBuilder {

	/**
	 * Type: Name, system context id (no system context if null)
	 */
	private Map<Tuple<String, String>, Map<String, ContextEntry>> contexts;
	/**
	 * Entry map of the context last picked by startContext or createContextDocument. Every setter
	 * writes here, so a context must be picked first; otherwise the setters fail with
	 * NullPointerException.
	 */
	private Map<String, ContextEntry> currentContext;

	public RegistryContextBuilder() {
		this.contexts = new HashMap<Tuple<String, String>, Map<String, ContextEntry>>();
	}

	public void addSystemContext(final String contextName, final String contextPath) {
		// Stored with a null entry map: for example ("tm", "tm.xml") becomes the key ("tm",
		// "${xtm-confs-dir}/tm.xml"), with the placeholder left unresolved.
		final Tuple<String, String> contextDefinition = new Tuple<String, String>(contextName, "${xtm-confs-dir}/" + contextPath);
		this.contexts.put(contextDefinition, null);
	}

	public void addLinksSimpleContext() {
		// Leaves links as the current context, so later setters add to it.
		startContext("links");
		setText("rremotel", "no");
	}

	public void startContext(final String contextName) {
		// Simple contexts are keyed with a null second element. When nothing is stored under that
		// key a new map is registered; otherwise the existing map is reused and further setters
		// add to it.
		final Tuple<String, String> contextDefinition = new Tuple<String, String>(contextName, null);
		this.currentContext = this.contexts.get(contextDefinition);
		if (this.currentContext == null) {
			this.currentContext = new HashMap<String, ContextEntry>();
			this.contexts.put(contextDefinition, this.currentContext);
		}
	}

	/**
	 * Sets a value to the entry identified by entryName, available for all
	 * entry types. Sets the value as general value, not specific type value.
	 * 
	 * @param entryName
	 *            name of the entry (mandatory)
	 * @param value
	 *            value of the entry
	 * @throws IllegalArgumentException
	 *             if entry with the same name already exists (whatever the
	 *             value of general, or particular entry type is not taken into
	 *             account)
	 * 
	 */
	public void setAllTypesValue(final String entryName, final String value) {
		// The duplicate check runs before the entry is created, so a rejected call leaves the
		// context unchanged. Typed setters may still add values to an entry created here, since
		// only allTypesValue is final.
		entryWasNotAddedBefore(entryName);
		final ContextEntry entry = new ContextEntry(value);
		this.currentContext.put(entryName, entry);
	}

	private void entryWasNotAddedBefore(final String entryName) {

		if (this.currentContext.containsKey(entryName)) {

			throw new IllegalArgumentException("Current context contains entry " + entryName
					+ ", so it cannot be added as general type value. Value of specific type can be set on this context entry instead.");
		}
	}

	public void setText(final String entryName, final String textValue) {
		final ContextEntry entry = obtainEntry(entryName);
		entry.textValue = textValue;
	}

	/**
	 * Creates an empty entry on first use, so typed setters can be combined on one name without a
	 * duplicate check.
	 */
	private ContextEntry obtainEntry(final String entryName) {
		ContextEntry entry = this.currentContext.get(entryName);
		if (entry == null) {
			entry = new ContextEntry();
			this.currentContext.put(entryName, entry);
		}
		return entry;
	}

	public void addEntry(final com.calrario.common.cfg.ContextEntry contextEntry) {
		// All four typed values are overwritten, each converted with String.valueOf, while any
		// general value set earlier stays.
		final ContextEntry entry = obtainEntry(contextEntry.getName());
		entry.intValue = String.valueOf(contextEntry.getInteger());
		entry.doubleValue = String.valueOf(contextEntry.getDouble());
		entry.boolValue = String.valueOf(contextEntry.getBoolean());
		entry.textValue = String.valueOf(contextEntry.getString());
	}

	public void setInteger(final String entryName, final String intValue) {
		final ContextEntry entry = obtainEntry(entryName);
		entry.intValue = intValue;
	}

	public void setDouble(final String entryName, final String doubleValue) {
		final ContextEntry entry = obtainEntry(entryName);
		entry.doubleValue = doubleValue;
	}

	public void setBoolean(final String entryName, final String boolValue) {
		final ContextEntry entry = obtainEntry(entryName);
		entry.boolValue = boolValue;
	}

	/**
	 * Yields both simple and system context definitions.
	 */
	Iterator<Tuple<String, String>> iterator() {
		return this.contexts.keySet().iterator();
	}

	Document createContextDocument(final String contextName) {

		final Tuple<String, String> contextDefinition = new Tuple<String, String>(contextName, null);
		// Also switches the current context, so setters called afterwards write into this context.
		// Only contexts created through startContext have a map here; a system context name would
		// leave currentContext null.
		this.currentContext = this.contexts.get(contextDefinition);

		// The root element is named after the context, for example links-preferences.
		final Document contextDocument = XMLUtils.createEmptyDocumentSilently(contextName + "-preferences");
		final Element root = contextDocument.getDocumentElement();

		Element currentEntryElement;
		String[] entryPath;
		// Entries come out in HashMap order, so the order of sibling elements in the document is
		// not fixed.
		final Iterator<String> entries = this.currentContext.keySet().iterator();
		while (entries.hasNext()) {
			final String entryName = entries.next();
			currentEntryElement = root;
			// Example: "servers/server=main/port" gives servers, then a server element with id
			// main, then port, and the values land on port. Shared prefixes reuse elements created
			// for earlier entries.
			entryPath = entryName.split("/");
			for (String entryPathElement : entryPath) {
				currentEntryElement = obtainContextEntryElement(contextDocument, currentEntryElement, entryPathElement);
			}
			setEntryValues(entryName, currentEntryElement);
		}
		return contextDocument;
	}

	private Element obtainContextEntryElement(final Document contextDocument, Element currentEntryElement, String entryElementName) {

		// A segment containing '=' names an element with an id attribute; any other segment names
		// the first child with that name.
		final int separator = entryElementName.indexOf('=');
		if (-1 != separator) {
			currentEntryElement = obtainEntryElementWithID(contextDocument, currentEntryElement, entryElementName, separator);
		} else {
			currentEntryElement = obtainEntryElementWithUniqueName(contextDocument, currentEntryElement, entryElementName);
		}
		return currentEntryElement;
	}

	private Element obtainEntryElementWithID(final Document contextDocument, Element currentEntryElement, String entryPathElement,
			final int separator) {
		// Split at the first '=': "server=main" gives element server and id main, and any later
		// '=' stays in the id.
		final String entryElementID = entryPathElement.substring(separator + 1);
		entryPathElement = entryPathElement.substring(0, separator);
		Element entryElement = findEntryElement(currentEntryElement, entryPathElement, entryElementID);
		if (entryElement == null) {
			entryElement = contextDocument.createElement(entryPathElement);
			currentEntryElement.appendChild(entryElement);
			entryElement.setAttribute("id", entryElementID);
		}
		currentEntryElement = entryElement;
		return currentEntryElement;
	}

	private Element findEntryElement(Element currentEntryElement, String entryName, String entryElementID) {

		try {
			// Searches only direct children of the current element, for example
			// ./server[@id='main'].
			final String xpathExpression = "./" + entryName + "[@id='" + entryElementID + "']";
			final Element entryElement = (Element) XPathAPI.selectSingleNode(currentEntryElement, xpathExpression);
			return entryElement;
		} catch (TransformerException e) {
			throw new XMLRuntimeException("Error while attempt to find entry element.", e);
		}
	}

	private Element obtainEntryElementWithUniqueName(final Document contextDocument, Element currentEntryElement, String entryElementName) {
		// Reuses the first child with that name, so two entries that share a segment end up under
		// one element.
		Element entryElement = XMLUtils.findFirstChildElementWithName(currentEntryElement, entryElementName);
		if (entryElement == null) {
			entryElement = contextDocument.createElement(entryElementName);
			currentEntryElement.appendChild(entryElement);
		}
		currentEntryElement = entryElement;
		return currentEntryElement;
	}

	private void setEntryValues(final String entryName, final Element entryXML) {
		final ContextEntry entry = this.currentContext.get(entryName);
		// Only non-null values become attributes: the general value as value, text as text,
		// integer as number, double as real and boolean as decision.
		if (entry.allTypesValue != null) {
			entryXML.setAttribute("value", entry.allTypesValue);
		}
		if (entry.textValue != null) {
			entryXML.setAttribute("text", entry.textValue);
		}
		if (entry.intValue != null) {
			entryXML.setAttribute("number", entry.intValue);
		}
		if (entry.doubleValue != null) {
			entryXML.setAttribute("real", entry.doubleValue);
		}
		if (entry.boolValue != null) {
			entryXML.setAttribute("decision", entry.boolValue);
		}
	}

	/**
	 * Holds one entry's values, all kept as strings. allTypesValue is fixed at construction
	 * because only setAllTypesValue sets it; the typed values may be filled in later.
	 */
	private static class ContextEntry {
		final String allTypesValue;
		String textValue;
		String intValue;
		String doubleValue;
		String boolValue;

		ContextEntry() {
			this.allTypesValue = null;
			this.textValue = null;
			this.intValue = null;
			this.doubleValue = null;
			this.boolValue = null;
		}

		ContextEntry(final String allTypesValue) {
			this.allTypesValue = allTypesValue;
			this.textValue = null;
			this.intValue = null;
			this.doubleValue = null;
			this.boolValue = null;
		}

	}

}
