/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import com.calrario.tmapi.files.ProjectFileType;
import java.io.Serializable;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowStepSettings implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<ProjectFileType> allowedFileTypes;

	public List<ProjectFileType> getAllowedFileTypes() {
		return allowedFileTypes;
	}

	public void setAllowedFileTypes(List<ProjectFileType> allowedFileTypes) {
		this.allowedFileTypes = allowedFileTypes;
	}

	/**
	 * A step without a list of file types lets every file be generated.
	 */
	public boolean allowGeneratingFile(ProjectFileType projectFileType) {
		return allowedFileTypes == null || allowedFileTypes.contains(projectFileType);
	}
}
