/*
 * Response bean for an MTOM translation-file update. It wraps a single XTMProjectResponseAPI, the
 * same type the new-project response uses, bound under the project property.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.update.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject.response.XTMProjectResponseAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(propOrder = { "project" })
public class XTMUpdateTranslationFilesMTOMResponseAPI
implements Serializable {

	// Left null unless the setter is called.
	private XTMProjectResponseAPI project;

	public XTMProjectResponseAPI getProject() {
		return project;
	}

	public void setProject(XTMProjectResponseAPI project) {
		this.project = project;
	}

	@Override
	public String toString() {
		return "XTMUpdateTranslationFilesMTOMResponseAPI [project=" + project + "]";
	}
	

}
