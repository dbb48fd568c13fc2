/*
 * Names of the root element, the entry element and the attributes used in the filter-templates XML
 * file.
 */
package com.calrario.common.filtertemplates;

/**
 * Constants for the filter-templates.xml
 * @see FilterTemplateEntry
 * @see FilterTemplatesConf
 * 
 */
public interface FilterTemplatesXmlConstants {

	// Root tag
	String TAG_FILTER_TEMPLATES_ROOT = "filter-templates";

	// Tag
	String TAG_TEMPLATE = "template";

	// Attributes
	String ATTR_ID = "id";
	String ATTR_NAME = "name";
	String ATTR_CUSTOMER_ID = "customer-id";
}
