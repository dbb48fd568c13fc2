/*
 * Maps a file extension to the list of line prefixes that mark comments in files with that
 * extension. The default configuration keys the properties prefixes under the empty string and the
 * INI prefixes under ".ini". The constructor stores the given map directly, so changes a caller
 * makes to that map are visible through the getter.
 */
package com.calrario.xtmcommon.registry.helpers.extract.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration holder class for the Java properties comments analyzer.
 *
 */
public class JavaPropsCommentsConfig {

	/**
	 * Keys are extensions including the dot, as in ".ini"; the empty-string key holds the prefixes
	 * used for properties files.
	 */
	private final Map<String, List<String>> extensionToPrefixList;


	public static JavaPropsCommentsConfig getDefaultConfiguration(){
		Map<String, List<String>> extensionToPrefixList = new HashMap<>();

		// The capacity of 2 is only the starting size; the list grows to hold the four prefixes
		// added below.
		List<String> propertiesExtensionList = new ArrayList<String>(2);
		propertiesExtensionList.add("#");
		propertiesExtensionList.add("!");
		propertiesExtensionList.add("//");
		propertiesExtensionList.add("<!");
		// The empty key gives properties files the same key that a rule with no extension
		// attribute gets in the XML reader.
		extensionToPrefixList.put("", propertiesExtensionList);

		List<String> iniExtensionList = new ArrayList<String>(2);
		iniExtensionList.add("[");
		iniExtensionList.add(";");
		extensionToPrefixList.put(".ini", iniExtensionList);

		return new JavaPropsCommentsConfig(extensionToPrefixList);
	}

	/**
	 *
	 * @param extensionToPrefixList the mapping between file extensions and the comment markers
	 */
	public JavaPropsCommentsConfig(Map<String, List<String>> extensionToPrefixList) {
		this.extensionToPrefixList = extensionToPrefixList;
	}

	/**
	 * Retrieves the mapping between file extensions and the comment markers present in files
	 * with those extensions.
	 *
	 * @return the mapping between file extensions and the comment markers present in files
	 * with those extensions.
	 */
	public Map<String, List<String>> getExtensionToPrefixList() {
		return extensionToPrefixList;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("JavaPropsCommentsConfiguration [extensionToPrefixList=");
		builder.append(extensionToPrefixList);
		builder.append("]");
		return builder.toString();
	}
}
