/*
 * Groups the changes to a project's target languages: an add set and a delete set, each a separate
 * object, under one project descriptor. Either set can be left null, and the class does not check
 * for overlap between them.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Marshalled XML puts languagesToAdd before languagesToDelete and projectDescriptor last, which is
 * alphabetical rather than field order.
 */
@XmlType(propOrder = { "languagesToAdd", "languagesToDelete", "projectDescriptor" })
public class XTMUpdateTargetLanguagesAPI implements Serializable {

	private XTMProjectDescriptorAPI projectDescriptor;
	private XTMAddTargetLanguagesAPI languagesToAdd;
	// The class has no toString, so logging an instance shows Object's default text, not these
	// values.
	private XTMDeleteTargetLanguagesAPI languagesToDelete;

	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	public XTMAddTargetLanguagesAPI getLanguagesToAdd() {
		return languagesToAdd;
	}

	public void setLanguagesToAdd(XTMAddTargetLanguagesAPI languagesToAdd) {
		this.languagesToAdd = languagesToAdd;
	}

	public XTMDeleteTargetLanguagesAPI getLanguagesToDelete() {
		return languagesToDelete;
	}

	public void setLanguagesToDelete(XTMDeleteTargetLanguagesAPI languagesToDelete) {
		this.languagesToDelete = languagesToDelete;
	}

}
