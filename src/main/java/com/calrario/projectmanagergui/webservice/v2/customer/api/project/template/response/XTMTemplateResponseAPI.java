/*
 * Template reply pairing a name with an XTMTemplateDescriptorAPI, bound by JAXB through plain
 * accessors.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMTemplateDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Marshalled XML puts name before templateDescriptor, the reverse of the field order.
 */
@XmlType(propOrder = { "name", "templateDescriptor" })
public class XTMTemplateResponseAPI implements Serializable {

	// The class has no toString, so logging an instance shows only Object's default class-and-hash
	// text.
	private XTMTemplateDescriptorAPI templateDescriptor;
	private String name;

	public XTMTemplateDescriptorAPI getTemplateDescriptor() {
		return templateDescriptor;
	}

	public void setTemplateDescriptor(XTMTemplateDescriptorAPI templateDescriptor) {
		this.templateDescriptor = templateDescriptor;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
