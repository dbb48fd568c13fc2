/*
 * Wraps one XTMPMTemplateEditorResponseAPI as the reply body, adding a single level of nesting
 * around the editor link.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.template.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "templateEditor" })
public class XTMObtainPMTemplateEditorLinkResponseAPI implements Serializable{
	
	private XTMPMTemplateEditorResponseAPI templateEditor;	

	public XTMPMTemplateEditorResponseAPI getTemplateEditor() {
		return templateEditor;
	}

	public void setTemplateEditor(XTMPMTemplateEditorResponseAPI templateEditor) {
		this.templateEditor = templateEditor;
	}

	// This delegates to the nested object's toString, so a set link L prints as
	// "XTMObtainPMTemplateEditorLinkResponseAPI [templateEditor=XTMPMTemplateEditorResponseAPI
	// [templateEditorLink=L]]".
	@Override
	public String toString() {
		return "XTMObtainPMTemplateEditorLinkResponseAPI [templateEditor=" + templateEditor + "]";
	}
}
