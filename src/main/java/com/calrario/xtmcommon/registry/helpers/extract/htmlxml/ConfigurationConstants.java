/*
 * Element and attribute names that the configuration reader matches while it scans the
 * configuration XML.
 */
package com.calrario.xtmcommon.registry.helpers.extract.htmlxml;

public class ConfigurationConstants {	
	public static final String ROOT_TAG = "root";

	public static final String ELEMENT_TAG = "element";

	public static final String TEXT_ATTR = "text";

	public static final String NONTRANS_TAG = "nontrans";
}
