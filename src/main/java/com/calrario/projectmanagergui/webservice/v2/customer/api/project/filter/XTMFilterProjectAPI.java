/*
 * Carries the criteria of a project search: the project and customer descriptors to match and one
 * project status, each null until set. JAXB binds it through the getter and setter pairs. The
 * setters keep the caller's list rather than a copy, so later changes to that list show up here.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.filter;

import com.calrario.common.text.ArrayUtils;
import com.calrario.projectmanagergui.webservice.client.api.project.XTMProjectStatusEnum;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMCustomerDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Fixes the XML element order as customers, projects, status, which differs from the field order
 * below.
 */
@XmlType(propOrder =
{ "customers", "projects", "status" })
public class XTMFilterProjectAPI implements Serializable {
	private List<XTMProjectDescriptorAPI> projects;
	private List<XTMCustomerDescriptorAPI> customers;
	private XTMProjectStatusEnum status;

	public List<XTMProjectDescriptorAPI> getProjects() {
		return projects;
	}

	public void setProjects(List<XTMProjectDescriptorAPI> projects) {
		this.projects = projects;
	}

	public List<XTMCustomerDescriptorAPI> getCustomers() {
		return customers;
	}

	public void setCustomers(List<XTMCustomerDescriptorAPI> customers) {
		this.customers = customers;
	}

	public XTMProjectStatusEnum getStatus() {
		return status;
	}

	public void setStatus(XTMProjectStatusEnum status) {
		this.status = status;
	}

	@Override public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMFilterProjectAPI [projects=");
		// Both lists go through the same ArrayUtils call with identical arguments. Status is
		// appended as is, so a null status prints as null.
		builder.append(ArrayUtils.stringListToString(projects, ",", 30, true));
		builder.append(", customers=");
		builder.append(ArrayUtils.stringListToString(customers, ",", 30, true));
		builder.append(", status=");
		builder.append(status);
		builder.append("]");
		return builder.toString();
	}

}
