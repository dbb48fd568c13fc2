/*
 * Describes a template to create: a name, a free-text description and an optional external
 * descriptor. Each accessor stores or returns the reference as given, and JAXB binds the class
 * through its getter and setter pairs.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.template;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * The order is alphabetical, not the order in which the fields are declared, so marshalled XML
 * puts description first, externalDescriptor second and name last.
 */
@XmlType(propOrder = { "description", "externalDescriptor", "name" })
public class XTMTemplateAPI implements Serializable {

	private String name;
	private String description;
	private XTMExternalTemplateDescriptorAPI externalDescriptor;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public XTMExternalTemplateDescriptorAPI getExternalDescriptor() {
		return externalDescriptor;
	}

	public void setExternalDescriptor(XTMExternalTemplateDescriptorAPI externalDescriptor) {
		this.externalDescriptor = externalDescriptor;
	}

	// Null fields print as "null". For example, name "A" with nothing else set gives
	// "XTMTemplateAPI [name=A, description=null, externalDescriptor=null]".
	@Override
	public String toString() {
		return "XTMTemplateAPI [name=" + name + ", description=" + description + ", externalDescriptor="
				+ externalDescriptor + "]";
	}

}
