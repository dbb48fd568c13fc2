/*
 * Holds a single link string for the template editor and binds it through JAXB as the only element
 * of its type.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "templateEditorLink" })
public class XTMPMTemplateEditorResponseAPI implements Serializable {

	// This is kept as a plain String, so the class does not parse or check its form.
	private String templateEditorLink;

	public String getTemplateEditorLink() {
		return this.templateEditorLink;
	}

	public void setTemplateEditorLink(String templateEditorLink) {
		this.templateEditorLink = templateEditorLink;
	}

	@Override
	public String toString() {
		return "XTMPMTemplateEditorResponseAPI [templateEditorLink=" + this.templateEditorLink + "]";
	}
}
