/*
 * Transfer class of the workflow manager web service, as its WSDL defines it; JAXB binds it by its
 * fields.
 */
package com.calrario.workflowmanager.ws.dto.api;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class WorkflowDefinitionStepDescriptorAPI implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String referenceName;
	private WorkflowStepReferenceAPI stepReference;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getReferenceName() {
		return referenceName;
	}

	public void setReferenceName(String referenceName) {
		this.referenceName = referenceName;
	}

	public WorkflowStepReferenceAPI getStepReference() {
		return stepReference;
	}

	public void setStepReference(WorkflowStepReferenceAPI stepReference) {
		this.stepReference = stepReference;
	}
}
