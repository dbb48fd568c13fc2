/*
 * One template element of the filter-templates XML file. An entry without a customer is global.
 */
package com.calrario.common.filtertemplates;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;

/**
 * With FIELD access, JAXB reads the private fields directly, so the class needs no setters and the
 * getters take no part in binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FilterTemplateEntry {

	@XmlAttribute(name = FilterTemplatesXmlConstants.ATTR_ID)
	private String id;

	@XmlAttribute(name = FilterTemplatesXmlConstants.ATTR_NAME)
	private String name;

	/**
	 * When the attribute is absent, the field stays null, which isGlobal tests; an empty attribute
	 * gives "" and so counts as not global.
	 */
	@XmlAttribute(name = FilterTemplatesXmlConstants.ATTR_CUSTOMER_ID)
	private String customerId;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCustomerId() {
		return customerId;
	}

	public boolean isGlobal() {
		return customerId == null;
	}

	@Override
	public String toString() {
		// Missing attributes print as the text null, so a global entry shows customerId="null".
		return "<" + FilterTemplatesXmlConstants.TAG_TEMPLATE + " " + FilterTemplatesXmlConstants.ATTR_ID + "=\"" + id + "\" "
				+ FilterTemplatesXmlConstants.ATTR_NAME + "=\"" + name + "\" " + FilterTemplatesXmlConstants.ATTR_CUSTOMER_ID
				+ "=\"" + customerId + "\"/>";
	}
}
