/*
 * Wraps a single XTMTemplateResponseAPI so that a create-template reply marshals as one element
 * holding the template.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "template" })
public class XTMCreateTemplateResponseAPI implements Serializable {

	private XTMTemplateResponseAPI template;

	public XTMTemplateResponseAPI getTemplate() {
		return template;
	}

	public void setTemplate(XTMTemplateResponseAPI template) {
		this.template = template;
	}

	// This class declares no toString for the nested object, so that part of the output is
	// whatever the nested class's toString produces.
	@Override
	public String toString() {
		return "XTMCreateTemplateResponseAPI [template=" + template + "]";
	}

}
