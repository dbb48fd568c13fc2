/*
 * Per-project result entry that pairs the descriptor of an updated project with a result flag.
 * JAXB writes the descriptor before the result, following propOrder.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "projectDescriptor", "result" })
public class XTMProjectUpdateResponseAPI implements Serializable {

	private XTMProjectDescriptorAPI projectDescriptor;
	// Boxed Boolean, so an unset result is null, and auto-unboxing it into a primitive boolean
	// throws NullPointerException.
	private Boolean result;
	
	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}
	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}
	public Boolean getResult() {
		return result;
	}
	public void setResult(Boolean result) {
		this.result = result;
	}
}
