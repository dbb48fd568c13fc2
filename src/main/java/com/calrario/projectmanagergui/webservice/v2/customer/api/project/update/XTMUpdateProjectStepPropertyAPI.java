/*
 * Request that changes workflow step properties for a project. It names the project through an
 * XTMProjectDescriptorAPI, picks the languages the change covers, lists the step changes and can
 * move the project due date. All four values are stored exactly as given, so null or empty lists
 * and duplicate languages reach the consumer unchanged.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * propOrder follows alphabetical order, not field order, so languages comes first and steps comes
 * last in the XML.
 */
@XmlType(propOrder = { "languages", "projectDescriptor", "projectDueDate", "steps" })
public class XTMUpdateProjectStepPropertyAPI implements Serializable {

	private XTMProjectDescriptorAPI projectDescriptor;
	private List<LocaleIANACodes.LANGUAGE_CODE> languages;
	private List<XTMStepPropertyAPI> steps;
	// The getter hands back this same mutable Date, so an outside change to it also changes this
	// request.
	private Date projectDueDate;

	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	public List<LocaleIANACodes.LANGUAGE_CODE> getLanguages() {
		return languages;
	}

	public void setLanguages(List<LocaleIANACodes.LANGUAGE_CODE> languages) {
		this.languages = languages;
	}

	public List<XTMStepPropertyAPI> getSteps() {
		return steps;
	}

	public void setSteps(List<XTMStepPropertyAPI> steps) {
		this.steps = steps;
	}

	public Date getProjectDueDate() {
		return projectDueDate;
	}

	public void setProjectDueDate(Date projectDueDate) {
		this.projectDueDate = projectDueDate;
	}

	// Fields print in declaration order, and the Date uses the JVM's default time zone text.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMUpdateProjectStepPropertyAPI [projectDescriptor=");
		builder.append(projectDescriptor);
		builder.append(", languages=");
		builder.append(languages);
		builder.append(", steps=");
		builder.append(steps);
		builder.append(", projectDueDate=");
		builder.append(projectDueDate);
		builder.append("]");
		return builder.toString();
	}

}
