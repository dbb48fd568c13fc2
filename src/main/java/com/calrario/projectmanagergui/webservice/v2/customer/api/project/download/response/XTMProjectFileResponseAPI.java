/*
 * Serves as the base for project file responses and carries only the project's descriptor. The
 * MTOM and URL subclasses extend it with their per-job entry lists, and JAXB writes
 * projectDescriptor before any subclass element.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * XTMProjectFileResponseAPI
 * Response object for a Project file request.
 *
 * Base Project file response : projectDescriptor
 */
@XmlType(propOrder = {
    "projectDescriptor"
    })
public class XTMProjectFileResponseAPI implements Serializable{
	  // Stays null until setProjectDescriptor is called; toString then shows
	  // projectDescriptor=null.
	  private XTMProjectDescriptorAPI projectDescriptor;

	public XTMProjectDescriptorAPI getProjectDescriptor() {
		return projectDescriptor;
	}

	public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
		this.projectDescriptor = projectDescriptor;
	}

	@Override
	public String toString() {
		return "XTMProjectFileResponseAPI [projectDescriptor=" + projectDescriptor + "]";
	}
	  
}
