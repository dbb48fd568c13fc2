/*
 * Carries one PMTemplateEditorOptions value as a JAXB-bound, serializable request object. The
 * caller sets it and the web layer reads the same reference back, with no copy or validation in
 * between.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.template;

import com.calrario.webapps.preparators.projectmanager.templateeditor.PMTemplateEditorOptions;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * The name in propOrder must match the bean property that the getter and setter define. If one is
 * renamed without the other, JAXB rejects the class when it builds its context.
 */
@XmlType(propOrder = { "templateEditorOptions" })
public class XTMObtainPMTemplateEditorLinkOptionsAPI implements Serializable {

	private PMTemplateEditorOptions templateEditorOptions;

	public PMTemplateEditorOptions getTemplateEditorOptions() {
		return this.templateEditorOptions;
	}

	public void setTemplateEditorOptions(PMTemplateEditorOptions templateEditorOptions) {
		this.templateEditorOptions = templateEditorOptions;
	}

	@Override
	public String toString() {
		return "XTMObtainPMTemplateEditorLinkOptionsAPI [templateEditorOptions=" + this.templateEditorOptions + "]";
	}
}
