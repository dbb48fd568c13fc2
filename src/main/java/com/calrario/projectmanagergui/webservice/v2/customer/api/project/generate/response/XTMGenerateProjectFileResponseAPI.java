/*
 * Returns the descriptor of the single file produced by a project-level generation request,
 * carried in one field that JAXB marshals as a fileDescriptor element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.generate.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = {"fileDescriptor"})
public class XTMGenerateProjectFileResponseAPI implements Serializable {
	
	private XTMFileDescriptorAPI fileDescriptor;

	public XTMGenerateProjectFileResponseAPI() {
		super();
	}

	public XTMFileDescriptorAPI getFileDescriptor() {
		return fileDescriptor;
	}

	public void setFileDescriptor(XTMFileDescriptorAPI fileDescriptor) {
		this.fileDescriptor = fileDescriptor;
	}

	@Override
	public String toString() {
		// Builds the same text that string concatenation would; a missing descriptor prints as
		// fileDescriptor=null rather than throwing.
		StringBuilder builder = new StringBuilder();
		builder.append("XTMGenerateProjectFileResponseAPI [fileDescriptor=");
		builder.append(fileDescriptor);
		builder.append("]");
		return builder.toString();
	}
}
