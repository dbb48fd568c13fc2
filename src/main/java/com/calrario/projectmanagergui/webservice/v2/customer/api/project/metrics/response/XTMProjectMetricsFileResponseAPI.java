/*
 * Base type for metrics-file replies, holding the descriptor of the project the file belongs to.
 * The MTOM and URL file reply classes extend it, so both delivery modes share this field.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.metrics.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Names only this class's own property; in the XML, JAXB places base-class elements before those a
 * subclass adds.
 */
@XmlType(propOrder = { "projectDescriptor" })
public class XTMProjectMetricsFileResponseAPI implements Serializable {

	private XTMProjectDescriptorAPI	projectDescriptor;

	/**
	 * @return the projectDescriptor
	 */
	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	/**
	 * @param projectDescriptor
	 *            the projectDescriptor to set
	 */
	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "XTMProjectMetricsFileResponseAPI [projectDescriptor=" + projectDescriptor + "]";
	}
}
