/*
 * Builds a JavaPropsCommentsConfig from an XML file in which each "rule" element, at any depth
 * below the root, adds its prefix attribute to the list for its extension attribute. The file is
 * parsed again on every read call. Any failure during parsing or collection is logged, and read
 * returns null instead of a partial configuration.
 */
package com.calrario.xtmcommon.registry.helpers.extract.common;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.xml.XMLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reader for the Java Props comments config file. The configuration file
 * is given in the constructor.
 */
public class JavaPropsCommentsConfigReader {

	/** the rule XML element name */
	private static final String RULE_ELEMENT = "rule";

	/** the extension attribute of the rule element */
	private static final String ATTR_EXTENSION = "extension";

	/** the prefix attribute of the rule element */
	private static final String ATTR_PREFIX = "prefix";

	private XTMLogger logger = new XTMLogger(
			JavaPropsCommentsConfigReader.class);

	private final File configFile;

	/**
	 * Constructor.
	 * 
	 * @param configFile
	 *            the configuration file
	 */
	public JavaPropsCommentsConfigReader(File configFile) {
		super();
		this.configFile = configFile;
	}

	/**
	 * Reads a java properties comments configuration file.
	 * 
	 * @return <code>{@link JavaPropsCommentsConfig}</code> with the loaded configuration entries,
	 * if the configuration is valid, otherwise <code>null</code>.
	 */
	public JavaPropsCommentsConfig read() {
		try {
			Map<String, List<String>> extensionToPrefixList = new HashMap<String, List<String>>();
			// Parses the file on every call; nothing is cached between reads.
			Document document = XMLUtils.readDocumentFromFile(this.configFile,
					false);

			// compile rules
			List<Element> ruleElements = XMLUtils.findAllDescendantsByName(
					RULE_ELEMENT, document.getDocumentElement());
			for (Element ruleElement : ruleElements) {
				// A DOM getAttribute returns an empty string for a missing attribute, so a rule
				// without an extension is stored under the "" key.
				String extension = ruleElement.getAttribute(ATTR_EXTENSION);
				// Rules sharing an extension merge into one list; the list is created the first
				// time that extension appears.
				if (!extensionToPrefixList.containsKey(extension)) {
					extensionToPrefixList.put(extension, new ArrayList<String>());
				}
				String prefix = ruleElement.getAttribute(ATTR_PREFIX);

				// Prefixes keep document order, and duplicate prefixes are kept because the list
				// does not check for them.
				extensionToPrefixList.get(extension).add(prefix);
			}
			JavaPropsCommentsConfig config = new JavaPropsCommentsConfig(extensionToPrefixList);
			return config;
		} catch (Exception e) {
			// Swallows the exception after logging, so the caller only sees a null result.
			logger.error(ExceptionUtil.getShortStackTrace(
					"Could not read properties filter comments config", e));
		}
		return null;
	}
}
