/*
 * Holds the element and attribute names that HtmlConfigurationReader matches by local name while
 * reading the XML configuration: the block, attr and nontranslatable elements, and the name,
 * tagname and on attributes.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

/**
 * Class contains constant strings using in HTML configuration parser.
 */
public class ConfigurationConstants {
	/** name of the tag containing block tag name */
	public static final String BLOCK_TAG = "block";
	/** name of the tag containing information about attribute to extract */
	public static final String ATTRIBUTE_TAG = "attr";
	/** name of the attribute containing node name */
	public static final String NAME_ATTR = "name";
	/**
	 * name of the attribute containing node name for which attribute value
	 * should be extracted
	 */
	public static final String TAG_NAME_ATTR = "tagname";
	/**
	 * Name of the element whose name attribute adds a tag to the custom non-translatable set.
	 */
	public static final String NON_TRANSLATABLE = "nontranslatable";
	/**
	 * name of the attribute containing condition based on which decision
	 * whatever attribute should be translated is made
	 */
	public static final String ON_ATTR = "on";
}
