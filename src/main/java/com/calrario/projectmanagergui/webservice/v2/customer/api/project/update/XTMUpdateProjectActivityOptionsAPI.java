/*
 * Pairs a project activity of type XTM_PROJECT_ACTIVITY with an XTMProjectCreatorEnum value, as
 * options for a project activity change.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update;

import com.calrario.projectmanagergui.webservice.client.api.project.XTMProjectCreatorEnum;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Marshalled XML puts activity first and projectCreator second, which is also the order of the
 * fields.
 */
@XmlType(propOrder = { "activity", "projectCreator" })
public class XTMUpdateProjectActivityOptionsAPI implements Serializable {

	private XTM_PROJECT_ACTIVITY activity;
	private XTMProjectCreatorEnum projectCreator;

	public XTM_PROJECT_ACTIVITY getActivity() {
		return activity;
	}

	public void setActivity(XTM_PROJECT_ACTIVITY activity) {
		this.activity = activity;
	}

	public XTMProjectCreatorEnum getProjectCreator() {
		return projectCreator;
	}

	public void setProjectCreator(XTMProjectCreatorEnum projectCreator) {
		this.projectCreator = projectCreator;
	}

	// With nothing set, this gives "XTMUpdateProjectActivityOptionsAPI [activity=null,
	// projectCreator=null]".
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMUpdateProjectActivityOptionsAPI [activity=");
		builder.append(activity);
		builder.append(", projectCreator=");
		builder.append(projectCreator);
		builder.append("]");
		return builder.toString();
	}

}
